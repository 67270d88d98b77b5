/*
 * Callback that receives the category of an option item whose click is dispatched.
 */
package com.ralderia.ui.parts.part;

public interface OptionSelectListener {
    void onOptionSelected(PartCategory option);
}

/*
 * Callback through which a ChoiceItem passes its code to the owning view model when toggled.
 */
package com.ralderia.ui.story.choice;

public interface SelectionListener {

  public void toggleCode (String code);

}

/*
 * Turns a click on a TextField's extra button into a call on TextFieldHandler with the index fixed
 * at construction, so one handler can serve many text fields.
 */
package com.ralderia.app.bindings;

import com.ralderia.classes.views.textinput.TextField;

public final class TextFieldListener implements TextField.OnExtButtonClickListener {

    final TextFieldHandler mHandler;
    final int mIndex;


    public TextFieldListener(final TextFieldHandler handler, final int index) {
        mHandler = handler;
        mIndex = index;
    }


    public interface TextFieldHandler {
        void onTextFieldIndex(int index);
    }


    @Override
    public void onClick() {
        mHandler.onTextFieldIndex(mIndex);
    }


}

package com.ralderia.classes.views.textinput;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.f_2;

import kotlin.h0.d.k;

public final class TextInputBindings {

    public static final TextInputBindings INSTANCE = new TextInputBindings();

    private TextInputBindings() {
    }

    /**
     * There is no null branch here, unlike the card bindings. setValue runs only when the k.c
     * check against getValue() fails.
     */
    public static final void bindValue(TextInput editText, CharSequence charSequence) {
        k.g(editText, "editText");
        k.g(charSequence, "text");
        if (!k.c(charSequence, editText.getValue())) {
            editText.setValue(charSequence);
        }
    }

    /**
     * Watches getEditView(), not the TextInput itself. Each call attaches one more watcher, and a
     * null listener attaches none.
     */
    public static final void bindValidator(final TextInput textInput, final f_2 listener) {
        k.g(textInput, "editText");
        if (listener != null) {
            textInput.getEditView().addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    k.g(editable, "editable");
                    // Only report user edits, not values set programmatically
                    if (!textInput.isUpdating()) {
                        listener.a();
                    }
                }

                // Required by TextWatcher. Only afterTextChanged notifies the listener.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    k.g(charSequence, "charSequence");
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    k.g(charSequence, "charSequence");
                }
            });
        }
    }
}

/*
 * Data-binding adapters that push text into a TextInput and report edits made in its edit view
 * back through an InverseBindingListener. bindValue writes only when the text differs from the
 * input's current value. The watcher added by bindValidator stays silent while the input reports
 * isUpdating().
 */
package com.ralderia.classes.views.textinput;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputBindings {

    public static final TextInputBindings INSTANCE = new TextInputBindings();

    private TextInputBindings() {
    }

    /**
     * A null value is treated as empty text. setValue runs only when the k.c
     * check against getValue() fails.
     */
    public static final void bindValue(TextInput editText, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        if (charSequence == null) {
            charSequence = "";
        }
        if (!Intrinsics.areEqual(charSequence, editText.getValue())) {
            editText.setValue(charSequence);
        }
    }

    /**
     * A watcher is registered only when a listener is given. Each call adds one more watcher to
     * the edit view.
     */
    public static final void bindValidator(final TextInput textInput, final InverseBindingListener listener) {
        Intrinsics.checkNotNullParameter(textInput, "editText");
        if (listener != null) {
            textInput.getEditView().addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // A null editable throws here before the update check runs.
                    Intrinsics.checkNotNullParameter(editable, "editable");
                    // Only report user edits, not values set programmatically
                    if (!textInput.isUpdating()) {
                        // Notifies data binding to pull the new value from the view.
                        listener.onChange();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    // The before and on callbacks do nothing beyond rejecting a null argument with
                    // an exception.
                    Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                }
            });
        }
    }
}

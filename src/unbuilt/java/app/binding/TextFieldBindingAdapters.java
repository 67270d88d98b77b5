package app.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.f_2;

import com.ralderia.classes.views.textinput.TextField;

import kotlin.h0.d.k;

public final class TextFieldBindingAdapters {
    public static final TextFieldBindingAdapters INSTANCE = new TextFieldBindingAdapters();

    private TextFieldBindingAdapters() {
    }

    /**
     * Notifies the listener after each edit, except while the field reports it is updating itself.
     */
    public static final void bindTextChanged(final TextField $this$afterTextChanged, final f_2 listener) {
        k.g($this$afterTextChanged, "editText");

        // A null listener adds no watcher at all.
        if ((listener != null)) {
            $this$afterTextChanged.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    k.g(editable, "editable");

                    if (!$this$afterTextChanged.isUpdating()) {
                        listener.a();
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    k.g(s, "charSequence");
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    k.g(s, "charSequence");
                }
            });
        }
    }

    public static final void setPlaceholder(TextField editText, String placeholder) {
        k.g(editText, "editText");
        k.g(placeholder, "placeholder");

        // Compared by value first, so an equal placeholder is not set again.
        if (!k.c(placeholder, editText.getPlaceholder())) {
            editText.setPlaceholder(placeholder);
        }
    }

    public static final void setValue(TextField editText, String text) {
        k.g(editText, "editText");
        k.g(text, "text");

        // Only a differing value is written, so binding back the text just typed leaves the field
        // as is.
        if (!k.c(text, editText.getValue())) {
            editText.setValue(text);
        }
    }
}

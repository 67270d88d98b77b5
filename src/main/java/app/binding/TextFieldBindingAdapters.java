/*
 * Two-way binding helpers for TextField: a watcher on its inner edit text tells data binding the
 * text changed, and the setters write the placeholder and the value only when they differ from
 * what the field holds.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import com.ralderia.classes.views.textinput.TextField;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldBindingAdapters {
    public static final TextFieldBindingAdapters INSTANCE = new TextFieldBindingAdapters();

    private TextFieldBindingAdapters() {
    }

    public static final void bindTextChanged(final TextField $this$afterTextChanged, final InverseBindingListener listener) {
        Intrinsics.checkNotNullParameter($this$afterTextChanged, "editText");

        if ((listener != null)) {
            // Each call adds another watcher to the inner edit text, so binding twice gives two
            // notifications per edit.
            $this$afterTextChanged.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Intrinsics.checkNotNullParameter(editable, "editable");

                    // No notification goes out while isUpdating() is true, so text changes made
                    // during that time are not reported back.
                    if (!$this$afterTextChanged.isUpdating()) {
                        listener.onChange();
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Intrinsics.checkNotNullParameter(s, "charSequence");
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Intrinsics.checkNotNullParameter(s, "charSequence");
                }
            });
        }
    }

    public static final void setPlaceholder(TextField editText, String placeholder) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        // Unlike setValue, a null placeholder is rejected here rather than treated as empty.
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");

        if (!Intrinsics.areEqual(placeholder, editText.getPlaceholder())) {
            editText.setPlaceholder(placeholder);
        }
    }

    public static final void setValue(TextField editText, String text) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        // Null becomes empty text, so binding null into a field that already shows an empty value
        // makes no setValue call.
        if (text == null) {
            text = "";
        }

        if (!Intrinsics.areEqual(text, editText.getValue())) {
            editText.setValue(text);
        }
    }
}

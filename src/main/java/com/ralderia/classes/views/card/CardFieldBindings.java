/*
 * Data-binding adapters that push a title and a string value into a CardFieldView and report edits
 * of its value label back through an InverseBindingListener.
 */
package com.ralderia.classes.views.card;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import kotlin.jvm.internal.Intrinsics;

public final class CardFieldBindings {

    public static final CardFieldBindings INSTANCE = new CardFieldBindings();

    private CardFieldBindings() {
    }

    /**
     * A null title leaves the view's current title unchanged.
     */
    public static final void bindTitle(CardFieldView view, CharSequence title) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (title != null) {
            view.setTitle(title);
        }
    }

    public static final void bindValue(CardFieldView view, String value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Skips setValue when the value is null or already equal to the view's current value, so
        // rebinding the same string does not rewrite the view.
        if (value != null && !Intrinsics.areEqual(view.getValue(), value)) {
            view.setValue(value);
        }
    }

    public static final void bindValidator(final CardFieldView cardFieldView, final InverseBindingListener listener) {
        Intrinsics.checkNotNullParameter(cardFieldView, "view");
        // With a null listener nothing is registered. Otherwise each call adds another watcher to
        // the value label.
        if (listener != null) {
            cardFieldView.getValueLab().addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Only report user edits, not values set programmatically
                    if (!cardFieldView.isUpdatingValue()) {
                        // Tells data binding to read the value back from the view.
                        listener.onChange();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
        }
    }
}

/*
 * Data-binding adapters that push a non-null title and value into a CardPropertyView. Null
 * arguments leave the view unchanged. bindValue writes even when the value already matches.
 */
package com.ralderia.classes.views.card;

import kotlin.h0.d.k;

public final class CardPropertyBindings {

    public static final CardPropertyBindings INSTANCE = new CardPropertyBindings();

    private CardPropertyBindings() {
    }

    public static final void bindTitle(CardPropertyView view, CharSequence title) {
        k.g(view, "view");
        if (title != null) {
            view.setTitle(title);
        }
    }

    public static final void bindValue(CardPropertyView view, CharSequence value) {
        k.g(view, "view");
        if (value != null) {
            view.setValue(value);
        }
    }
}

package com.ralderia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of fragment_main_bottom_sheet: the two choices of where to pick a speaker from, the
 * database (primary) and the search by volume (secondary).
 */
public abstract class DatabaseChoiceBindingBase extends ViewDataBinding {
    public final FrameLayout primaryButton;
    public final FrameLayout secondaryButton;

    protected DatabaseChoiceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout secondaryButton, FrameLayout primaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}

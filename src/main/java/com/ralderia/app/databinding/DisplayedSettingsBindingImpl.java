/*
 * Binds a DisplayedGraphItem to a settings row: executeBindings copies its title and enabled state
 * into the title text and switch, and a user toggle comes back through onCheckedIndex as
 * setDisplayed. Bit 0x1 marks a new item; bit 0x2, set only by invalidateAll, also attaches the
 * checked listener.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderia.app.R;
import com.ralderia.app.bindings.CheckedListener;
import com.ralderia.ui.graphs.settings.displayed.DisplayedGraphItem;

public class DisplayedSettingsBindingImpl extends DisplayedSettingsBinding implements
        CheckedListener.CheckedHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the icon is found by id, into slot 3 (settingsIcon); slots 0-2 come from binding tags.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * -1 only until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final CompoundButton.OnCheckedChangeListener checkedListener;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView6, 3);

    }

    public DisplayedSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DisplayedSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (Switch) bindings[2],
                (TextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        enabledSwitch.setTag(null);
        titleText.setTag(null);

        setRootTag(root);

        checkedListener = new CheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setDisplayedSettings(DisplayedGraphItem displayedSettings) {
        this.displayedSettings = displayedSettings;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observerObj, int fieldId) {
        return false;
    }

    @Override
    public final void onCheckedIndex(int index, CompoundButton button, boolean isChecked) {
        DisplayedGraphItem displayedGraphItem = this.displayedSettings;
        if ((displayedGraphItem != null)) {
            displayedGraphItem.setDisplayed(isChecked);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        String title = null;
        boolean isEnabled = false;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        DisplayedGraphItem displayedGraphItem = this.displayedSettings;
        // With no item the title is null and the switch is set unchecked.
        if ((flags & 0x3L) != 0) {
            if (displayedGraphItem != null) {
                title = displayedGraphItem.getTitle();
                isEnabled =  displayedGraphItem.getEnabled();
            }
        }

        // setChecked runs before setListeners, so on the first full pass the initial state is
        // applied before this binding's listener is attached and does not reach setDisplayed.
        if ((flags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(enabledSwitch, isEnabled);
            TextViewBindingAdapter.setText(titleText, title);
        }
        // The listener is attached only after invalidateAll; setting a new item keeps the existing
        // one.
        if ((flags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(enabledSwitch, checkedListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR'd; 0x2 lies in the 0x3 mask, so text and switch refresh too.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Reacts to three bits: onFieldChange sets 0x1 when the title LiveData in slot 0 changes,
 * setSimpleViewModel sets 0x2, and invalidateAll sets 0x4. executeBindings takes and clears them
 * under the lock, rebinds the title for any of the three, and attaches the button listener only on
 * a full rebind. Clicks are routed back through onViewClickIndex, which calls refresh on the model
 * held at that moment.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.solmevia.TitleViewModel;

import com.ralderia.app.bindings.ViewClickListener;

/**
 * Binds the notice dialog to a TitleViewModel: its title, and a button that refreshes. Bit 0x1 is
 * the title (local field 0), 0x2 a new model and 0x4 a full rebind.
 */
public class FragmentSolmeviaBinding extends FragmentSolmeViaBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final Button refreshButton;
    private final View.OnClickListener clickListener;

    public FragmentSolmeviaBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: the root at index 0, the title at 1 and the refresh
        // button at 2; the single local field is the title LiveData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSolmeviaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.refreshButton = (Button) bindings[2];
        this.refreshButton.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setSimpleViewModel(TitleViewModel simpleViewModel) {
        this.simpleViewModel = simpleViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot, or a field id other than the LiveData one, is refused, since slot 0 is
        // the only one registered.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        // A click before any model is set does nothing.
        TitleViewModel model = this.simpleViewModel;
        if (model != null) {
            model.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitleViewModel model = this.simpleViewModel;
        // 0x7 covers all three bits, so a title change, a new model or a full rebind each reread
        // the title. With no model the slot is unregistered and the text is set to null.
        if ((flags & 0x7L) != 0) {
            LiveData<String> title = model != null ? model.getTitle() : null;
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(titleView, title != null ? title.getValue() : null);
        }
        if ((flags & 0x4L) != 0) {
            refreshButton.setOnClickListener(clickListener);
        }
    }
}

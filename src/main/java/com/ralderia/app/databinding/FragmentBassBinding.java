/*
 * Connects the bass dialog to the BassViewModel held in the base class's bassModel field.
 * executeBindings reads selectedFreq and registers it as local field 0, fills the spinner from
 * getFrequencyLabels, and selects the stored position. A full rebind also attaches the spinner's
 * inverse listener and both button listeners. A user's selection flows through spinnerListener
 * into selectedFreq, whose change returns through onFieldChange as bit 0x1 and reselects the same
 * position. Button clicks reach onViewClickIndex, which hands the button's index to
 * applyFrequency.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.equalizer.BassViewModel;

/**
 * Binds the bass boost dialog to a BassViewModel: the spinner lists the frequencies and follows
 * selectedFreq both ways, and the two buttons apply a boost of 3 or 6 dB at that frequency. Bit
 * 0x1 is selectedFreq (local field 0), 0x2 a new model and 0x4 a full rebind.
 */
public class FragmentBassBinding extends BassFragmentBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final Spinner spinner;
    private final Button boost3Button;
    private final Button boost6Button;
    private final View.OnClickListener boost3Listener;
    private final View.OnClickListener boost6Listener;

    /** Writes the spinner position back to selectedFreq; a null model or LiveData drops it. */
    private final InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            BassViewModel model = bassModel;
            MutableLiveData<Integer> selected = model != null ? model.getSelectedFreq() : null;
            if (selected != null) {
                // The spinner position is stored as is: choosing position 2 sets selectedFreq to
                // 2.
                selected.setValue(spinner.getSelectedItemPosition());
            }
        }
    };

    public FragmentBassBinding(DataBindingComponent bindingComponent, View root) {
        // Four views: root, spinner and the two boost buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData, selectedFreq, in slot 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner = (Spinner) bindings[1];
        this.spinner.setTag(null);
        this.boost3Button = (Button) bindings[2];
        this.boost3Button.setTag(null);
        this.boost6Button = (Button) bindings[3];
        this.boost6Button.setTag(null);
        setRootTag(root);
        // The index given here is what onViewClickIndex receives: 3 for this button and 6 for the
        // next.
        this.boost3Listener = new ViewClickListener(this, 3);
        this.boost6Listener = new ViewClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone drives every branch of executeBindings, since each mask includes it.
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
    public void setBassModel(BassViewModel bassModel) {
        this.bassModel = bassModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 counts; anything else returns false and leaves the mask
        // alone.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /** The click's index is the boost in dB. */
    @Override
    public final void onViewClickIndex(int index, View view) {
        // With no model bound, a click does nothing.
        BassViewModel model = this.bassModel;
        if (model != null) {
            // The index passes straight through: the second button calls applyFrequency(6).
            model.applyFrequency(index);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass schedules another
            // one.
            dirtyFlags = 0L;
        }
        BassViewModel model = this.bassModel;
        // Stays 0 when no selection bit is set; the selection step below is then skipped too,
        // because both test 0x7.
        int position = 0;
        if ((flags & 0x7L) != 0) {
            LiveData<Integer> selected = model != null ? model.getSelectedFreq() : null;
            updateLiveDataRegistration(0, selected);
            // safeUnbox turns a null model, LiveData or value into 0, so the spinner falls back to
            // its first entry.
            position = ViewDataBinding.safeUnbox(selected != null ? selected.getValue() : null);
        }
        // The entries go first, so the position is set against the current labels.
        if ((flags & 0x6L) != 0) {
            // The entries are reset only for a new model or a full rebind (0x6), not when just the
            // selection changes (0x1).
            AbsSpinnerBindingAdapter.setEntries(spinner, model != null ? model.getFrequencyLabels() : null);
        }
        if ((flags & 0x7L) != 0) {
            // Runs even when the value came from the spinner itself; the adapter calls
            // setSelection only when the position differs, which ends the round trip.
            AdapterViewBindingAdapter.setSelectedItemPosition(spinner, position);
        }
        if ((flags & 0x4L) != 0) {
            // The two null arguments leave the item-selected and nothing-selected callbacks unset;
            // only the inverse listener is attached.
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, null, null, spinnerListener);
            // The listeners are built once in the constructor and attached only on a full rebind.
            boost3Button.setOnClickListener(boost3Listener);
            boost6Button.setOnClickListener(boost6Listener);
        }
    }
}

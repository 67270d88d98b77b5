/*
 * Keeps the two text inputs and the Cms/Mms LiveData in step in both directions. executeBindings
 * pushes cmsText, mmsText and mmsLabel into the inputs whenever their own bit, the model bit or
 * the full-rebind bit is set, and the two InverseBindingListeners write edited text back into the
 * same LiveData. Dirty bits come from setViewModel, invalidateAll and onFieldChange, and are taken
 * and cleared under the object's lock. The watchers, like the click handler, read the viewModel
 * field when they fire, so they follow a model set later.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.params.fs.CmsMmsViewModel;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;

/**
 * Binds the Cms/Mms parameters dialog to a CmsMmsViewModel: both inputs show and write back their
 * texts, the Mms input is titled by mmsLabel, and the button applies the settings. Bits 0x1 cms,
 * 0x2 mms and 0x4 label follow local fields 0 to 2; 0x8 marks a new model and 0x10 a full rebind.
 */
public class FragmentParamsFsBinding extends ViewDataBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x8L;
    private static final long ALL = 0x10L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextInput cmsInput;
    private final TextInput mmsInput;
    private final Button applyButton;
    /**
     * Wraps this binding with index 1, so a press reaches onViewClickIndex; it is built once and
     * attached only on a full rebind.
     */
    private final View.OnClickListener applyClick;

    protected CmsMmsViewModel viewModel;

    /** Writes the Cms input back to cmsText; a null model drops the change. */
    private final InverseBindingListener cmsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            CmsMmsViewModel model = viewModel;
            if (model != null && model.getCmsText() != null) {
                // The write goes through cmsText, whose slot-0 observer can set bit 0x1 and bind
                // the same text back into the input on the next pass.
                model.getCmsText().setValue(cmsInput.getValue().toString());
            }
        }
    };

    /** Writes the Mms input back to mmsText; a null model drops the change. */
    private final InverseBindingListener mmsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            CmsMmsViewModel model = viewModel;
            if (model != null && model.getMmsText() != null) {
                model.getMmsText().setValue(mmsInput.getValue().toString());
            }
        }
    };

    public FragmentParamsFsBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views are mapped: the root at index 0, the Cms and Mms inputs at 1 and 2,
        // and the apply button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentParamsFsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cmsInput = (TextInput) bindings[1];
        this.cmsInput.setTag(null);
        this.mmsInput = (TextInput) bindings[2];
        this.mmsInput.setTag(null);
        this.applyButton = (Button) bindings[3];
        this.applyButton.setTag(null);
        setRootTag(root);
        this.applyClick = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(CmsMmsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the id LiveData changes use, is taken. Slot 1 (mmsText) sets 1L << 1 =
        // 0x2 and rebinds only the Mms input.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        CmsMmsViewModel model = this.viewModel;
        if (model != null) {
            model.applySettings();
        }
    }

    private String read(int slot, LiveData<String> liveData) {
        updateLiveDataRegistration(slot, liveData);
        String value = liveData != null ? liveData.getValue() : null;
        // A null model, a null LiveData and a null value all become an empty string, so the inputs
        // and the title never receive null. The call also moves the slot's observer to the current
        // LiveData.
        return value != null ? value : "";
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CmsMmsViewModel vm = this.viewModel;
        if ((flags & (0x1L | MODEL | ALL)) != 0) {
            TextInputBindings.bindValue(cmsInput, read(0, vm != null ? vm.getCmsText() : null));
        }
        if ((flags & (0x2L | MODEL | ALL)) != 0) {
            TextInputBindings.bindValue(mmsInput, read(1, vm != null ? vm.getMmsText() : null));
        }
        if ((flags & (0x4L | MODEL | ALL)) != 0) {
            mmsInput.setTitle(read(2, vm != null ? vm.getMmsLabel() : null));
        }
        // The watchers and the click listener never change, so only a full rebind attaches them; a
        // new model alone leaves them in place.
        if ((flags & ALL) != 0) {
            TextInputBindings.bindValidator(cmsInput, cmsWatcher);
            TextInputBindings.bindValidator(mmsInput, mmsWatcher);
            applyButton.setOnClickListener(applyClick);
        }
    }

  public CmsMmsViewModel getViewModel() {
    return viewModel;
  }
}

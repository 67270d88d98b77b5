/*
 * Two-way binding of a form with two EditTexts to a SizeInputViewModel. executeBindings copies the
 * widthInput and heightInput LiveData values into the first and second field, the two
 * InverseBindingListeners copy typed text back into those LiveData, and the button calls submit on
 * the view model. dirtyFlags holds one bit per source: 0x1 width, 0x2 height, 0x4 view model and
 * 0x8 full refresh. LiveData callbacks, setViewModel and invalidateAll set these bits under a
 * lock, and executeBindings takes and clears them, touching only the field whose bits are present.
 * A typed character travels from the field through its listener, the LiveData, onFieldChange and
 * executeBindings back to setText, which the library adapter skips when the text is already equal.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.dimens.SizeInputViewModel;

public class DualFieldBinding extends DualFieldBindingBase
    implements ViewClickListener.ViewClickHandler
{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Shows widthInput, and editTextListener1 writes its edits back to it.
     */
    @NonNull
    private final android.widget.EditText editText1;
    /**
     * Shows heightInput, and editTextListener2 writes its edits back to it.
     */
    @NonNull
    private final android.widget.EditText editText2;
    @NonNull
    private final android.widget.Button button;

    // click, listeners: editTextListener1, editTextListener2
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    // Inverse Binding Event Handlers

    private InverseBindingListener editTextListener1 = new InverseBindingListener() {
        // Runs after each edit of editText1 once setTextWatcher has installed it, storing the
        // current text in widthInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.width
            //         is viewModel.width.setValue(newValue)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText1);
            // localize variables for thread safety
            // viewModel.width
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWidth = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SizeInputViewModel locModelwidthIndex = viewModel;
            // viewModel.width != null
            boolean viewModelWidthJavaLangObjectNull = false;



            // The view model is read once into a local, so the check and the write use the same
            // object. Text is dropped when there is no model or its widthInput is null.
            viewModelJavaLangObjectNull = (locModelwidthIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelWidth = locModelwidthIndex.getWidthInput();

                viewModelWidthJavaLangObjectNull = (viewModelWidth) != (null);
                if (viewModelWidthJavaLangObjectNull) {




                    // This write fires the width observer, which sets bit 0x1 and rebinds. Only
                    // editText1 is rewritten, and it gets the text it already shows.
                    viewModelWidth.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as editTextListener1, but for editText2 and heightInput. Its write sets bit 0x2,
     * so only the 0xe sections of executeBindings run again.
     */
    private InverseBindingListener editTextListener2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.height
            //         is viewModel.height.setValue(newValue)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewModel.height
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeight = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SizeInputViewModel locModelheightIndex = viewModel;
            // viewModel.height != null
            boolean viewModelHeightJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (locModelheightIndex) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelHeight = locModelheightIndex.getHeightInput();

                viewModelHeightJavaLangObjectNull = (viewModelHeight) != (null);
                if (viewModelHeightJavaLangObjectNull) {




                    // Triggers onChangeViewModelHeight through the observer registered as local
                    // field 1.
                    viewModelHeight.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long dirtyFlags = -1L;

    public DualFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the layout at 0, the edit fields at 1 and 2, and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseIncludes));
    }
    /**
     * Local field 0 is widthInput. A value change (field id 0) sets bit 0x1 and returns true so a
     * rebind follows.
     */
    private boolean onChangeViewModelWidth(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 is heightInput, and a value change sets bit 0x2.
     */
    private boolean onChangeViewModelHeight(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both the 0xd and 0xe masks, and it is the only bit for the one-time
            // listener setup, so this single bit refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration order in executeBindings: 0 for width and 1 for
        // height.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWidth((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeight((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable SizeInputViewModel ViewModel) {
        // Bit 0x4 makes both LiveData be read again from the new model, which also moves both
        // observers onto it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Position and view are ignored. A click calls submit on the current view model and does
     * nothing when none is set.
     */
    @Override
    public final void onViewClickIndex(int pos, android.view.View view) {
        // get viewModel
        SizeInputViewModel locModelIndex = this.viewModel;
        // validate
        boolean modelIndexJavaLangObjectNull = false;
        // is null?
        modelIndexJavaLangObjectNull = (locModelIndex) != (null);
        if (modelIndexJavaLangObjectNull) {


            locModelIndex.submit();
        }
    }


    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so edits made during this
        // pass schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.width
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWidth = null;
        // viewModel.height
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeight = null;
        // viewModel
        SizeInputViewModel viewModel = this.viewModel;
        java.lang.String viewModelWidthGet = null;
        java.lang.String viewModelHeightGet = null;

        // 0xf covers all four bits that can be set from outside.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so width is re-read on a full refresh, a new model or a width
            // change. For example, a height change alone (0x2) gives 0x2 & 0xd = 0, so widthInput
            // is neither re-read nor observed again.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.width
                    viewModelWidth = ((viewModel != null) ? viewModel.getWidthInput() : null);
                    // Registering as local field 0 routes later width changes to
                    // onChangeViewModelWidth. A null LiveData from a missing model drops the
                    // observation.
                    updateLiveDataRegistration(0, viewModelWidth);


                    if (viewModelWidth != null) {
                        // read viewModel.width.getValue()
                        viewModelWidthGet = viewModelWidth.getValue();
                    }
            }
            // 0xe is 0x8|0x4|0x2, the height counterpart. A width change (0x1) leaves this block
            // out.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.height
                    viewModelHeight = ((viewModel != null) ? viewModel.getHeightInput() : null);
                    updateLiveDataRegistration(1, viewModelHeight);


                    if (viewModelHeight != null) {
                        // read viewModel.height.getValue()
                        viewModelHeightGet = viewModelHeight.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so viewModelWidthGet holds the fresh value, or
            // null when there is no model or value.
            TextViewBindingAdapter.setText(this.editText1, viewModelWidthGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Each watcher relays every edit to its inverse listener. This runs only on a full
            // refresh because the listener objects are fixed fields, so value changes do not
            // reinstall them.
            TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener1);
            TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener2);
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.editText2, viewModelHeightGet);
        }
    }

    private DualFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed LiveData local fields: width and height.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editText1 = (EditText) bindings[1];
        this.editText1.setTag(null);
        this.editText2 = (EditText) bindings[2];
        this.editText2.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Sets 0x8, so the first pass installs the watchers and click listener and reads both
        // values.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.width
        flag 1 (0x2L): viewModel.height
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

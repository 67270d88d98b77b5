/*
 * Connects an add-or-edit volume form to an AddVolumeEditViewModel. Seven LiveData values from the
 * view model drive three text fields, a segment selector, the visibility of two views, and the
 * label, enabled state and visibility of two buttons. Changes come in through onFieldChange, which
 * only sets bits in mDirtyFlags. They go out through executeBindings, which takes and clears those
 * bits and updates only the views whose masks match. User edits flow back through four
 * InverseBindingListener fields that write into the view model's MutableLiveData, and button
 * presses reach the view model by index through onViewClickIndex and onTextFieldIndex.
 */
package com.ralderia.app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralderia.app.R;
import com.ralderia.app.bindings.TextFieldListener;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel;

import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;

/**
 * Implements both handler interfaces so the ViewClickListener and TextFieldListener objects built
 * in the constructor can call back into this binding with the index they were created with.
 */
@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class AddVolumeBinding extends AddVolumeBindingBase implements com.ralderia.app.bindings.ViewClickListener.ViewClickHandler, com.ralderia.app.bindings.TextFieldListener.TextFieldHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no extra id map, mapBindings fills only the slots of views
        // tagged for binding in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Slots 0 to 8 of the mapBindings array; the casts in the constructor throw ClassCastException
     * if the layout puts a different view type in a slot.
     */
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextField mboundView1;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextField mboundView2;
    @NonNull
    private final com.ralderia.classes.views.textinput.TextField mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.ralderia.classes.views.SegmentView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Attached to mboundView8 and created with index 3, so a click ends in onDeleteClicked;
     * mCallback3 is attached to mboundView7 with index 2 and ends in onSubmitClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Attached as mboundView2's extra-button listener; it is the only source of onTextFieldIndex
     * calls.
     */
    @Nullable
    private final com.ralderia.classes.views.textinput.TextField.OnExtButtonClickListener mCallback1;
    // inverse binding
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Pushes the text now in mboundView1 into viewModel.name; nothing is written while no view
        // model is set or getName returns null.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.getName().setValue((String) callbackArg_0)
            String callbackArg_0 = mboundView1.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVolumeEditViewModel viewModel = mViewModel;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();

                if (viewModelName != null) {
                    // LiveData.setValue must be called on the main thread; the new value comes
                    // back through onFieldChange as bit 0x4 and schedules a rebind of mboundView1
                    // and the submit button's enabled state.
                    viewModelName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as for name: mboundView2's text goes into volumeName, whose change later
        // sets bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.volumeName
            //         is viewModel.getVolumeName().setValue((String) callbackArg_0)
            String callbackArg_0 = mboundView2.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVolumeEditViewModel viewModel = mViewModel;
            // viewModel.getVolumeName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVolumeName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVolumeName = viewModel.getVolumeName();

                if (viewModelVolumeName != null) {
                    viewModelVolumeName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // mboundView3's text goes into volumeCount as a String; no parsing or range check happens
        // here.
        @Override
        public void onChange() {
            // Inverse of viewModel.volumeCount
            //         is viewModel.getVolumeCount().setValue((String) callbackArg_0)
            String callbackArg_0 = mboundView3.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVolumeEditViewModel viewModel = mViewModel;
            // viewModel.getVolumeCount()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVolumeCount = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVolumeCount = viewModel.getVolumeCount();

                if (viewModelVolumeCount != null) {
                    viewModelVolumeCount.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener mboundView6androidSelectedAttrChanged = new InverseBindingListener() {
        // Inverse of setSelectedSegment in executeBindings: the segment's selected index is boxed
        // and written into selectedUnit.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedUnit
            //         is viewModel.getSelectedUnit().setValue((int) callbackArg_0)
            int callbackArg_0 = mboundView6.getSelected();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddVolumeEditViewModel viewModel = mViewModel;
            // viewModel.getSelectedUnit()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedUnit = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSelectedUnit = viewModel.getSelectedUnit();

                if (viewModelSelectedUnit != null) {
                    viewModelSelectedUnit.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pending work as bits. 0x1 to 0x40 are the seven LiveData slots in onFieldChange's order,
     * 0x80 is a new view model and 0x100 is a full rebind. Bits 0x200 to 0x1000 are set only on
     * the local copy inside executeBindings. It starts at -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public AddVolumeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped, slots 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddVolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observed LiveData slots, numbered 0 to 6 as in onFieldChange and
        // the updateLiveDataRegistration calls.
        super(bindingComponent, root, 7
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view; the same is done for
        // every mapped view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralderia.classes.views.textinput.TextField) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralderia.classes.views.textinput.TextField) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralderia.classes.views.textinput.TextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ralderia.classes.views.SegmentView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 3);
        mCallback3 = new ViewClickListener(this, 2);
        // Index 1 is passed, but onTextFieldIndex never reads it.
        mCallback1 = new TextFieldListener(this, 1);
        // Queues the first full pass; only a pass with bit 0x100 attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone is enough because every view-update mask in
                // executeBindings includes it, so all values are re-read and all views are set.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and again after any
            // change sets one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel ViewModel) {
        // Bit 0x80 is in every view-model mask, so all seven LiveData are fetched again from the
        // new view model and re-registered. With null, every slot is unregistered and the views
        // get null text, unit 0 and the not-adding button state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of updateLiveDataRegistration in
        // executeBindings; a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAdding((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVolumeCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVolumeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedUnit((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelEnclosureType((androidx.lifecycle.MutableLiveData<EnclosureType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameHint, int fieldId) {
        // LiveData observers report field id 0; any other id is ignored and causes no rebind. The
        // six handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdding(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAdding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVolumeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVolumeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedUnit(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnclosureType(androidx.lifecycle.MutableLiveData<EnclosureType> ViewModelEnclosureType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; it is run by the base class after requestRebind, and
     * only the blocks whose masks meet the dirty bits do any work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelNameHintGetValue = null;
        int viewModelIsAddingViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelVolumeCountGetValue = null;
        int viewModelEnclosureTypeVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedUnit = 0;
        java.lang.String viewModelIsAddingMboundView7AddVolumeAddMboundView7AddVolumeSave = null;
        boolean viewModelNameNotEmpty = false;
        java.lang.String viewModelVolumeNameGetValue = null;
        boolean viewModelVolumeNameNotEmpty = false;
        boolean viewModelNameNotEmptyViewModelVolumeNameNotEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdding = false;
        java.lang.Boolean viewModelIsAddingGetValue = null;
        java.lang.Integer viewModelSelectedUnitGetValue = null;
        EnclosureType viewModelEnclosureTypeGetValue = null;
        LiveData<java.lang.String> viewModelNameHint = null;
        LiveData<java.lang.Boolean> viewModelIsAdding = null;
        LiveData<java.lang.String> viewModelName = null;
        LiveData<java.lang.String> viewModelVolumeCount = null;
        LiveData<java.lang.String> viewModelVolumeName = null;
        LiveData<java.lang.Integer> viewModelSelectedUnit = null;
        LiveData<EnclosureType> viewModelEnclosureType = null;

        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel viewModel = mViewModel;
        // 0x1ff covers all seven slots, the view model bit and the full-rebind bit; the bits from
        // 0x200 up are never set on entry.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the nameHint slot (0x1), a new view model (0x80) and a full rebind (0x100);
            // each block below has the same form with its own slot bit.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nameHint
                        viewModelNameHint = viewModel.getNameHint();
                    }
                    // Registering again on every matching pass keeps slot 0 observing the current
                    // view model's LiveData; a null argument drops the old observer.
                    updateLiveDataRegistration(0, viewModelNameHint);


                    if (viewModelNameHint != null) {
                        // read viewModel.nameHint.getValue()
                        viewModelNameHintGetValue = viewModelNameHint.getValue();
                    }
            }
            // Both the submit button's label and the delete button's visibility come from this one
            // isAdding value; safeUnbox treats a null value as false.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAdding
                        viewModelIsAdding = viewModel.getIsAdding();
                    }
                    updateLiveDataRegistration(1, viewModelIsAdding);
                    if (viewModelIsAdding != null) {
                        // viewModel.isAdding.getValue()
                        viewModelIsAddingGetValue = viewModelIsAdding.getValue();
                    }


                        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAdding.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdding = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddingGetValue);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdding) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // safeUnbox(viewModel.isAdding.getValue()) ? @string/add_volume_add : @string/add_volume_save
                        viewModelIsAddingMboundView7AddVolumeAddMboundView7AddVolumeSave = mboundView7.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdding) ? (R.string.add_volume_add) : (R.string.add_volume_save));


                        // visible only while an existing volume is edited
                        viewModelIsAddingViewGONEViewVISIBLE = VisibilityConverter.toVisibility(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsAdding);
            }
            // 0x194 includes the volumeName bit 0x10 as well, because the enabled state of
            // mboundView7 depends on both name and volumeName.
            if ((dirtyFlags & 0x194L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }


                    // viewModel.name.getValue().length() > 0
                    viewModelNameNotEmpty = ((viewModelNameGetValue != null) ? (viewModelNameGetValue.length()) : (0)) > (0);
                // Picks the branch of the && below on the local copy: 0x1000 when name is
                // non-empty, so volumeName is checked only then; with 0x800 the result stays false
                // without reading volumeName.
                if((dirtyFlags & 0x194L) != 0) {
                    if(viewModelNameNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.volumeCount
                        viewModelVolumeCount = viewModel.getVolumeCount();
                    }
                    updateLiveDataRegistration(3, viewModelVolumeCount);


                    if (viewModelVolumeCount != null) {
                        // read viewModel.volumeCount.getValue()
                        viewModelVolumeCountGetValue = viewModelVolumeCount.getValue();
                    }
            }
            // Here volumeName feeds mboundView2's text; the 0x1000 block below reads it again for
            // the enabled check.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.volumeName
                        viewModelVolumeName = viewModel.getVolumeName();
                    }
                    updateLiveDataRegistration(4, viewModelVolumeName);


                    if (viewModelVolumeName != null) {
                        // read viewModel.volumeName.getValue()
                        viewModelVolumeNameGetValue = viewModelVolumeName.getValue();
                    }
            }
            // safeUnbox turns a null selectedUnit into 0, so the selector shows index 0 while the
            // value is unset.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedUnit
                        viewModelSelectedUnit = viewModel.getSelectedUnit();
                    }
                    updateLiveDataRegistration(5, viewModelSelectedUnit);


                    if (viewModelSelectedUnit != null) {
                        // read viewModel.selectedUnit.getValue()
                        viewModelSelectedUnitGetValue = viewModelSelectedUnit.getValue();
                    }


                    // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedUnit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedUnit = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedUnitGetValue);
            }
            // One visibility value serves both mboundView4 and mboundView5.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enclosureType
                        viewModelEnclosureType = viewModel.getEnclosureType();
                    }
                    updateLiveDataRegistration(6, viewModelEnclosureType);


                    if (viewModelEnclosureType != null) {
                        // read viewModel.enclosureType.getValue()
                        viewModelEnclosureTypeGetValue = viewModelEnclosureType.getValue();
                    }


                    // EnclosureSpecs.isBandpass(viewModel.enclosureType.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEnclosureTypeVisibility = VisibilityConverter.toVisibility(EnclosureSpecs.isBandpass(viewModelEnclosureTypeGetValue));
            }
        }
        // Runs only when name is non-empty. volumeName is fetched and registered here even if its
        // own bit was not dirty, so the enabled state can change when only name changed.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.volumeName
                    viewModelVolumeName = viewModel.getVolumeName();
                }
                updateLiveDataRegistration(4, viewModelVolumeName);


                if (viewModelVolumeName != null) {
                    // read viewModel.volumeName.getValue()
                    viewModelVolumeNameGetValue = viewModelVolumeName.getValue();
                }


                // viewModel.volumeName.getValue().length() > 0
                viewModelVolumeNameNotEmpty = ((viewModelVolumeNameGetValue != null) ? (viewModelVolumeNameGetValue.length()) : (0)) > (0);
        }

        // Example: name "Sub" with volumeName "" gives false, name "" skips the volumeName check
        // and gives false, and both non-empty give true.
        if ((dirtyFlags & 0x194L) != 0) {



                // viewModel.name.getValue().length() > 0 && viewModel.volumeName.getValue().length() > 0
                viewModelNameNotEmptyViewModelVolumeNameNotEmpty = ((viewModelNameNotEmpty) ? (viewModelVolumeNameNotEmpty) : (false));
        }
        // 0x184 leaves out the volumeName bit, so a change to volumeName does not set
        // mboundView1's text again.
        if ((dirtyFlags & 0x184L) != 0) {

            TextFieldBindingAdapters.setValue(this.mboundView1, viewModelNameGetValue);
        }
        // Only a full pass attaches listeners. A new view model alone does not need them again,
        // because the inverse listeners and callbacks read mViewModel at the time they run.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each text field gets the inverse listener that writes its value into the matching
            // LiveData.
            TextFieldBindingAdapters.bindTextChanged(this.mboundView1, mboundView1androidTextAttrChanged);
            TextFieldBindingAdapters.bindTextChanged(this.mboundView2, mboundView2androidTextAttrChanged);
            this.mboundView2.setOnExtButtonClickListener(mCallback1);
            TextFieldBindingAdapters.bindTextChanged(this.mboundView3, mboundView3androidTextAttrChanged);
            SegmentBindingAdapters.bindSegmentChangedListener(mboundView6, mboundView6androidSelectedAttrChanged);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // nameHint is shown as the title of mboundView2, the volume name field.
            this.mboundView2.setTitle(viewModelNameHintGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextFieldBindingAdapters.setValue(this.mboundView2, viewModelVolumeNameGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextFieldBindingAdapters.setValue(this.mboundView3, viewModelVolumeCountGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView4.setVisibility(viewModelEnclosureTypeVisibility);
            this.mboundView5.setVisibility(viewModelEnclosureTypeVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The segment is set from the unboxed unit index, which is 0 when selectedUnit is
            // null.
            SegmentBindingAdapters.setSelectedSegment(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedUnit);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelIsAddingMboundView7AddVolumeAddMboundView7AddVolumeSave);
            this.mboundView8.setVisibility(viewModelIsAddingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x194L) != 0) {

            // Submitting is possible only when both name and volumeName are non-empty, as worked
            // out at the 0x194 step.
            this.mboundView7.setEnabled(viewModelNameNotEmptyViewModelVolumeNameNotEmpty);
        }
    }
    // callback impls
    @Override
    public final void onViewClickIndex(int index, android.view.View callbackArg_0) {
        // Index 2 comes from mboundView7 and index 3 from mboundView8; any other index does
        // nothing, and clicks are dropped while no view model is set.
        switch(index) {
            case(2): {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitClicked();
                }
                break;
            }
            case(3): {
                // localize variables for thread safety
                // viewModel
                com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void onTextFieldIndex(int index) {
        // localize variables for thread safety
        // viewModel
        com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The index is not checked; the call is dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onVolumeNameExtButtonClicked();
        }
    }
}

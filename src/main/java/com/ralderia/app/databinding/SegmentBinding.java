/*
 * Two-way binds three segment pickers, an image and a button to a MeasureViewModel. Four observed
 * LiveData integers feed the views: slot 0 is the icon resource id, and slots 1 to 3 are the
 * third, second and first selections, matching bits 0x1 to 0x8. When the user picks a segment, its
 * InverseBindingListener writes the index into the matching selection LiveData. That LiveData's
 * observer sets a dirty bit, so the next pass pushes the value back into the picker and updates
 * the dependent layout's visibility. The button calls onButtonClick.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ImageViewBindingAdapters;
import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.app.bindings.ViewClickListener.ViewClickHandler;
import com.ralderia.ui.presentation.MeasureViewModel;

/**
 * Implements ViewClickHandler so the single button listener, created with this object and index 1,
 * can reach onViewClickIndex.
 */
public class SegmentBinding extends PresentationBinding implements ViewClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: icon, 0x2: third selection, 0x4: second selection, 0x8: first selection,
    // 0x10: viewModel changed, 0x20: full rebind
    private long dirtyFlags = -1;
    /**
     * Eight bound views, indexes 0 to 7: the root, three segments, two layouts, the image and the
     * button.
     */
    public SegmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldId is the slot number used with updateLiveDataRegistration. Slots outside 0 to 3
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onSecondChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onThirdChanged((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onFourthChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only fieldId 0, marking the icon bit 0x1 and returning true so a rebind is
     * scheduled. The three handlers below do the same for bits 0x2, 0x4 and 0x8.
     */
    private boolean onFirstChanged(MutableLiveData<Integer> First, int fieldId) {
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
    private boolean onSecondChanged(MutableLiveData<Integer> Second, int fieldId) {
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
    private boolean onThirdChanged(MutableLiveData<Integer> Third, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFourthChanged(MutableLiveData<Integer> Fourth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True while any bit is set, including the starting -1 and the 0x20 left by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x20. Every mask in executeBindings includes 0x20, so all values
     * are reread and the segment and click listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Sets 0x10, which is in all four LiveData masks, so each LiveData is fetched from the new
     * view model and its slot re-registered.
     */
    @Override
    public void setViewModel(MeasureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * itemIndex is not checked because only one listener exists. The view model is read at click
     * time, and a null one ignores the click.
     */
    @Override
    public final void onViewClickIndex(int itemIndex, View v) {
        MeasureViewModel ViewModel = this.viewModel;
        boolean viewModelNotnull = (ViewModel != null);
        if (viewModelNotnull) {
            ViewModel.onButtonClick();
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, then refreshes only the groups whose mask
     * matches. A change in the second selection alone sets 0x4, which matches 0x34, so only
     * secondSegment and secondLayout are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ViewModelIteration2GetValueUnbox = 0;
        int ViewModelIteration3GetValueUnbox = 0;
        int ViewModelIteration1GetValueUnbox = 0;
        int ViewModelIconResId = 0;
        boolean ViewModelIteration1GetValueUnboxInt0 = false;
        LiveData<Integer> ViewModelIteration1GetValue = null;
        int VisibilityConverterToVisibility2AndroidViewModelIteration4GetValueUnboxInt10 = 0;
        Integer ViewModelIteration4GetValue = null;
        LiveData<Integer> ViewModelIteration2GetValue = null;
        LiveData<Integer> ViewModelIteration3GetValue = null;
        Integer ViewModelIteration4GetValueUnboxInt1Object = null;
        int VisibilityConverterToVisibilityAndroidViewModelIteration4GetValueUnboxInt1 = 0;
        LiveData<Integer> ViewModelIcon = null;
        Integer ViewModelIconGetValue = null;
        Integer ViewModelIteration2GetValueObject = null;
        MeasureViewModel ViewModel = this.viewModel;
        if ((dirtyFlags & 0x3fL) != 0) {


            // safeUnbox turns a null icon value, or a missing view model or LiveData, into
            // resource id 0 before it reaches setImageResourceId.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        ViewModelIcon = ViewModel.getIconResId();
                    }
                    updateLiveDataRegistration(0, ViewModelIcon);


                    if (ViewModelIcon != null) {
                        ViewModelIconGetValue = ViewModelIcon.getValue();
                    }

                    ViewModelIconResId = ViewDataBinding.safeUnbox(ViewModelIconGetValue);
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        ViewModelIteration3GetValue = ViewModel.getThirdSelection();
                    }
                    updateLiveDataRegistration(1, ViewModelIteration3GetValue);


                    if (ViewModelIteration3GetValue != null) {
                        ViewModelIteration4GetValueUnboxInt1Object = ViewModelIteration3GetValue.getValue();
                    }

                    // The third selection drives only the third picker; no layout's visibility
                    // depends on it.
                    ViewModelIteration3GetValueUnbox = ViewDataBinding.safeUnbox(ViewModelIteration4GetValueUnboxInt1Object);
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        ViewModelIteration2GetValue = ViewModel.getSecondSelection();
                    }
                    updateLiveDataRegistration(2, ViewModelIteration2GetValue);


                    if (ViewModelIteration2GetValue != null) {
                        ViewModelIteration2GetValueObject = ViewModelIteration2GetValue.getValue();
                    }

                    ViewModelIteration2GetValueUnbox = ViewDataBinding.safeUnbox(ViewModelIteration2GetValueObject);

                    // secondLayout is visible only for a second selection above 0. A value of 2
                    // passes true, while 0, a negative value or null (unboxed to 0) pass false.
                    VisibilityConverterToVisibilityAndroidViewModelIteration4GetValueUnboxInt1 = VisibilityConverter.toVisibility(ViewModelIteration2GetValueUnbox > 0);
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        ViewModelIteration1GetValue = ViewModel.getFirstSelection();
                    }
                    updateLiveDataRegistration(3, ViewModelIteration1GetValue);


                    if (ViewModelIteration1GetValue != null) {
                        ViewModelIteration4GetValue = ViewModelIteration1GetValue.getValue();
                    }

                    ViewModelIteration1GetValueUnbox = ViewDataBinding.safeUnbox(ViewModelIteration4GetValue);
                    // firstLayout depends on the first selection being exactly 1. A value of 1
                    // passes true to toVisibility, while 0, 2 or null (unboxed to 0) pass false.
                    ViewModelIteration1GetValueUnboxInt0 = ViewModelIteration1GetValueUnbox == 1;

                    VisibilityConverterToVisibility2AndroidViewModelIteration4GetValueUnboxInt10 = VisibilityConverter.toVisibility(ViewModelIteration1GetValueUnboxInt0);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            SegmentBindingAdapters.setSelectedSegment(this.firstSegment, ViewModelIteration1GetValueUnbox);
            this.firstLayout.setVisibility(VisibilityConverterToVisibility2AndroidViewModelIteration4GetValueUnboxInt10);
        }
        // The segment and click listeners are final, so they are attached only on the full rebind
        // from invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            SegmentBindingAdapters.bindSegmentChangedListener(this.firstSegment, this.segment1Listener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.secondSegment, this.segment2Listener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.thirdSegment, this.segment3Listener);
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            SegmentBindingAdapters.setSelectedSegment(this.secondSegment, ViewModelIteration2GetValueUnbox);
            this.secondLayout.setVisibility(VisibilityConverterToVisibilityAndroidViewModelIteration4GetValueUnboxInt1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            SegmentBindingAdapters.setSelectedSegment(this.thirdSegment, ViewModelIteration3GetValueUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageViewBindingAdapters.setImageResourceId(this.image, ViewModelIconResId);
        }
    }
    // Listeners
    private final View.OnClickListener clickListener;

    private SegmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData slots, 0 to 3, used by executeBindings.
        super(bindingComponent, root, 4);
            this.rootLayout = (android.widget.FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            // The segment listeners are created before the segment fields are assigned. This works
            // because they read firstSegment, secondSegment and thirdSegment only when called.
            // They are attached only by the rebind that invalidateAll schedules after every field
            // is set.
            this.segment1Listener = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the picker's current index and writes it into the first selection
                    // LiveData. Because it uses setValue, this must run on the main thread. The
                    // write fires onFieldChange for slot 3, so the next pass sets the same index
                    // back on firstSegment and updates firstLayout.
                    int callbackArg_0 = firstSegment.getSelected();
                    // localize variables for thread safety
                    MeasureViewModel ViewModel = viewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    MutableLiveData<Integer> ViewModelRoundIterationSetValueCallbackArg0 = null;
                    viewModelJavaLangObjectNull = (ViewModel) != (null);
                    // With no view model, or a null first selection LiveData, the picked index is
                    // dropped and the view model keeps its old value.
                    if (viewModelJavaLangObjectNull) {

                        ViewModelRoundIterationSetValueCallbackArg0 = ViewModel.getFirstSelection();

                        if (ViewModelRoundIterationSetValueCallbackArg0 != null) {
                            ViewModelRoundIterationSetValueCallbackArg0.setValue(callbackArg_0);
                        }
                    }

                }
            };
            this.segment2Listener = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Works like the first listener for the second selection: the write lands in
                    // slot 2 and leads to an update of secondSegment and secondLayout.
                    int callbackArg_0 = secondSegment.getSelected();
                    // localize variables for thread safety
                    MeasureViewModel ViewModel = viewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    MutableLiveData<Integer> ViewModelRoundIterationSetValueCallbackArg0 = null;
                    viewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        ViewModelRoundIterationSetValueCallbackArg0 = ViewModel.getSecondSelection();

                        if (ViewModelRoundIterationSetValueCallbackArg0 != null) {
                            ViewModelRoundIterationSetValueCallbackArg0.setValue(callbackArg_0);
                        }
                    }

                }
            };
            this.segment3Listener = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Works the same way for the third selection in slot 1, whose rebind only
                    // resets thirdSegment.
                    int callbackArg_0 = thirdSegment.getSelected();
                    // localize variables for thread safety
                    MeasureViewModel ViewModel = viewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    MutableLiveData<Integer> ViewModelRoundIterationSetValueCallbackArg0 = null;
                    viewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        ViewModelRoundIterationSetValueCallbackArg0 = ViewModel.getThirdSelection();

                        if (ViewModelRoundIterationSetValueCallbackArg0 != null) {
                            ViewModelRoundIterationSetValueCallbackArg0.setValue(callbackArg_0);
                        }
                    }

                }
            };
            this.firstSegment = (com.ralderia.classes.views.SegmentView) bindings[1];
            this.firstSegment.setTag(null);
            this.firstLayout = (android.widget.LinearLayout) bindings[2];
            this.firstLayout.setTag(null);
            this.secondSegment = (com.ralderia.classes.views.SegmentView) bindings[3];
            this.secondSegment.setTag(null);
            this.secondLayout = (android.widget.LinearLayout) bindings[4];
            this.secondLayout.setTag(null);
            this.thirdSegment = (com.ralderia.classes.views.SegmentView) bindings[5];
            this.thirdSegment.setTag(null);
            this.image = (android.widget.ImageView) bindings[6];
            this.image.setTag(null);
            this.button = (android.widget.Button) bindings[7];
            this.button.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the full rebind it schedules has a listener to attach to
        // the button.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    private final InverseBindingListener segment1Listener;
    private final InverseBindingListener segment2Listener;
    private final InverseBindingListener segment3Listener;
    private final android.widget.FrameLayout rootLayout;
    private final com.ralderia.classes.views.SegmentView firstSegment;
    private final android.widget.LinearLayout firstLayout;
    private final com.ralderia.classes.views.SegmentView secondSegment;
    private final android.widget.LinearLayout secondLayout;
    private final com.ralderia.classes.views.SegmentView thirdSegment;
    private final android.widget.ImageView image;
    private final android.widget.Button button;
}

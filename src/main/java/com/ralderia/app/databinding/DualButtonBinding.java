/*
 * Keeps a two-button dialog layout in step with an AlertViewModel. Four observed LiveData strings
 * fill a title, a message line and two button labels, and button clicks go back to the view model.
 * LiveData changes and setViewModel only set bits in dirtyFlags. executeBindings later takes and
 * clears those bits under the instance lock and updates just the views whose bits are set.
 * Observed slots 0 to 3 hold the message, title, negative label and positive label, matching bits
 * 0x1 to 0x8.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.VisibilityConverter;
import app.alert.AlertViewModel;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.app.bindings.ViewClickListener.ViewClickHandler;

/**
 * Implements ViewClickHandler so the two click listeners built in the constructor, given this
 * object and index 1 or 2, lead back to onViewClickIndex.
 */
public class DualButtonBinding extends ItemBinding implements ViewClickHandler {

    /**
     * Both null: the layout has no included layouts and no extra views looked up by id, so
     * mapBindings collects only the bound views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: message, 0x2: title, 0x4: negative label, 0x8: positive label,
    // 0x10: viewModel changed, 0x20: full rebind
    private long dirtyFlags = -1;
    /**
     * Collects the layout's five bound views into an array, indexes 0 to 4, which the private
     * constructor casts to the root layout, title, subtitle and two buttons.
     */
    public DualButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration.
     * Slots outside 0 to 3 return false, so no rebind is requested for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSecondChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onThirdChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onFourthChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: it marks the message bit and returns true so a rebind is
     * scheduled, while any other id changes nothing and returns false. The three handlers below
     * follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onFirstChanged(MutableLiveData<String> First, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Uses the same lock executeBindings holds while it reads and clears dirtyFlags,
                // so a bit set here either lands in the current snapshot or survives for the next
                // pass.
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondChanged(MutableLiveData<String> Second, int fieldId) {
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
    private boolean onThirdChanged(MutableLiveData<String> Third, int fieldId) {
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
    private boolean onFourthChanged(MutableLiveData<String> Fourth, int fieldId) {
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
     * True while any bit is set, including the starting value -1 and the 0x20 that invalidateAll
     * leaves until the next pass runs.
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
     * Replaces the flags with 0x20 instead of ORing it in. Nothing is lost, because every branch
     * in executeBindings tests a mask that includes 0x20, so all views and both click listeners
     * are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * The field is stored before bit 0x10 is set, so the following pass reads the new model. Bit
     * 0x10 is in all four LiveData masks, so each LiveData is fetched again and its slot
     * re-registered.
     */
    @Override
    public void setViewModel(AlertViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Index 1 belongs to clickListener1 on button1 and calls onPositiveClick. Index 2 belongs to
     * clickListener2 on button2 and calls onNegativeClick. The view model is read at click time,
     * so a click with none set does nothing, and other indexes are ignored.
     */
    @Override
    public final void onViewClickIndex(int itemIndex, View v) {
        switch (itemIndex) {
            case 1: {
                AlertViewModel ViewModel = this.viewModel;
                boolean viewModelNotnull = (ViewModel != null);
                if (viewModelNotnull) {
                    ViewModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                AlertViewModel ViewModel = this.viewModel;
                boolean viewModelNotnull = (ViewModel != null);
                if (viewModelNotnull) {
                    ViewModel.onNegativeClick();
                }
                break;
            }
        }
    }

    /**
     * Snapshots dirtyFlags and clears it under the lock, so changes arriving during this pass set
     * bits for the next one. Each group runs only if its mask hits the snapshot: a title change
     * alone gives 0x2, which matches 0x32 but not 0x31, 0x34 or 0x38, so only the title text and
     * visibility are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ViewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty = false;
        String viewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty2 = null;
        LiveData<String> ViewModelNegativeLive = null;
        int VisibilityConverterToVisibilityAndroidViewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty = 0;
        LiveData<String> ViewModelMessageLive = null;
        String viewModelMessageGetValueJavaLangObjectNullJavaLangStringIsEmpty = null;
        String viewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty = null;
        LiveData<String> ViewModelPositiveLive = null;
        int VisibilityConverterToVisibilityAndroidViewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty = 0;
        boolean ViewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty = false;
        String viewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty = null;
        LiveData<String> ViewModelTitleLive = null;
        boolean ViewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty = false;
        int VisibilityConverterToVisibilityAndroidViewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty = 0;
        AlertViewModel ViewModel = this.viewModel;
        // 0x3f covers all six bits. With a zero snapshot every branch here and below is skipped
        // and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        // With no view model the LiveData stays null, so slot 0 is registered with
                        // null and the subtitle text becomes null.
                        if (ViewModel != null) {
                            ViewModelMessageLive = ViewModel.getMessageLive();
                        }
                        updateLiveDataRegistration(0, ViewModelMessageLive);

                        if (ViewModelMessageLive != null) {
                            viewModelMessageGetValueJavaLangObjectNullJavaLangStringIsEmpty = ViewModelMessageLive.getValue();
                        }
                }

                if ((dirtyFlags & 0x32L) != 0) {

                        if (ViewModel != null) {
                            ViewModelTitleLive = ViewModel.getTitleLive();
                        }
                        updateLiveDataRegistration(1, ViewModelTitleLive);

                        if (ViewModelTitleLive != null) {
                            viewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty2 = ViewModelTitleLive.getValue();
                        }

                        // True only for a non-null empty string, and null counts as non-empty. So
                        // a title of "" gives toVisibility(false), while null or "Hello" give
                        // toVisibility(true).
                        ViewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty = (((viewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty2) != (null)) ? (((viewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty2).isEmpty()) ? true : false) : false);

                        VisibilityConverterToVisibilityAndroidViewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty = VisibilityConverter.toVisibility(!ViewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty);
                }

                if ((dirtyFlags & 0x34L) != 0) {

                        if (ViewModel != null) {
                            ViewModelNegativeLive = ViewModel.getNegativeLive();
                        }
                        updateLiveDataRegistration(2, ViewModelNegativeLive);

                        if (ViewModelNegativeLive != null) {
                            viewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty = ViewModelNegativeLive.getValue();
                        }

                        // The negative label follows the same rule: only an exact empty string
                        // passes false to toVisibility for button2.
                        ViewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty = (((viewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty) != (null)) ? (((viewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty).isEmpty()) ? true : false) : false);

                        VisibilityConverterToVisibilityAndroidViewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty = VisibilityConverter.toVisibility(!ViewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty);
                }

                if ((dirtyFlags & 0x38L) != 0) {

                        if (ViewModel != null) {
                            ViewModelPositiveLive = ViewModel.getPositiveLive();
                        }
                        updateLiveDataRegistration(3, ViewModelPositiveLive);

                        if (ViewModelPositiveLive != null) {
                            viewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty = ViewModelPositiveLive.getValue();
                        }

                        ViewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty = (((viewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty) != (null)) ? (((viewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty).isEmpty()) ? true : false) : false);

                        VisibilityConverterToVisibilityAndroidViewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty = VisibilityConverter.toVisibility(!ViewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty);
                }
        }
        // Views are written after all values are computed, each behind the same mask that computed
        // its value. The subtitle only gets text, and its visibility is left untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty2);
            this.title.setVisibility(VisibilityConverterToVisibilityAndroidViewModelTitleGetValueJavaLangObjectNullJavaLangStringIsEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelMessageGetValueJavaLangObjectNullJavaLangStringIsEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.button1, viewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty);
            this.button1.setVisibility(VisibilityConverterToVisibilityAndroidViewModelPositiveGetValueJavaLangObjectNullJavaLangStringIsEmpty);
        }
        // The listeners are final and never change, so they are attached only on a full rebind,
        // which the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button1.setOnClickListener(this.clickListener1);
            this.button2.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.button2, viewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty);
            this.button2.setVisibility(VisibilityConverterToVisibilityAndroidViewModelNegativeGetValueJavaLangObjectNullJavaLangStringIsEmpty);
        }
    }
    // Listeners
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    private DualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, 0 to 3, that executeBindings registers.
        super(bindingComponent, root, 4);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.title = (android.widget.TextView) bindings[1];
            this.title.setTag(null);
            this.subtitle = (android.widget.TextView) bindings[2];
            this.subtitle.setTag(null);
            this.button1 = (android.widget.Button) bindings[3];
            this.button1.setTag(null);
            this.button2 = (android.widget.Button) bindings[4];
            this.button2.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, because the full rebind it schedules
        // attaches them to the buttons.
        this.clickListener1 = new ViewClickListener(this, 1);
        this.clickListener2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView title;
    private final android.widget.TextView subtitle;
    private final android.widget.Button button1;
    private final android.widget.Button button2;
}

/*
 * Binds a LinearLayout holding a TextField and seven buttons to a SideSettingsViewModel. Six
 * LiveData sources are observed under local field ids 0–5; a change reaches onFieldChange, whose
 * helper ORs one bit into dirtyFlags and returns true so the base class schedules a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the sources whose bit is
 * set (or whose group is forced by the new-model bit 0x40 or the full-refresh bit 0x80), then
 * pushes text and visibility to the views. Edits in the text field flow back through titleWatcher
 * into titleText, and clicks reach onViewClickIndex, which calls one view-model action per
 * listener id.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.box3d.side.SideSettingsViewModel;

public class DeviceControlsBinding extends BaseDeviceControlsBinding implements ViewClickListener.ViewClickHandler {



    /**
     * Both tables are null: the layout includes no other layouts and has no views that are located
     * only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button collapseButton;
    @NonNull
    private final Button addButton;
    @NonNull
    private final Button deleteButton;
    @NonNull
    private final Button expandButton;
    @NonNull
    private final Button shareButton;
    @NonNull
    private final Button removeButton;
    @NonNull
    private final Button resetButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextField titleField;
    @Nullable
    private final View.OnClickListener deleteClick;
    @Nullable
    private final View.OnClickListener collapseClick;
    @Nullable
    private final View.OnClickListener expandClick;
    @Nullable
    private final View.OnClickListener addClick;
    @Nullable
    private final View.OnClickListener resetClick;
    @Nullable
    private final View.OnClickListener shareClick;
    @Nullable
    private final View.OnClickListener removeClick;
    /**
     * Inverse listener for the title field: it writes the field's current value into
     * viewModel.titleText, and drops the edit when the model or titleText is null. That write
     * notifies local field 3, so the next pass sends the same text back through
     * TextFieldBindingAdapters.setValue.
     */
    @Nullable
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText.getValue()
            String titleFieldValue = titleField.getValue();
            // viewModel
            SideSettingsViewModel viewModel = DeviceControlsBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.titleText
            MutableLiveData<String> viewModelTitleText = null;
            // viewModel.titleText != null
            boolean viewModelTitleTextJavaLangObjectNull = false;


            if (viewModelJavaLangObjectNull) {



                viewModelTitleText = viewModel.getTitleText();

                viewModelTitleTextJavaLangObjectNull = (viewModelTitleText) != (null);
                if (viewModelTitleTextJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread.
                    viewModelTitleText.setValue(((String) (titleFieldValue)));
                }
            }
        }
    };
    // timestamp flags
    private long dirtyFlags = -1;

    /**
     * mapBindings fills nine slots: the root LinearLayout at 0, the TextField at 1 and the seven
     * buttons at 2–8; the private constructor unpacks them.
     */
    public DeviceControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeviceControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per LiveData registered in executeBindings under ids 0–5.
        super(bindingComponent, root, 6
        );


        // Each view is cast from its fixed slot and its tag reset to null now that mapBindings has
        // located it.
        this.collapseButton = (Button) bindings[6];
        this.collapseButton.setTag(null);
        this.addButton = (Button) bindings[2];
        this.addButton.setTag(null);
        this.deleteButton = (Button) bindings[8];
        this.deleteButton.setTag(null);
        this.expandButton = (Button) bindings[5];
        this.expandButton.setTag(null);
        this.shareButton = (Button) bindings[7];
        this.shareButton.setTag(null);
        this.removeButton = (Button) bindings[3];
        this.removeButton.setTag(null);
        this.resetButton = (Button) bindings[4];
        this.resetButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleField = (TextField) bindings[1];
        this.titleField.setTag(null);

        setRootTag(root);
        // listeners
        this.deleteClick = new ViewClickListener(this, 7);
        // Each listener carries the id onViewClickIndex switches on: 1 add, 2 remove, 3 reset, 4
        // expand, 5 collapse, 6 share, 7 delete. They reach the buttons only in a pass with the
        // 0x80 bit set.
        this.collapseClick = new ViewClickListener(this, 5);
        this.expandClick = new ViewClickListener(this, 4);
        this.addClick = new ViewClickListener(this, 1);
        this.resetClick = new ViewClickListener(this, 3);
        this.shareClick = new ViewClickListener(this, 6);
        this.removeClick = new ViewClickListener(this, 2);
        // invalidate all to evaluate bindings immediately
        invalidateAll();
    }

    /**
     * Local field 3 is viewModel.titleText, so bit 0x8 makes the next pass re-read titleText and
     * push it into the field with TextFieldBindingAdapters.setValue. Any fieldId other than 0
     * returns false and no rebind follows.
     */
    private boolean onNameChanged(MutableLiveData<String> viewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Local field 5 is viewModel.indentText; bit 0x20 re-reads it and passes the value to
     * titleField.setTitle.
     */
    private boolean onTitleChanged(MutableLiveData<String> viewModelTitleText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Local field 1 is viewModel.isEnabled; bit 0x2 recomputes the share button's visibility.
     */
    private boolean onShareVisibleChanged(MutableLiveData<Boolean> viewModelIsEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Local field 0 is viewModel.isBrace; bit 0x1 recomputes the add button's visibility.
     */
    private boolean onAddVisibleChanged(MutableLiveData<Boolean> viewModelIsBrace, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Local field 4 is viewModel.isSpeaker; bit 0x10 recomputes the one visibility shared by the
     * expand and collapse buttons.
     */
    private boolean onExpandVisibleChanged(MutableLiveData<Boolean> viewModelIsSpeaker, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Local field 2 is viewModel.isBraceShape; bit 0x4 recomputes the delete button's visibility.
     */
    private boolean onDeleteVisibleChanged(MutableLiveData<Boolean> viewModelIsBraceShape, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * True while any bit is set, including the initial -1 before the first executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces all flags with 0x80 rather than ORing it in; every read and view mask contains
     * 0x80, so the next pass re-reads all six sources, rebinds both texts and every visibility,
     * and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The unchecked casts rely on the type each id was registered with in executeBindings; ids
        // outside 0–5 return false.
        switch (localFieldId) {
            case 0:
                return onAddVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onShareVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onDeleteVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onExpandVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the model first, then sets 0x40, which every read mask from 0xc1 to 0xe0 contains, so
     * the next pass re-reads all six LiveData from the new model and moves the observers onto
     * them. Listeners are not reattached, because that block tests 0x80 only; they read
     * this.viewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable SideSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    /**
     * With no model attached every click is ignored; the View argument is unused and only the id
     * chooses the action.
     */
    @Override
    public final void onViewClickIndex(int id, @NonNull View v) {
        // localize variables for thread safety
        // viewModel
        SideSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // 4 (expand) and 5 (collapse) call setSideVisible with true and false, 7 (delete)
        // deleteSide, 1 (add) editBraceSide, 6 (share) updateBraceSettings, 3 (reset) removeSide
        // and 2 (remove) toggleSide; any other id does nothing.
        switch(id) {
                case 4: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.setSideVisible(true);
                    }
                    break;
                }
                case 5: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.setSideVisible(false);
                    }
                    break;
                }
                case 7: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.deleteSide();
                    }
                    break;
                }
                case 1: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.editBraceSide();
                    }
                    break;
                }
                case 6: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.updateBraceSettings();
                    }
                    break;
                }
                case 3: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.removeSide();
                    }
                    break;
                }
                case 2: {

                    if (viewModelJavaLangObjectNull) {










                        viewModel.toggleSide();
                    }
                    break;
                }
        }
    }

    /**
     * Works in two phases: it first fetches each dirty LiveData and its value, registering
     * observers as it goes, and only after that writes to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and zeroed under the lock, so a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables for thread safety
        // viewModel
        SideSettingsViewModel viewModel = this.viewModel;
        // viewModel.isSpeaker
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSpeaker = null;
        // viewModel.indentText.getValue()
        java.lang.String viewModelIndentTextGetValue = null;
        // viewModel.titleText.getValue()
        java.lang.String viewModelTitleTextGetValue = null;
        // viewModel.isSpeaker.getValue()
        java.lang.Boolean viewModelIsSpeakerGetValue = null;
        // visibility for viewModel.isSpeaker.getValue()
        int viewModelIsSpeakerVisibility = 0;
        // viewModel.isBraceShape
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBraceShape = null;
        // viewModel.indentText
        androidx.lifecycle.LiveData<java.lang.String> viewModelIndentText = null;
        // viewModel.isEnabled.getValue()
        java.lang.Boolean viewModelIsEnabledGetValue = null;
        // viewModel.isBrace.getValue()
        java.lang.Boolean viewModelIsBraceGetValue = null;
        // viewModel.isEnabled
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnabled = null;
        // viewModel.isBraceShape.getValue()
        java.lang.Boolean viewModelIsBraceShapeGetValue = null;
        // viewModel.titleText
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
        // visibility for viewModel.isBraceShape.getValue()
        int viewModelIsBraceShapeVisibility = 0;
        // visibility for viewModel.isEnabled.getValue()
        int viewModelIsEnabledVisibility = 0;
        // viewModel.isBrace
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBrace = null;
        // visibility for viewModel.isBrace.getValue()
        int viewModelIsBraceVisibility = 0;
        // viewModel.isBrace != null
        boolean viewModelIsBraceJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        // Each inner block tests its own bit plus 0x40 and 0x80. Example: only isSpeaker changed,
        // so dirtyFlags is 0x10; only 0x10 & 0xd0 is nonzero, so isSpeaker alone is re-read and
        // only the expand and collapse visibilities change.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isBrace
                    viewModelIsBrace = viewModel.getIsBrace();
                }
                // Re-registering moves the observer to a new LiveData after a model change; when
                // viewModel is null the LiveData is null and the observer for this slot is
                // dropped.
                updateLiveDataRegistration(0, viewModelIsBrace);

                // read viewModel.isBrace != null
                viewModelIsBraceJavaLangObjectNull = (viewModelIsBrace) != (null);
                if (viewModelIsBraceJavaLangObjectNull) {
                    // read viewModel.isBrace.getValue()
                    viewModelIsBraceGetValue = viewModelIsBrace.getValue();
                }
                // safeUnbox turns a null Boolean, from a missing model, LiveData or value, into
                // false before VisibilityConverter maps it.
                viewModelIsBraceVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(viewModelIsBraceGetValue));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.getIsEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsEnabled);

                if (viewModelIsEnabled != null) {
                    // read viewModel.isEnabled.getValue()
                    viewModelIsEnabledGetValue = viewModelIsEnabled.getValue();
                }
                viewModelIsEnabledVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(viewModelIsEnabledGetValue));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isBraceShape
                    viewModelIsBraceShape = viewModel.getIsBraceShape();
                }
                updateLiveDataRegistration(2, viewModelIsBraceShape);

                if (viewModelIsBraceShape != null) {
                    // read viewModel.isBraceShape.getValue()
                    viewModelIsBraceShapeGetValue = viewModelIsBraceShape.getValue();
                }
                viewModelIsBraceShapeVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(viewModelIsBraceShapeGetValue));
            }
            // Text sources are not unboxed; a null String from a missing model reaches the field
            // as null.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(3, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isSpeaker
                    viewModelIsSpeaker = viewModel.getIsSpeaker();
                }
                updateLiveDataRegistration(4, viewModelIsSpeaker);

                if (viewModelIsSpeaker != null) {
                    // read viewModel.isSpeaker.getValue()
                    viewModelIsSpeakerGetValue = viewModelIsSpeaker.getValue();
                }
                viewModelIsSpeakerVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(viewModelIsSpeakerGetValue));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.indentText
                    viewModelIndentText = viewModel.getIndentText();
                }
                updateLiveDataRegistration(5, viewModelIndentText);

                if (viewModelIndentText != null) {
                    // read viewModel.indentText.getValue()
                    viewModelIndentTextGetValue = viewModelIndentText.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xe0L) != 0) {

            // indentText sets the field's title, not its value.
            this.titleField.setTitle(viewModelIndentTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // titleText sets the field's value; with titleWatcher this keeps the value two-way.
            TextFieldBindingAdapters.setValue(this.titleField, viewModelTitleTextGetValue);
        }
        // Runs after invalidateAll, including the call made by the constructor.
        if ((dirtyFlags & 0x80L) != 0) {

            // bindTextChanged connects titleWatcher so edits reach viewModel.titleText.
            TextFieldBindingAdapters.bindTextChanged(this.titleField, titleWatcher);
            this.addButton.setOnClickListener(addClick);
            this.removeButton.setOnClickListener(removeClick);
            this.resetButton.setOnClickListener(resetClick);
            this.expandButton.setOnClickListener(expandClick);
            this.collapseButton.setOnClickListener(collapseClick);
            this.shareButton.setOnClickListener(shareClick);
            this.deleteButton.setOnClickListener(deleteClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.addButton.setVisibility(viewModelIsBraceVisibility);
        }
        // A single isSpeaker value drives both buttons, so expand and collapse always get the same
        // visibility.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.expandButton.setVisibility(viewModelIsSpeakerVisibility);
            this.collapseButton.setVisibility(viewModelIsSpeakerVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.shareButton.setVisibility(viewModelIsEnabledVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.deleteButton.setVisibility(viewModelIsBraceShapeVisibility);
        }
    }
}

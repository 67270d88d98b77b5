/*
 * Keeps a settings screen of text fields, a switch, segment views and layout groups in step with a
 * BoxDimensionsViewModel in both directions. Values flow out through executeBindings, which
 * fetches each of 42 LiveData slots from the view model, registers an observer on it, and writes
 * titles, values, placeholders, disabled states, selections and visibilities into the views.
 * Values flow back through nineteen InverseBindingListener fields, each copying one view's current
 * value into a MutableLiveData of the view model. A single long bit mask, guarded by the instance
 * lock, ties the two directions together. Observer callbacks, setViewModel and invalidateAll set
 * bits in it, and executeBindings snapshots and clears the mask so that each pass touches only
 * views whose inputs changed; the listeners themselves are installed only on a full rebind.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;

import com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel;

/**
 * Binds the settings views to the viewModel field inherited from Box3dViewBinding2; the listeners
 * and executeBindings read that field and setViewModel assigns it. The constructor tells the base
 * class to track 42 local field ids, one per observed LiveData slot, numbered 0 to 41.
 */
public class Box3dSettingsBinding extends Box3dViewBinding2  {

    /**
     * Both values are handed to mapBindings as null, so no included layouts and no extra id-only
     * views are collected for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Two-way listeners: push the edited view state back into the view model.
    private InverseBindingListener titleListener = new InverseBindingListener() {
        // Copies the titleField value into the view model's port-inside text. The null checks on
        // the view model and on the returned LiveData mean that an edit made before setViewModel,
        // or while a getter returns null, is dropped rather than stored. Slot 7 in executeBindings
        // observes the same LiveData, so its observer can mark bit 7, and the value is then
        // written back into titleField on the next pass.
        @Override
        public void onChange() {
            String titleFieldValue = titleField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getPortInsideText();
                if (textField != null) {
                    textField.setValue(titleFieldValue);
                }
            }
        }
    };
    private InverseBindingListener enabledListener = new InverseBindingListener() {
        // Copies the switch's checked state into the sealed flag, which is slot 41. In
        // executeBindings that one flag sets both the switch's checked state and secondGroup's
        // visibility, so toggling the switch shows or hides secondGroup after the round trip
        // through the view model.
        @Override
        public void onChange() {
            boolean enabledSwitchIsChecked = enabledSwitch.isChecked();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> flag = viewModel.getSealedFlag();
                if (flag != null) {
                    flag.setValue(enabledSwitchIsChecked);
                }
            }
        }
    };
    private InverseBindingListener modeListener = new InverseBindingListener() {
        // Stores the position from modeSegment.getSelected() as the dimension mode index, which is
        // autoboxed to Integer. Slot 12 reads that same LiveData back and selects the matching
        // segment in modeSegment.
        @Override
        public void onChange() {
            int modeSegmentSelected = modeSegment.getSelected();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> index = viewModel.getDimensionModeIndex();
                if (index != null) {
                    index.setValue(modeSegmentSelected);
                }
            }
        }
    };
    private InverseBindingListener widthListener = new InverseBindingListener() {
        // widthField writes to the inner depth text, and slot 31 reads that LiveData back into
        // widthField. The view model's width text is bound to spacingField instead, so a change to
        // this mapping must be made in both places.
        @Override
        public void onChange() {
            String widthFieldValue = widthField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getInnerDepthText();
                if (textField != null) {
                    textField.setValue(widthFieldValue);
                }
            }
        }
    };
    private InverseBindingListener heightListener = new InverseBindingListener() {
        // heightField writes to the height text; slot 25 reads it back into heightField, whose
        // placeholder and disabled state come separately from the height enabled flag in slot 8.
        @Override
        public void onChange() {
            String heightFieldValue = heightField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getHeightText();
                if (textField != null) {
                    textField.setValue(heightFieldValue);
                }
            }
        }
    };
    private InverseBindingListener depthListener = new InverseBindingListener() {
        // depthField writes to the length text; slot 17 reads it back into depthField, and slot
        // 37, the length enabled flag, controls whether the field is disabled.
        @Override
        public void onChange() {
            String depthFieldValue = depthField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getLengthText();
                if (textField != null) {
                    textField.setValue(depthFieldValue);
                }
            }
        }
    };
    private InverseBindingListener portListener = new InverseBindingListener() {
        // portField writes to the bulk text (slot 13). The field can be hidden through the bulk
        // visible flag in slot 15, but a hidden field still keeps this listener.
        @Override
        public void onChange() {
            String portFieldValue = portField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getBulkText();
                if (textField != null) {
                    textField.setValue(portFieldValue);
                }
            }
        }
    };
    private InverseBindingListener slotListener = new InverseBindingListener() {
        // slotField writes to the wall text (slot 3); its visibility comes from the wall visible
        // flag in slot 2 and its title from slot 16.
        @Override
        public void onChange() {
            String slotFieldValue = slotField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getWallText();
                if (textField != null) {
                    textField.setValue(slotFieldValue);
                }
            }
        }
    };
    private InverseBindingListener holeListener = new InverseBindingListener() {
        // holeField writes to the hole text (slot 4); its visibility comes from slot 20 and its
        // title from slot 0.
        @Override
        public void onChange() {
            String holeFieldValue = holeField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getHoleText();
                if (textField != null) {
                    textField.setValue(holeFieldValue);
                }
            }
        }
    };
    private InverseBindingListener spacingListener = new InverseBindingListener() {
        // spacingField writes to the view model's width text, which slot 27 reads back into
        // spacingField.
        @Override
        public void onChange() {
            String spacingFieldValue = spacingField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getWidthText();
                if (textField != null) {
                    textField.setValue(spacingFieldValue);
                }
            }
        }
    };
    private InverseBindingListener offsetListener = new InverseBindingListener() {
        // offsetField writes to the material text, read back by slot 18; its title comes from the
        // material title in slot 34.
        @Override
        public void onChange() {
            String offsetFieldValue = offsetField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getMaterialText();
                if (textField != null) {
                    textField.setValue(offsetFieldValue);
                }
            }
        }
    };
    private InverseBindingListener tubeListener = new InverseBindingListener() {
        // tubeField writes to the total volume text, which slot 23 reads back into the same field.
        @Override
        public void onChange() {
            String tubeFieldValue = tubeField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getTotalVolumeText();
                if (textField != null) {
                    textField.setValue(tubeFieldValue);
                }
            }
        }
    };
    private InverseBindingListener ventListener = new InverseBindingListener() {
        // ventField writes to the useful volume text, which slot 36 reads back into the same
        // field.
        @Override
        public void onChange() {
            String ventFieldValue = ventField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getUsefulVolumeText();
                if (textField != null) {
                    textField.setValue(ventFieldValue);
                }
            }
        }
    };
    private InverseBindingListener bracingListener = new InverseBindingListener() {
        // bracingField writes to the margin text, which slot 14 reads back into the same field.
        @Override
        public void onChange() {
            String bracingFieldValue = bracingField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getMarginText();
                if (textField != null) {
                    textField.setValue(bracingFieldValue);
                }
            }
        }
    };
    private InverseBindingListener finishListener = new InverseBindingListener() {
        // finishField writes to the iso displacement text, which slot 24 reads back into the same
        // field.
        @Override
        public void onChange() {
            String finishFieldValue = finishField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getIsoDisplacementText();
                if (textField != null) {
                    textField.setValue(finishFieldValue);
                }
            }
        }
    };
    private InverseBindingListener wallModeListener = new InverseBindingListener() {
        // Stores wallModeSegment's selected position as the selected port index (slot 28). This
        // segment is only given a visible state when the port count is above 2.
        @Override
        public void onChange() {
            int wallModeSegmentSelected = wallModeSegment.getSelected();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> index = viewModel.getSelectedPortIndex();
                if (index != null) {
                    index.setValue(wallModeSegmentSelected);
                }
            }
        }
    };
    private InverseBindingListener portModeListener = new InverseBindingListener() {
        // Stores portModeSegment's selected position as the material code (slot 21). Besides
        // reselecting this segment, a new code feeds the driverModeSegment visibility check: with
        // port type 1, only code 0 shows that segment.
        @Override
        public void onChange() {
            int portModeSegmentSelected = portModeSegment.getSelected();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> index = viewModel.getMaterialCode();
                if (index != null) {
                    index.setValue(portModeSegmentSelected);
                }
            }
        }
    };
    private InverseBindingListener driverModeListener = new InverseBindingListener() {
        // Stores driverModeSegment's selected position as the selected unit index, which slot 38
        // feeds back to the same segment.
        @Override
        public void onChange() {
            int driverModeSegmentSelected = driverModeSegment.getSelected();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> index = viewModel.getSelectedUnitIndex();
                if (index != null) {
                    index.setValue(driverModeSegmentSelected);
                }
            }
        }
    };
    private InverseBindingListener notesListener = new InverseBindingListener() {
        // notesField writes to the port length text, which slot 19 reads back into notesField; its
        // title comes from slot 22.
        @Override
        public void onChange() {
            String notesFieldValue = notesField.getValue();
            BoxDimensionsViewModel viewModel = Box3dSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> textField = viewModel.getPortLengthText();
                if (textField != null) {
                    textField.setValue(notesFieldValue);
                }
            }
        }
    };
    // One bit per observed LiveData (0..41), bit 42 for the view model, bit 43 for a full rebind.
    private long dirtyFlags = -1;
    /**
     * Each view is set once in the constructor from the mapBindings array and never reassigned, so
     * the listeners and executeBindings can use these fields without null checks.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.LinearLayout firstGroup;
    private final com.ralderia.classes.views.textinput.TextField titleField;
    private final android.widget.Switch enabledSwitch;
    private final android.widget.LinearLayout secondGroup;
    private final com.ralderia.classes.views.SegmentView modeSegment;
    private final com.ralderia.classes.views.textinput.TextField widthField;
    private final com.ralderia.classes.views.textinput.TextField heightField;
    private final com.ralderia.classes.views.textinput.TextField depthField;
    private final com.ralderia.classes.views.textinput.TextField portField;
    private final com.ralderia.classes.views.textinput.TextField slotField;
    private final com.ralderia.classes.views.textinput.TextField holeField;
    private final com.ralderia.classes.views.textinput.TextField spacingField;
    private final com.ralderia.classes.views.textinput.TextField offsetField;
    private final com.ralderia.classes.views.textinput.TextField tubeField;
    private final com.ralderia.classes.views.textinput.TextField ventField;
    private final com.ralderia.classes.views.textinput.TextField bracingField;
    private final com.ralderia.classes.views.textinput.TextField finishField;
    private final android.widget.LinearLayout thirdGroup;
    private final com.ralderia.classes.views.SegmentView wallModeSegment;
    private final com.ralderia.classes.views.SegmentView portModeSegment;
    private final com.ralderia.classes.views.SegmentView driverModeSegment;
    private final com.ralderia.classes.views.textinput.TextField notesField;

    /**
     * Finds the tagged views under root with mapBindings and passes the resulting array to the
     * private constructor. The count of 23 must exceed the highest index read there, which is 22.
     */
    public Box3dSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to a fixed view type, so the indices must match the layout's binding
     * tags; the order is not the declaration order (spacingField is index 2, titleField index 10).
     * The 42 given to the base class is the number of LiveData slots used by onFieldChange and
     * updateLiveDataRegistration.
     */
    private Box3dSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 42
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag after lookup removes the marker that mapBindings matched on, which
        // leaves each view's tag free. The same step is repeated for every bound view.
        this.scrollView.setTag(null);
        this.firstGroup = (android.widget.LinearLayout) bindings[1];
        this.firstGroup.setTag(null);
        this.titleField = (com.ralderia.classes.views.textinput.TextField) bindings[10];
        this.titleField.setTag(null);
        this.enabledSwitch = (android.widget.Switch) bindings[11];
        this.enabledSwitch.setTag(null);
        this.secondGroup = (android.widget.LinearLayout) bindings[12];
        this.secondGroup.setTag(null);
        this.modeSegment = (com.ralderia.classes.views.SegmentView) bindings[13];
        this.modeSegment.setTag(null);
        this.widthField = (com.ralderia.classes.views.textinput.TextField) bindings[14];
        this.widthField.setTag(null);
        this.heightField = (com.ralderia.classes.views.textinput.TextField) bindings[15];
        this.heightField.setTag(null);
        this.depthField = (com.ralderia.classes.views.textinput.TextField) bindings[16];
        this.depthField.setTag(null);
        this.portField = (com.ralderia.classes.views.textinput.TextField) bindings[17];
        this.portField.setTag(null);
        this.slotField = (com.ralderia.classes.views.textinput.TextField) bindings[18];
        this.slotField.setTag(null);
        this.holeField = (com.ralderia.classes.views.textinput.TextField) bindings[19];
        this.holeField.setTag(null);
        this.spacingField = (com.ralderia.classes.views.textinput.TextField) bindings[2];
        this.spacingField.setTag(null);
        this.offsetField = (com.ralderia.classes.views.textinput.TextField) bindings[20];
        this.offsetField.setTag(null);
        this.tubeField = (com.ralderia.classes.views.textinput.TextField) bindings[21];
        this.tubeField.setTag(null);
        this.ventField = (com.ralderia.classes.views.textinput.TextField) bindings[22];
        this.ventField.setTag(null);
        this.bracingField = (com.ralderia.classes.views.textinput.TextField) bindings[3];
        this.bracingField.setTag(null);
        this.finishField = (com.ralderia.classes.views.textinput.TextField) bindings[4];
        this.finishField.setTag(null);
        this.thirdGroup = (android.widget.LinearLayout) bindings[5];
        this.thirdGroup.setTag(null);
        this.wallModeSegment = (com.ralderia.classes.views.SegmentView) bindings[6];
        this.wallModeSegment.setTag(null);
        this.portModeSegment = (com.ralderia.classes.views.SegmentView) bindings[7];
        this.portModeSegment.setTag(null);
        this.driverModeSegment = (com.ralderia.classes.views.SegmentView) bindings[8];
        this.driverModeSegment.setTag(null);
        this.notesField = (com.ralderia.classes.views.textinput.TextField) bindings[9];
        this.notesField.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then leaves only the
        // full-rebind bit and requests the first pass, which is also the pass that installs all
        // two-way listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use, so a bit set by a change callback is
        // seen here; any set bit, whichever slot it belongs to, counts as pending.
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
            // Assigns rather than ORs, leaving only bit 43. Every slot's read mask includes bit
            // 43, so every observed value is re-read, and the listener installation block, which
            // tests bit 43 alone, runs again.
            dirtyFlags = 0x80000000000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the pass are merged into one.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on local field id n to the handler that sets bit n of the mask, so field
        // id and bit always agree. Ids outside 0 to 41 fall through to false, and the base class
        // then requests no rebind. The casts are unchecked and only tag the parameter type.
        switch (localFieldId) {
            case 0 :
                return onPrimaryChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onEnabledFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPortChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onNoteChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onRemarkChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onUnitChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onSpacingChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onValueChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onSlotChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onWidthChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onModeChanged((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onVentChanged((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onSecondaryChanged((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onBracingChanged((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onHeightChanged((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onSuffixChanged((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onDetailChanged((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onHintChanged((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onLockChanged((MutableLiveData<Boolean>) object, fieldId);
            case 21 :
                return onIndexChanged((MutableLiveData<Integer>) object, fieldId);
            case 22 :
                return onLabelChanged((MutableLiveData<String>) object, fieldId);
            case 23 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 24 :
                return onOffsetChanged((MutableLiveData<String>) object, fieldId);
            case 25 :
                return onDepthChanged((MutableLiveData<String>) object, fieldId);
            case 26 :
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 27 :
                return onTubeChanged((MutableLiveData<String>) object, fieldId);
            case 28 :
                return onTertiaryChanged((MutableLiveData<Integer>) object, fieldId);
            case 29 :
                return onGroupChanged((MutableLiveData<String>) object, fieldId);
            case 30 :
                return onSizeChanged((MutableLiveData<String>) object, fieldId);
            case 31 :
                return onAliasChanged((MutableLiveData<String>) object, fieldId);
            case 32 :
                return onFinishChanged((MutableLiveData<String>) object, fieldId);
            case 33 :
                return onCaptionChanged((MutableLiveData<String>) object, fieldId);
            case 34 :
                return onExtraChanged((MutableLiveData<String>) object, fieldId);
            case 35 :
                return onHoleChanged((MutableLiveData<String>) object, fieldId);
            case 36 :
                return onTagChanged((MutableLiveData<String>) object, fieldId);
            case 37 :
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 38 :
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 39 :
                return onPresetChanged((MutableLiveData<Integer>) object, fieldId);
            case 40 :
                return onSelectedChanged((MutableLiveData<Integer>) object, fieldId);
            case 41 :
                return onDriverChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onTitleChanged(MutableLiveData<String> TextField, int fieldId) {
        // Bit 13 is slot 13, the bulk text, which the next pass writes into portField. Only
        // fieldId 0 sets the bit and returns true, which lets the base class request a rebind; any
        // other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            // The OR is done under the instance lock that executeBindings uses to snapshot and
            // clear the mask, so a bit set while a pass is running stays in the field for the
            // following pass.
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is slot 9, the bulk title, which the next pass writes as portField's title.
     */
    private boolean onWidthChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 is slot 15, the bulk visible flag, which sets portField's visibility.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> Switch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is slot 3, the wall text, which becomes slotField's value.
     */
    private boolean onNoteChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 is slot 16, the wall title, which becomes slotField's title.
     */
    private boolean onHeightChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is slot 2, the wall visible flag, which sets slotField's visibility.
     */
    private boolean onPortChanged(MutableLiveData<Boolean> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 is slot 10, the port count, which sets the visibility of both thirdGroup and
     * wallModeSegment.
     */
    private boolean onModeChanged(MutableLiveData<Integer> SegmentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 is slot 25, the height text, which becomes heightField's value.
     */
    private boolean onDepthChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is slot 8, the height enabled flag, which sets heightField's placeholder and disabled
     * state together.
     */
    private boolean onSlotChanged(MutableLiveData<Boolean> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 is slot 35, the height title, which becomes heightField's title.
     */
    private boolean onHoleChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 is slot 24, the iso displacement text, which becomes finishField's value.
     */
    private boolean onOffsetChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 is slot 6, the iso displacement title, which becomes finishField's title.
     */
    private boolean onSpacingChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 is slot 27, the width text, which becomes spacingField's value.
     */
    private boolean onTubeChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 is slot 11, the width title, which becomes spacingField's title.
     */
    private boolean onVentChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is slot 14, the margin text, which becomes bracingField's value.
     */
    private boolean onBracingChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 is slot 32, the margin title, which becomes bracingField's title.
     */
    private boolean onFinishChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 is slot 17, the length text, which becomes depthField's value.
     */
    private boolean onSuffixChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 is slot 37, the length enabled flag, which sets depthField's placeholder and disabled
     * state.
     */
    private boolean onFlagChanged(MutableLiveData<Boolean> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 is slot 5, the length title, which becomes depthField's title.
     */
    private boolean onUnitChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41 is slot 41, the sealed flag, which drives both the switch's checked state and
     * secondGroup's visibility.
     */
    private boolean onDriverChanged(MutableLiveData<Boolean> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 is slot 7, the port inside text, which becomes titleField's value.
     */
    private boolean onValueChanged(MutableLiveData<String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 is slot 33, the port inside title, which becomes titleField's title.
     */
    private boolean onCaptionChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 is slot 19, the port length text, which becomes notesField's value.
     */
    private boolean onHintChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 is slot 22, the port length title, which becomes notesField's title.
     */
    private boolean onLabelChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 is slot 21, the material code. It reselects portModeSegment, and because bit 21 is
     * also in the port-type mask, it makes the next pass recompute driverModeSegment's visibility.
     */
    private boolean onIndexChanged(MutableLiveData<Integer> ImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 is slot 38, the selected unit index, which selects the segment in driverModeSegment.
     */
    private boolean onCountChanged(MutableLiveData<Integer> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40 is slot 40, the port type, which sets the visibility of portModeSegment and, together
     * with the material code, of driverModeSegment.
     */
    private boolean onSelectedChanged(MutableLiveData<Integer> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 is slot 20, the hole visible flag, which sets holeField's visibility.
     */
    private boolean onLockChanged(MutableLiveData<Boolean> ImageButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39 is slot 39, the enclosure type, which decides firstGroup's visibility.
     */
    private boolean onPresetChanged(MutableLiveData<Integer> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 is slot 23, the total volume text, which becomes tubeField's value.
     */
    private boolean onNameChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 is slot 26, the total volume title, which becomes tubeField's title.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 is slot 36, the useful volume text, which becomes ventField's value.
     */
    private boolean onTagChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 is slot 29, the useful volume title, which becomes ventField's title.
     */
    private boolean onGroupChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 is slot 31, the inner depth text, which becomes widthField's value.
     */
    private boolean onAliasChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is slot 1, the inner depth enabled flag, which sets widthField's placeholder and
     * disabled state.
     */
    private boolean onEnabledFlagChanged(MutableLiveData<Boolean> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 is slot 30, the inner depth title, which becomes widthField's title.
     */
    private boolean onSizeChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 is slot 18, the material text, which becomes offsetField's value.
     */
    private boolean onDetailChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 is slot 34, the material title, which becomes offsetField's title.
     */
    private boolean onExtraChanged(MutableLiveData<String> LabelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is slot 4, the hole text, which becomes holeField's value.
     */
    private boolean onRemarkChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0 is slot 0, the hole title, which becomes holeField's title.
     */
    private boolean onPrimaryChanged(MutableLiveData<String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 is slot 12, the dimension mode index, which selects the segment in modeSegment.
     */
    private boolean onSecondaryChanged(MutableLiveData<Integer> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 is slot 28, the selected port index, which selects the segment in wallModeSegment.
     */
    private boolean onTertiaryChanged(MutableLiveData<Integer> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the inherited field and sets bit 42, which is in every slot's mask, so
     * the next pass fetches all 42 LiveData from the new model and re-registers each slot. It does
     * not set bit 43, so the listeners are not reinstalled; they read the viewModel field each
     * time they fire, so they write to whichever model is current.
     */
    @Override
    public void setViewModel(BoxDimensionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000000L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // Pushes changed view model values into the views; a full rebind also installs the two-way listeners.
    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. Bits that callbacks set during this pass
        // therefore stay in the field and are handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once for the whole pass. With a null model every slot fetches a null
        // LiveData, so texts become null, flags false and indices 0, and each slot registration is
        // replaced with null.
        BoxDimensionsViewModel viewModel = this.viewModel;
        // Every local is assigned on each path before use, either in its slot block, in that
        // block's else branch, or in the all-clean branch at the end.
        String innerDepthHint;
        LiveData materialCodeData;
        Integer materialCodeValue;
        int sealedVisibility;
        int portModeVisibility;
        String holeTitle;
        String wallText;
        String holeText;
        String lengthTitle;
        String isoDisplacementTitle;
        int wallVisibility;
        String portInsideText;
        int wallModeVisibility;
        int firstGroupVisibility;
        String heightHint;
        String bulkTitle;
        int thirdGroupVisibility;
        String widthTitle;
        int dimensionModeIndex;
        String bulkText;
        String marginText;
        int bulkVisibility;
        String wallTitle;
        String materialText;
        String portLengthText;
        int holeVisibility;
        String portLengthTitle;
        String totalVolumeText;
        String isoDisplacementText;
        String heightText;
        String totalVolumeTitle;
        String widthText;
        int selectedPortIndex;
        String usefulVolumeTitle;
        String innerDepthTitle;
        String innerDepthText;
        String marginTitle;
        String materialTitle;
        String heightTitle;
        boolean lengthDisabled;
        String lengthHint;
        String usefulVolumeText;
        int selectedUnitIndex;
        boolean sealed;
        boolean innerDepthDisabled;
        boolean portTypeOne;
        String lengthText;
        String portInsideTitle;
        boolean heightDisabled;
        int materialCode;
        // Bits 0 to 43 cover every slot plus the view-model and full-rebind bits. When none is
        // set, the else branch gives each local its default and the view writes below all find
        // their bits clear.
        if ((0xfffffffffffL & dirtyFlags) != 0L) {
            // Each slot block follows one pattern: fetch the LiveData from the model (null without
            // one), register it under the slot number so a change sets that slot's bit, then read
            // its current value. The mask is the slot's own bit plus bits 42 and 43, so a new
            // model or a full rebind re-reads it as well.
            if ((dirtyFlags & 0xc0000000001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHoleTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    holeTitle = (String) liveData.getValue();
                } else {
                    holeTitle = null;
                }
            } else {
                holeTitle = null;
            }
            // The result is kept in a local so the branch bit below can be recorded only when this
            // slot was actually read in this pass.
            long innerDepthEnabledDirty = dirtyFlags & 0xc0000000002L;
            if (innerDepthEnabledDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getInnerDepthEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                boolean enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (innerDepthEnabledDirty != 0L) {
                    // Records which branch was taken as bit 47 or 46 on the local copy only; the
                    // field is not touched, so these bits last just for this pass.
                    dirtyFlags |= enabled ? 140737488355328L : 70368744177664L;
                }
                // hint depends on whether the field can be edited
                innerDepthHint = enabled ? "350" : "--";
                // Worked case: enabled true gives placeholder "350" and disabled false; false, or
                // a null value that safeUnbox turns into false, gives "--" and disabled true.
                innerDepthDisabled = ViewDataBinding.safeUnbox(!enabled);
            } else {
                innerDepthDisabled = false;
                innerDepthHint = null;
            }
            if ((dirtyFlags & 0xc0000000004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWallVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // A null model, LiveData or value unboxes to false before VisibilityConverter maps
                // it, so a missing flag is treated the same as false.
                wallVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                // Fallback values like this one are never written to a view, because each view
                // write below tests the same bits that guard the matching read.
                wallVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000000008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWallText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    wallText = (String) liveData.getValue();
                } else {
                    wallText = null;
                }
            } else {
                wallText = null;
            }
            if ((dirtyFlags & 0xc0000000010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHoleText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    holeText = (String) liveData.getValue();
                } else {
                    holeText = null;
                }
            } else {
                holeText = null;
            }
            if ((dirtyFlags & 0xc0000000020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLengthTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    lengthTitle = (String) liveData.getValue();
                } else {
                    lengthTitle = null;
                }
            } else {
                lengthTitle = null;
            }
            if ((dirtyFlags & 0xc0000000040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsoDisplacementTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    isoDisplacementTitle = (String) liveData.getValue();
                } else {
                    isoDisplacementTitle = null;
                }
            } else {
                isoDisplacementTitle = null;
            }
            if ((dirtyFlags & 0xc0000000080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortInsideText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    portInsideText = (String) liveData.getValue();
                } else {
                    portInsideText = null;
                }
            } else {
                portInsideText = null;
            }
            // Same scheme as the inner depth block, applied to heightField's placeholder and
            // disabled state.
            long heightEnabledDirty = dirtyFlags & 0xc0000000100L;
            if (heightEnabledDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeightEnabledFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                boolean enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (heightEnabledDirty != 0L) {
                    // Bits 49 and 48 record the branch on the local copy for this pass only.
                    dirtyFlags |= enabled ? 562949953421312L : 281474976710656L;
                }
                boolean notEnabled = !enabled;
                if (enabled) {
                    heightHint = "350";
                } else {
                    heightHint = "--";
                }
                // Worked case: with the flag null the field gets placeholder "--" and is disabled,
                // exactly as when it is false.
                heightDisabled = ViewDataBinding.safeUnbox(notEnabled);
            } else {
                heightHint = null;
                heightDisabled = false;
            }
            if ((dirtyFlags & 0xc0000000200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBulkTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    bulkTitle = (String) liveData.getValue();
                } else {
                    bulkTitle = null;
                }
            } else {
                bulkTitle = null;
            }
            if ((dirtyFlags & 0xc0000000400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                int portCount = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                // Worked case: a count of 3 passes true for both thirdGroup and wallModeSegment; a
                // count of 2 shows thirdGroup but passes false for wallModeSegment; a count of 0,
                // a negative count or null (unboxed to 0) passes false for both.
                boolean hasPorts = portCount > 0;
                wallModeVisibility = VisibilityConverter.toVisibility(portCount > 2);
                thirdGroupVisibility = VisibilityConverter.toVisibility(hasPorts);
            } else {
                thirdGroupVisibility = 0;
                wallModeVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000000800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWidthTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    widthTitle = (String) liveData.getValue();
                } else {
                    widthTitle = null;
                }
            } else {
                widthTitle = null;
            }
            if ((dirtyFlags & 0xc0000001000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDimensionModeIndex();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                // A null index unboxes to 0, so modeSegment is then set to its first segment.
                dimensionModeIndex = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                dimensionModeIndex = 0;
            }
            if ((dirtyFlags & 0xc0000002000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBulkText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    bulkText = (String) liveData.getValue();
                } else {
                    bulkText = null;
                }
            } else {
                bulkText = null;
            }
            if ((dirtyFlags & 0xc0000004000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMarginText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    marginText = (String) liveData.getValue();
                } else {
                    marginText = null;
                }
            } else {
                marginText = null;
            }
            if ((dirtyFlags & 0xc0000008000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBulkVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                bulkVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                bulkVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000010000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWallTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    wallTitle = (String) liveData.getValue();
                } else {
                    wallTitle = null;
                }
            } else {
                wallTitle = null;
            }
            if ((dirtyFlags & 0xc0000020000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLengthText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    lengthText = (String) liveData.getValue();
                } else {
                    lengthText = null;
                }
            } else {
                lengthText = null;
            }
            if ((dirtyFlags & 0xc0000040000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaterialText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    materialText = (String) liveData.getValue();
                } else {
                    materialText = null;
                }
            } else {
                materialText = null;
            }
            if ((dirtyFlags & 0xc0000080000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortLengthText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    portLengthText = (String) liveData.getValue();
                } else {
                    portLengthText = null;
                }
            } else {
                portLengthText = null;
            }
            if ((dirtyFlags & 0xc0000100000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHoleVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                holeVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                holeVisibility = 0;
            }
            // Unlike the other slots, the LiveData and its boxed value are kept in outer locals so
            // that the port-type-1 step after this block can fall back to them.
            if ((dirtyFlags & 0xc0000200000L) != 0L) {
                if (viewModel != null) {
                    materialCodeData = viewModel.getMaterialCode();
                } else {
                    materialCodeData = null;
                }
                updateLiveDataRegistration(21, materialCodeData);
                if (materialCodeData != null) {
                    materialCodeValue = (Integer) materialCodeData.getValue();
                } else {
                    materialCodeValue = null;
                }
                // A null code unboxes to 0, and portModeSegment's selection then goes to index 0.
                materialCode = ViewDataBinding.safeUnbox(materialCodeValue);
            } else {
                materialCodeValue = null;
                materialCodeData = null;
                materialCode = 0;
            }
            if ((dirtyFlags & 0xc0000400000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortLengthTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    portLengthTitle = (String) liveData.getValue();
                } else {
                    portLengthTitle = null;
                }
            } else {
                portLengthTitle = null;
            }
            if ((dirtyFlags & 0xc0000800000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTotalVolumeText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    totalVolumeText = (String) liveData.getValue();
                } else {
                    totalVolumeText = null;
                }
            } else {
                totalVolumeText = null;
            }
            if ((dirtyFlags & 0xc0001000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIsoDisplacementText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    isoDisplacementText = (String) liveData.getValue();
                } else {
                    isoDisplacementText = null;
                }
            } else {
                isoDisplacementText = null;
            }
            if ((dirtyFlags & 0xc0002000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeightText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    heightText = (String) liveData.getValue();
                } else {
                    heightText = null;
                }
            } else {
                heightText = null;
            }
            if ((dirtyFlags & 0xc0004000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTotalVolumeTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    totalVolumeTitle = (String) liveData.getValue();
                } else {
                    totalVolumeTitle = null;
                }
            } else {
                totalVolumeTitle = null;
            }
            if ((dirtyFlags & 0xc0008000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWidthText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                if (liveData != null) {
                    widthText = (String) liveData.getValue();
                } else {
                    widthText = null;
                }
            } else {
                widthText = null;
            }
            if ((dirtyFlags & 0xc0010000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectedPortIndex();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                selectedPortIndex = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                selectedPortIndex = 0;
            }
            if ((dirtyFlags & 0xc0020000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUsefulVolumeTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    usefulVolumeTitle = (String) liveData.getValue();
                } else {
                    usefulVolumeTitle = null;
                }
            } else {
                usefulVolumeTitle = null;
            }
            if ((dirtyFlags & 0xc0040000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getInnerDepthTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(30, liveData);
                if (liveData != null) {
                    innerDepthTitle = (String) liveData.getValue();
                } else {
                    innerDepthTitle = null;
                }
            } else {
                innerDepthTitle = null;
            }
            if ((dirtyFlags & 0xc0080000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getInnerDepthText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(31, liveData);
                if (liveData != null) {
                    innerDepthText = (String) liveData.getValue();
                } else {
                    innerDepthText = null;
                }
            } else {
                innerDepthText = null;
            }
            if ((dirtyFlags & 0xc0100000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMarginTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(32, liveData);
                if (liveData != null) {
                    marginTitle = (String) liveData.getValue();
                } else {
                    marginTitle = null;
                }
            } else {
                marginTitle = null;
            }
            if ((dirtyFlags & 0xc0200000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortInsideTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(33, liveData);
                if (liveData != null) {
                    portInsideTitle = (String) liveData.getValue();
                } else {
                    portInsideTitle = null;
                }
            } else {
                portInsideTitle = null;
            }
            if ((dirtyFlags & 0xc0400000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaterialTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(34, liveData);
                if (liveData != null) {
                    materialTitle = (String) liveData.getValue();
                } else {
                    materialTitle = null;
                }
            } else {
                materialTitle = null;
            }
            if ((dirtyFlags & 0xc0800000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeightTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(35, liveData);
                if (liveData != null) {
                    heightTitle = (String) liveData.getValue();
                } else {
                    heightTitle = null;
                }
            } else {
                heightTitle = null;
            }
            if ((dirtyFlags & 0xc1000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUsefulVolumeText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(36, liveData);
                if (liveData != null) {
                    usefulVolumeText = (String) liveData.getValue();
                } else {
                    usefulVolumeText = null;
                }
            } else {
                usefulVolumeText = null;
            }
            // Same scheme as the inner depth block, applied to depthField.
            long lengthEnabledDirty = dirtyFlags & 0xc2000000000L;
            if (lengthEnabledDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLengthEnabledFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(37, liveData);
                boolean enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (lengthEnabledDirty != 0L) {
                    // Bits 45 and 44 record the branch on the local copy for this pass only.
                    dirtyFlags |= enabled ? 35184372088832L : 17592186044416L;
                }
                if (enabled) {
                    lengthHint = "350";
                } else {
                    lengthHint = "--";
                }
                lengthDisabled = ViewDataBinding.safeUnbox(!enabled);
            } else {
                lengthDisabled = false;
                lengthHint = null;
            }
            if ((dirtyFlags & 0xc4000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectedUnitIndex();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(38, liveData);
                selectedUnitIndex = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                selectedUnitIndex = 0;
            }
            if ((dirtyFlags & 0xc8000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEnclosureType();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(39, liveData);
                // firstGroup is shown only for an enclosure type of exactly 2; a null type unboxes
                // to 0 and counts as not 2.
                firstGroupVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null) == 2);
            } else {
                firstGroupVisibility = 0;
            }
            // The mask covers the port type (bit 40) and the material code (bit 21) as well as
            // bits 42 and 43, because the driver segment's visibility depends on both values.
            long portTypeDirty = dirtyFlags & 0xd0000200000L;
            if (portTypeDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPortType();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(40, liveData);
                // A null port type unboxes to 0, so portTypeOne is false.
                if (ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null) == 1) {
                    portTypeOne = true;
                } else {
                    portTypeOne = false;
                }
                if (portTypeDirty != 0L) {
                    if (portTypeOne) {
                        // Bit 51, set only on the local copy, marks port type 1 and makes the step
                        // after this branch re-read the material code. This matters when only bit
                        // 40 changed: slot 21 was then skipped and materialCode still holds its
                        // default.
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                // portModeSegment's visibility depends on the port type alone, so it is computed
                // only when bit 40, 42 or 43 is set, not when just the material code changed.
                if ((dirtyFlags & 0xd0000000000L) != 0L) {
                    portModeVisibility = VisibilityConverter.toVisibility(portTypeOne);
                } else {
                    portModeVisibility = 0;
                }
            } else {
                portModeVisibility = 0;
                portTypeOne = false;
            }
            if ((dirtyFlags & 0xe0000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSealedFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(41, liveData);
                // One value feeds two views: the switch's checked state and secondGroup's
                // visibility.
                sealed = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                sealedVisibility = VisibilityConverter.toVisibility(sealed);
            } else {
                sealed = false;
                sealedVisibility = 0;
            }
        } else {
            // All-clean branch: the locals get the same defaults as the per-slot else branches,
            // and no registration is changed.
            sealed = false;
            sealedVisibility = 0;
            firstGroupVisibility = 0;
            portInsideTitle = null;
            dimensionModeIndex = 0;
            innerDepthTitle = null;
            innerDepthText = null;
            heightHint = null;
            portInsideText = null;
            innerDepthHint = null;
            innerDepthDisabled = false;
            heightDisabled = false;
            lengthText = null;
            lengthDisabled = false;
            lengthHint = null;
            heightText = null;
            heightTitle = null;
            portTypeOne = false;
            materialCode = 0;
            materialCodeValue = null;
            materialCodeData = null;
            bulkVisibility = 0;
            bulkTitle = null;
            bulkText = null;
            wallTitle = null;
            holeVisibility = 0;
            widthTitle = null;
            widthText = null;
            materialTitle = null;
            materialText = null;
            totalVolumeTitle = null;
            totalVolumeText = null;
            usefulVolumeTitle = null;
            usefulVolumeText = null;
            marginTitle = null;
            marginText = null;
            isoDisplacementText = null;
            thirdGroupVisibility = 0;
            selectedPortIndex = 0;
            portModeVisibility = 0;
            selectedUnitIndex = 0;
            portLengthTitle = null;
            portLengthText = null;
            holeTitle = null;
            wallText = null;
            holeText = null;
            lengthTitle = null;
            isoDisplacementTitle = null;
            wallVisibility = 0;
            wallModeVisibility = 0;
        }
        // the driver mode segment needs the material code too when the port type is 1
        boolean materialCodeZero;
        // Runs only when the port type is 1 in this pass. It fetches the material-code LiveData
        // again and re-registers slot 21, then unboxes its value, falling back to the value read
        // in the slot block when the LiveData is null.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getMaterialCode() : materialCodeData;
            updateLiveDataRegistration(21, liveData);
            materialCode = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : materialCodeValue);
            materialCodeZero = materialCode == 0;
        } else {
            materialCodeZero = false;
        }
        long driverModeVisibilityDirty = dirtyFlags & 0xd0000200000L;
        // Worked case: port type 1 with material code 0 passes true to the converter; port type 1
        // with code 2, or any other port type, passes false. Outside its mask the value stays 0
        // and is not written.
        int driverModeVisibility = driverModeVisibilityDirty != 0L ? VisibilityConverter.toVisibility(portTypeOne ? materialCodeZero : false) : 0;
        if ((dirtyFlags & 0xc8000000000L) != 0L) {
            // From here on, each view is written only when a bit behind its value is set, so views
            // whose inputs did not change are left untouched.
            this.firstGroup.setVisibility(firstGroupVisibility);
        }
        if ((dirtyFlags & 0xc0200000000L) != 0L) {
            this.titleField.setTitle(portInsideTitle);
        }
        if ((dirtyFlags & 0xc0000000080L) != 0L) {
            TextFieldBindingAdapters.setValue(this.titleField, portInsideText);
        }
        // Runs only on a full rebind (bit 43), which invalidateAll sets, including from the
        // constructor; a new view model alone does not repeat it. Each listener is attached once
        // and looks up the current view model every time it fires.
        if ((0x80000000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.bindTextChanged(this.titleField, titleListener);
            // The null stands for no extra checked-change listener, so the switch reports changes
            // only through enabledListener.
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, enabledListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.modeSegment, modeListener);
            TextFieldBindingAdapters.bindTextChanged(this.widthField, widthListener);
            TextFieldBindingAdapters.bindTextChanged(this.heightField, heightListener);
            TextFieldBindingAdapters.bindTextChanged(this.depthField, depthListener);
            TextFieldBindingAdapters.bindTextChanged(this.portField, portListener);
            TextFieldBindingAdapters.bindTextChanged(this.slotField, slotListener);
            TextFieldBindingAdapters.bindTextChanged(this.holeField, holeListener);
            TextFieldBindingAdapters.bindTextChanged(this.spacingField, spacingListener);
            TextFieldBindingAdapters.bindTextChanged(this.offsetField, offsetListener);
            TextFieldBindingAdapters.bindTextChanged(this.tubeField, tubeListener);
            TextFieldBindingAdapters.bindTextChanged(this.ventField, ventListener);
            TextFieldBindingAdapters.bindTextChanged(this.bracingField, bracingListener);
            TextFieldBindingAdapters.bindTextChanged(this.finishField, finishListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.wallModeSegment, wallModeListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.portModeSegment, portModeListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.driverModeSegment, driverModeListener);
            TextFieldBindingAdapters.bindTextChanged(this.notesField, notesListener);
        }
        if ((dirtyFlags & 0xe0000000000L) != 0L) {
            // The switch state and secondGroup's visibility are both driven by the sealed value,
            // so they always change together.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, sealed);
            this.secondGroup.setVisibility(sealedVisibility);
        }
        if ((0xc0000001000L & dirtyFlags) != 0L) {
            SegmentBindingAdapters.setSelectedSegment(this.modeSegment, dimensionModeIndex);
        }
        // The placeholder and the disabled state both come from the inner depth enabled flag in
        // the same slot, so they are written together.
        if ((dirtyFlags & 0xc0000000002L) != 0L) {
            TextFieldBindingAdapters.setPlaceholder(this.widthField, innerDepthHint);
            this.widthField.setDisabled(innerDepthDisabled);
        }
        if ((0xc0040000000L & dirtyFlags) != 0L) {
            this.widthField.setTitle(innerDepthTitle);
        }
        if ((0xc0080000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.widthField, innerDepthText);
        }
        if ((0xc0000000100L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setPlaceholder(this.heightField, heightHint);
            this.heightField.setDisabled(heightDisabled);
        }
        if ((0xc0800000000L & dirtyFlags) != 0L) {
            this.heightField.setTitle(heightTitle);
        }
        if ((0xc0002000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.heightField, heightText);
        }
        if ((0xc2000000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setPlaceholder(this.depthField, lengthHint);
            this.depthField.setDisabled(lengthDisabled);
        }
        if ((dirtyFlags & 0xc0000000020L) != 0L) {
            this.depthField.setTitle(lengthTitle);
        }
        if ((0xc0000020000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.depthField, lengthText);
        }
        if ((0xc0000008000L & dirtyFlags) != 0L) {
            this.portField.setVisibility(bulkVisibility);
        }
        if ((0xc0000000200L & dirtyFlags) != 0L) {
            this.portField.setTitle(bulkTitle);
        }
        if ((0xc0000002000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.portField, bulkText);
        }
        if ((dirtyFlags & 0xc0000000004L) != 0L) {
            this.slotField.setVisibility(wallVisibility);
        }
        if ((0xc0000010000L & dirtyFlags) != 0L) {
            this.slotField.setTitle(wallTitle);
        }
        if ((dirtyFlags & 0xc0000000008L) != 0L) {
            TextFieldBindingAdapters.setValue(this.slotField, wallText);
        }
        if ((0xc0000100000L & dirtyFlags) != 0L) {
            this.holeField.setVisibility(holeVisibility);
        }
        if ((dirtyFlags & 0xc0000000001L) != 0L) {
            this.holeField.setTitle(holeTitle);
        }
        if ((dirtyFlags & 0xc0000000010L) != 0L) {
            TextFieldBindingAdapters.setValue(this.holeField, holeText);
        }
        // spacingField shows the view model's width title and width text, matching the LiveData
        // its listener writes to.
        if ((0xc0000000800L & dirtyFlags) != 0L) {
            this.spacingField.setTitle(widthTitle);
        }
        if ((0xc0008000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.spacingField, widthText);
        }
        // offsetField shows the material title and material text.
        if ((0xc0400000000L & dirtyFlags) != 0L) {
            this.offsetField.setTitle(materialTitle);
        }
        if ((0xc0000040000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.offsetField, materialText);
        }
        // tubeField shows the total volume title and total volume text.
        if ((0xc0004000000L & dirtyFlags) != 0L) {
            this.tubeField.setTitle(totalVolumeTitle);
        }
        if ((0xc0000800000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.tubeField, totalVolumeText);
        }
        // ventField shows the useful volume title and useful volume text.
        if ((0xc0020000000L & dirtyFlags) != 0L) {
            this.ventField.setTitle(usefulVolumeTitle);
        }
        if ((0xc1000000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.ventField, usefulVolumeText);
        }
        // bracingField shows the margin title and margin text.
        if ((0xc0100000000L & dirtyFlags) != 0L) {
            this.bracingField.setTitle(marginTitle);
        }
        if ((0xc0000004000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.bracingField, marginText);
        }
        // finishField shows the iso displacement title and iso displacement text.
        if ((0xc0000000040L & dirtyFlags) != 0L) {
            this.finishField.setTitle(isoDisplacementTitle);
        }
        if ((0xc0001000000L & dirtyFlags) != 0L) {
            TextFieldBindingAdapters.setValue(this.finishField, isoDisplacementText);
        }
        if ((0xc0000000400L & dirtyFlags) != 0L) {
            // Both visibilities come from the port count in slot 10, so they are written under
            // that slot's mask.
            this.thirdGroup.setVisibility(thirdGroupVisibility);
            this.wallModeSegment.setVisibility(wallModeVisibility);
        }
        if ((0xc0010000000L & dirtyFlags) != 0L) {
            SegmentBindingAdapters.setSelectedSegment(this.wallModeSegment, selectedPortIndex);
        }
        if ((0xd0000000000L & dirtyFlags) != 0L) {
            // This is the same bit set that guarded portModeVisibility's computation, so a change
            // to the material code alone never writes a stale 0 here.
            this.portModeSegment.setVisibility(portModeVisibility);
        }
        if ((0xc0000200000L & dirtyFlags) != 0L) {
            // The selection follows the material code, which portModeListener writes back when the
            // user picks a segment.
            SegmentBindingAdapters.setSelectedSegment(this.portModeSegment, materialCode);
        }
        if (driverModeVisibilityDirty != 0L) {
            // Uses the mask saved above, which includes the port type and the material code, so a
            // change in either value refreshes this visibility.
            this.driverModeSegment.setVisibility(driverModeVisibility);
        }
        if ((0xc4000000000L & dirtyFlags) != 0L) {
            // The selection follows the selected unit index, which is the same LiveData that
            // driverModeListener writes to.
            SegmentBindingAdapters.setSelectedSegment(this.driverModeSegment, selectedUnitIndex);
        }
        if ((0xc0000400000L & dirtyFlags) != 0L) {
            // notesField shows the port length title and text; its listener writes to the port
            // length text.
            this.notesField.setTitle(portLengthTitle);
        }
        if ((dirtyFlags & 0xc0000080000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.notesField, portLengthText);
        }
    }
}

/*
 * Binds an enclosure form layout to an EnclosureViewModel in both directions. executeBindings
 * copies the values of 42 observed LiveData into field titles and values, switch states and text,
 * the segment selection, the spinner position and several row visibilities. Inverse listeners
 * carry user edits from the text fields, switches, segment control and spinner back into the
 * matching MutableLiveData. A single long, dirtyFlags, links the two directions: observers,
 * setters and invalidateAll set bits in it, and executeBindings refreshes only the views whose
 * masks those bits hit. Scroll, click and extension-button events reach the handler methods
 * through small listener objects, and those methods call into the view model or the picker
 * callback.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ActionListener;
import com.ralderia.app.bindings.PositionClickListener;
import com.ralderia.app.bindings.TextFieldListener;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.classes.views.Scrollable;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.ProjectGraphViewModel;
import com.ralderia.ui.main.dimens.EnclosureViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FormBinding4 extends ProjectPickerBinding implements TextFieldListener.TextFieldHandler, ViewClickListener.ViewClickHandler, PositionClickListener.PositionClickHandler, ActionListener.ActionHandler {

    /**
     * The layout has no included bindings, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, and each maps to its
        // slot in the 31-entry array that mapBindings fills. Slots 28, 29 and 30 go straight to
        // the superclass as the fragment container and the two buttons, so these three views never
        // get fields in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storiesLine, 28);
        sViewsWithIds.put(R.id.box3dBtn, 29);
        sViewsWithIds.put(R.id.drawingBtn, 30);
    }
    /**
     * Slot 0 of the bindings array. The constructor clears its tag like every other tagged view.
     */
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ExtendedScrollView scrollView;
    @NonNull
    private final TextField titleField;
    @NonNull
    private final TextField subtitleField;
    /**
     * Visibility follows EnclosureSpecs.isStandard on the panel state (id 12). It is set together
     * with segmentControl and passiveRow.
     */
    @NonNull
    private final LinearLayout primaryRow;
    /**
     * Two-way: the selected segment comes from sectionCount (id 26), its visibility comes from
     * isVentedType on the panel state, and segmentListener writes user selections back.
     */
    @NonNull
    private final SegmentView segmentControl;
    @NonNull
    private final TextField nameField;
    @NonNull
    private final TextField descriptionField;
    /**
     * Visibility follows EnclosureSpecs.isPassive on the panel state (id 12).
     */
    @NonNull
    private final LinearLayout passiveRow;
    @NonNull
    private final TextField sizeField;
    @NonNull
    private final TextField colorField;
    @NonNull
    private final TextField weightField;
    /**
     * Checked state is two-way with showAdvanced (id 25), and its text comes from magnetLabel (id
     * 14). Toggling it can change the extra-title visibility when the enclosure is not bandpass.
     */
    @NonNull
    private final Switch enabledSwitch;
    @NonNull
    private final TextField noteField;
    @NonNull
    private final TextField extraField;
    @NonNull
    private final TextField labelField;
    @NonNull
    private final TextField hintField;
    @NonNull
    private final TextField valueField;
    /**
     * Visibility follows the Boolean in getBusy2 (id 0), after null is unboxed to false.
     */
    @NonNull
    private final LinearLayout toggleRow;
    /**
     * Checked state is two-way with doubleMagnet (id 9) and has no bound text.
     */
    @NonNull
    private final Switch visibleSwitch;
    @NonNull
    private final TextField extraTitleField;
    /**
     * Unlike the other TextFields, this one has no inverse listener, so totalDisplacement (id 35)
     * only flows into the view. Its title comes from totalDisplacementLabel (id 19), and its
     * visibility always matches extraTitleField.
     */
    @NonNull
    private final TextField extraTitleSpacer;
    @NonNull
    private final TextField secondaryField;
    @NonNull
    private final TextField tertiaryField;
    @NonNull
    private final TextField quaternaryField;
    /**
     * Visible only while selectedIndex2 (id 39) holds 2.
     */
    @NonNull
    private final LinearLayout footerRow;
    /**
     * Inverse half of the titleField two-way binding. It reads the field's current string and
     * stores it in materialThickness. That LiveData is observed as id 40, so the store marks bit
     * 40, and the next pass writes the same string back into titleField through
     * TextFieldBindingAdapters.setValue.
     */
    private InverseBindingListener titleFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view first, so the value written is whatever the field shows at the moment
            // of the change callback.
            String valueFieldValue = titleField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            // While no view model is set, the edit stays only in the view and nothing is stored. A
            // model set later overwrites the field on its first pass because bit 42 is in the
            // field's value mask.
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelMaterialThickness = pickerViewModelQuaternaryFieldFlag0.getMaterialThickness();
                // pickerViewModel.materialThickness != null
                boolean pickerViewModelMaterialThicknessJavaLangObjectNull = (pickerViewModelMaterialThickness) != (null);
                if (pickerViewModelMaterialThicknessJavaLangObjectNull) {
                    // A null LiveData from the model is skipped the same way, so both null cases
                    // end without an exception or a write.
                    pickerViewModelMaterialThickness.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * Same pattern as titleField. subtitleField edits go to portArea, which executeBindings
     * observes as id 18 and pushes back as the field's value. The field's title comes from the
     * separate portAreaLabel LiveData (id 4).
     */
    private InverseBindingListener subtitleFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = subtitleField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelPortArea = pickerViewModelQuaternaryFieldFlag0.getPortArea();
                // pickerViewModel.portArea != null
                boolean pickerViewModelPortAreaJavaLangObjectNull = (pickerViewModelPortArea) != (null);
                if (pickerViewModelPortAreaJavaLangObjectNull) {
                    pickerViewModelPortArea.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * Two-way partner of setSelectedSegment. The segment index chosen by the user goes into
     * sectionCount (id 26), boxed from int to Integer by setValue's parameter type.
     */
    private InverseBindingListener segmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getSelected returns a primitive int, so this path never stores null. A null only
            // appears when the model's value was never set, and the rebind then unboxes it to 0.
            int sectionCount = segmentControl.getSelected();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<Integer> pickerViewModelSectionCount = pickerViewModelQuaternaryFieldFlag0.getSectionCount();
                // pickerViewModel.sectionCount != null
                boolean pickerViewModelSectionCountJavaLangObjectNull = (pickerViewModelSectionCount) != (null);
                if (pickerViewModelSectionCountJavaLangObjectNull) {
                    pickerViewModelSectionCount.setValue(sectionCount);
                }
            }
        }
    };
    /**
     * nameField edits are stored in resultText (id 2), the same LiveData that fills the field's
     * value. The field's title is fed separately by thicknessDisplay (id 7).
     */
    private InverseBindingListener nameFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = nameField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelResultText = pickerViewModelQuaternaryFieldFlag0.getResultText();
                // pickerViewModel.resultText != null
                boolean pickerViewModelResultTextJavaLangObjectNull = (pickerViewModelResultText) != (null);
                if (pickerViewModelResultTextJavaLangObjectNull) {
                    pickerViewModelResultText.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * descriptionField edits go to portLength (id 6). Its title comes from portLengthLabel (id
     * 32).
     */
    private InverseBindingListener descriptionFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = descriptionField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelPortLength = pickerViewModelQuaternaryFieldFlag0.getPortLength();
                // pickerViewModel.portLength != null
                boolean pickerViewModelPortLengthJavaLangObjectNull = (pickerViewModelPortLength) != (null);
                if (pickerViewModelPortLengthJavaLangObjectNull) {
                    pickerViewModelPortLength.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * sizeField edits go to portDiameter (id 33). Its title comes from portDiameterLabel (id 41).
     */
    private InverseBindingListener sizeFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = sizeField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelPortDiameter = pickerViewModelQuaternaryFieldFlag0.getPortDiameter();
                // pickerViewModel.portDiameter != null
                boolean pickerViewModelPortDiameterJavaLangObjectNull = (pickerViewModelPortDiameter) != (null);
                if (pickerViewModelPortDiameterJavaLangObjectNull) {
                    pickerViewModelPortDiameter.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * colorField edits go to tuningFrequency (id 31). The field's title is fed by cutoutDiameter
     * (id 13), not by a label LiveData of the same name.
     */
    private InverseBindingListener colorFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = colorField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelTuningFrequency = pickerViewModelQuaternaryFieldFlag0.getTuningFrequency();
                // pickerViewModel.tuningFrequency != null
                boolean pickerViewModelTuningFrequencyJavaLangObjectNull = (pickerViewModelTuningFrequency) != (null);
                if (pickerViewModelTuningFrequencyJavaLangObjectNull) {
                    pickerViewModelTuningFrequency.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * weightField edits go to cutoutDepth (id 5). Its title comes from cutoutDepthLabel (id 21).
     */
    private InverseBindingListener weightFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = weightField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelCutoutDepth = pickerViewModelQuaternaryFieldFlag0.getCutoutDepth();
                // pickerViewModel.cutoutDepth != null
                boolean pickerViewModelCutoutDepthJavaLangObjectNull = (pickerViewModelCutoutDepth) != (null);
                if (pickerViewModelCutoutDepthJavaLangObjectNull) {
                    pickerViewModelCutoutDepth.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * Writes the switch state into showAdvanced (id 25). Bit 25 is in both the enabledSwitch
     * checked mask and the panel-state mask. So one toggle re-checks the switch and, unless the
     * enclosure is bandpass, shows or hides both extra-title fields.
     */
    private InverseBindingListener enabledSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean enabledSwitchRequireTrue0False1 = enabledSwitch.isChecked();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<Boolean> pickerViewModelShowAdvanced = pickerViewModelQuaternaryFieldFlag0.getShowAdvanced();
                // pickerViewModel.showAdvanced != null
                boolean pickerViewModelShowAdvancedJavaLangObjectNull = (pickerViewModelShowAdvanced) != (null);
                if (pickerViewModelShowAdvancedJavaLangObjectNull) {
                    pickerViewModelShowAdvanced.setValue(enabledSwitchRequireTrue0False1);
                }
            }
        }
    };
    /**
     * noteField edits go to portDepth (id 30). Its title comes from portDepthLabel (id 8).
     */
    private InverseBindingListener noteFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = noteField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelPortDepth = pickerViewModelQuaternaryFieldFlag0.getPortDepth();
                // pickerViewModel.portDepth != null
                boolean pickerViewModelPortDepthJavaLangObjectNull = (pickerViewModelPortDepth) != (null);
                if (pickerViewModelPortDepthJavaLangObjectNull) {
                    pickerViewModelPortDepth.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * extraField edits go to cutoutWidth (id 38). Its title comes from cutoutWidthLabel (id 11).
     */
    private InverseBindingListener extraFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = extraField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelCutoutWidth = pickerViewModelQuaternaryFieldFlag0.getCutoutWidth();
                // pickerViewModel.cutoutWidth != null
                boolean pickerViewModelCutoutWidthJavaLangObjectNull = (pickerViewModelCutoutWidth) != (null);
                if (pickerViewModelCutoutWidthJavaLangObjectNull) {
                    pickerViewModelCutoutWidth.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * labelField edits go to materialDisplacement (id 15). Its title comes from
     * materialDisplacementLabel (id 34).
     */
    private InverseBindingListener labelFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = labelField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelMaterialDisplacement = pickerViewModelQuaternaryFieldFlag0.getMaterialDisplacement();
                // pickerViewModel.materialDisplacement != null
                boolean pickerViewModelMaterialDisplacementJavaLangObjectNull = (pickerViewModelMaterialDisplacement) != (null);
                if (pickerViewModelMaterialDisplacementJavaLangObjectNull) {
                    pickerViewModelMaterialDisplacement.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * hintField edits go to materialVolume (id 17). The field's title comes from totalVolume (id
     * 22).
     */
    private InverseBindingListener hintFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = hintField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelMaterialVolume = pickerViewModelQuaternaryFieldFlag0.getMaterialVolume();
                // pickerViewModel.materialVolume != null
                boolean pickerViewModelMaterialVolumeJavaLangObjectNull = (pickerViewModelMaterialVolume) != (null);
                if (pickerViewModelMaterialVolumeJavaLangObjectNull) {
                    pickerViewModelMaterialVolume.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * valueField edits go to usefulVolume (id 37). Its title comes from usefulVolumeLabel (id 28).
     */
    private InverseBindingListener valueFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = valueField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelUsefulVolume = pickerViewModelQuaternaryFieldFlag0.getUsefulVolume();
                // pickerViewModel.usefulVolume != null
                boolean pickerViewModelUsefulVolumeJavaLangObjectNull = (pickerViewModelUsefulVolume) != (null);
                if (pickerViewModelUsefulVolumeJavaLangObjectNull) {
                    pickerViewModelUsefulVolume.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * Writes the visibleSwitch state into doubleMagnet (id 9). The switch's checked state is
     * driven from the same LiveData, so the round trip ends with an unchanged state.
     */
    private InverseBindingListener visibleSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean visibleSwitchRequireTrue0False1 = visibleSwitch.isChecked();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<Boolean> pickerViewModelDoubleMagnet = pickerViewModelQuaternaryFieldFlag0.getDoubleMagnet();
                // pickerViewModel.doubleMagnet != null
                boolean pickerViewModelDoubleMagnetJavaLangObjectNull = (pickerViewModelDoubleMagnet) != (null);
                if (pickerViewModelDoubleMagnetJavaLangObjectNull) {
                    pickerViewModelDoubleMagnet.setValue(visibleSwitchRequireTrue0False1);
                }
            }
        }
    };
    /**
     * extraTitleField edits go to displacement (id 29). Its title comes from displacementLabel (id
     * 16). The same field also carries the extension-button listener that runs onPickerChanged.
     */
    private InverseBindingListener extraTitleFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = extraTitleField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelDisplacement = pickerViewModelQuaternaryFieldFlag0.getDisplacement();
                // pickerViewModel.displacement != null
                boolean pickerViewModelDisplacementJavaLangObjectNull = (pickerViewModelDisplacement) != (null);
                if (pickerViewModelDisplacementJavaLangObjectNull) {
                    pickerViewModelDisplacement.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * secondaryField edits go to boxVolume (id 1). The field's title comes from speakerCutout (id
     * 36).
     */
    private InverseBindingListener secondaryFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = secondaryField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelBoxVolume = pickerViewModelQuaternaryFieldFlag0.getBoxVolume();
                // pickerViewModel.boxVolume != null
                boolean pickerViewModelBoxVolumeJavaLangObjectNull = (pickerViewModelBoxVolume) != (null);
                if (pickerViewModelBoxVolumeJavaLangObjectNull) {
                    pickerViewModelBoxVolume.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * tertiaryField edits go to boxDepth (id 27). Its title comes from boxDepthLabel (id 23).
     */
    private InverseBindingListener tertiaryFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = tertiaryField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelBoxDepth = pickerViewModelQuaternaryFieldFlag0.getBoxDepth();
                // pickerViewModel.boxDepth != null
                boolean pickerViewModelBoxDepthJavaLangObjectNull = (pickerViewModelBoxDepth) != (null);
                if (pickerViewModelBoxDepthJavaLangObjectNull) {
                    pickerViewModelBoxDepth.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * quaternaryField edits go to magnetDiameter (id 24). Its title comes from magnetDiameterLabel
     * (id 20).
     */
    private InverseBindingListener quaternaryFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFieldValue = quaternaryField.getValue();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelMagnetDiameter = pickerViewModelQuaternaryFieldFlag0.getMagnetDiameter();
                // pickerViewModel.magnetDiameter != null
                boolean pickerViewModelMagnetDiameterJavaLangObjectNull = (pickerViewModelMagnetDiameter) != (null);
                if (pickerViewModelMagnetDiameterJavaLangObjectNull) {
                    pickerViewModelMagnetDiameter.setValue(valueFieldValue);
                }
            }
        }
    };
    /**
     * Spinner partner of setSelectedItemPosition. The selected position goes into magnetType (id
     * 10), which the next pass uses to select the same item again.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When nothing is selected, Spinner reports AdapterView.INVALID_POSITION (-1), and
            // that -1 is stored in magnetType as is.
            int pickerSpinnerGetSelectedItemPositionInt0 = pickerSpinner.getSelectedItemPosition();
            EnclosureViewModel pickerViewModelQuaternaryFieldFlag0 = pickerViewModel;
            // pickerViewModel != null
            boolean pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull = (pickerViewModelQuaternaryFieldFlag0) != (null);
            if (pickerViewModelQuaternaryFieldFlag0JavaLangObjectNull) {
                MutableLiveData<Integer> pickerViewModelMagnetType = pickerViewModelQuaternaryFieldFlag0.getMagnetType();
                // pickerViewModel.magnetType != null
                boolean pickerViewModelMagnetTypeJavaLangObjectNull = (pickerViewModelMagnetType) != (null);
                if (pickerViewModelMagnetTypeJavaLangObjectNull) {
                    pickerViewModelMagnetType.setValue(pickerSpinnerGetSelectedItemPositionInt0);
                }
            }
        }
    };
    /**
     * Bit layout: bits 0 to 41 are the LiveData ids, bit 42 is a new view model, bit 43 is a new
     * picker callback and bit 44 is invalidateAll. Bits 45 and 46 only ever appear in
     * executeBindings' local copy. The field starts with every bit set, so hasPendingBindings is
     * true until invalidateAll replaces the whole value. After construction, each read or write of
     * the field happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    /**
     * Four forwarding listeners, created once in the constructor. The int given to each picks the
     * handler it calls back into, and the bit-44 pass of executeBindings installs them on the
     * scroll view, extraTitleField and refreshText.
     */
    private final TextField.OnExtButtonClickListener extButtonClickListener;
    private final View.OnClickListener clickListener;
    private final Scrollable.OnBeginScrollListener beginScrollListener;
    private final Scrollable.OnEndScrollListener endScrollListener;

    /**
     * mapBindings walks root and fills a 31-slot array. Tagged views land at their binding index,
     * and the ids in sViewsWithIds land at slots 28 to 30.
     */
    public FormBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * 42 is the number of local field ids the superclass reserves, one per observed LiveData. This
     * matches ids 0 to 41 in onFieldChange and updateLiveDataRegistration.
     */
    private FormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 42
            , (Button) bindings[29]
            , (Button) bindings[30]
            , (TextView) bindings[21]
            , (Spinner) bindings[22]
            , (FragmentContainerView) bindings[28]
        );
        // Each view is cast to the type its slot must hold and has its tag cleared, so the tag
        // mapBindings used to locate it is no longer on the view. A layout change that alters a
        // slot's view type fails here with ClassCastException.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.scrollView = (ExtendedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.titleField = (TextField) bindings[10];
        this.titleField.setTag(null);
        this.subtitleField = (TextField) bindings[11];
        this.subtitleField.setTag(null);
        this.primaryRow = (LinearLayout) bindings[12];
        this.primaryRow.setTag(null);
        this.segmentControl = (SegmentView) bindings[13];
        this.segmentControl.setTag(null);
        this.nameField = (TextField) bindings[14];
        this.nameField.setTag(null);
        this.descriptionField = (TextField) bindings[15];
        this.descriptionField.setTag(null);
        this.passiveRow = (LinearLayout) bindings[16];
        this.passiveRow.setTag(null);
        this.sizeField = (TextField) bindings[17];
        this.sizeField.setTag(null);
        this.colorField = (TextField) bindings[18];
        this.colorField.setTag(null);
        this.weightField = (TextField) bindings[19];
        this.weightField.setTag(null);
        this.enabledSwitch = (Switch) bindings[2];
        this.enabledSwitch.setTag(null);
        this.noteField = (TextField) bindings[20];
        this.noteField.setTag(null);
        this.extraField = (TextField) bindings[23];
        this.extraField.setTag(null);
        this.labelField = (TextField) bindings[24];
        this.labelField.setTag(null);
        this.hintField = (TextField) bindings[25];
        this.hintField.setTag(null);
        this.valueField = (TextField) bindings[26];
        this.valueField.setTag(null);
        this.toggleRow = (LinearLayout) bindings[27];
        this.toggleRow.setTag(null);
        this.visibleSwitch = (Switch) bindings[3];
        this.visibleSwitch.setTag(null);
        this.extraTitleField = (TextField) bindings[4];
        this.extraTitleField.setTag(null);
        this.extraTitleSpacer = (TextField) bindings[5];
        this.extraTitleSpacer.setTag(null);
        this.secondaryField = (TextField) bindings[6];
        this.secondaryField.setTag(null);
        this.tertiaryField = (TextField) bindings[7];
        this.tertiaryField.setTag(null);
        this.quaternaryField = (TextField) bindings[8];
        this.quaternaryField.setTag(null);
        this.footerRow = (LinearLayout) bindings[9];
        this.footerRow.setTag(null);
        // refreshText and pickerSpinner are superclass fields filled by the super call from slots
        // 21 and 22. Their tags are cleared the same way.
        refreshText.setTag(null);
        pickerSpinner.setTag(null);
        // Stores this binding on root, so the binding can be looked up again from the view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // installs them. The ids 1 to 4 are the only link between a listener and its handler
        // method.
        this.extButtonClickListener = new TextFieldListener(this, 3);
        this.clickListener = new ViewClickListener(this, 4);
        this.beginScrollListener = new PositionClickListener(this, 1);
        this.endScrollListener = new ActionListener(this, 2);
        // Sets bit 44 and requests the first rebind, which fills every view, registers every
        // LiveData and installs all listeners.
        invalidateAll();
    }

    /**
     * True while any bit is set, including bit 43, which executeBindings never tests for views. So
     * a setOnPickerChanged call alone still reports pending work until the next pass clears the
     * mask.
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
     * Assigns bit 44 alone instead of OR-ing it in. Every view mask in executeBindings except the
     * bit-45 test includes bit 44 (0x100000000000), so nothing already pending is lost and the
     * next pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 17592186044416L;
        }
        requestRebind();
    }

    /**
     * Called through the observers that updateLiveDataRegistration attached. localFieldId is the
     * id used at registration and picks the markDirty method whose bit number equals that id; for
     * example, id 12 sets 0x1000, which is 1 << 12. The cast must match the LiveData type
     * registered under that id. An id outside 0 to 41 returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty0((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return markDirty1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return markDirty2((MutableLiveData<String>) object, fieldId);
            case 3 :
                return markDirty3((MutableLiveData<String>) object, fieldId);
            case 4 :
                return markDirty4((MutableLiveData<String>) object, fieldId);
            case 5 :
                return markDirty5((MutableLiveData<String>) object, fieldId);
            case 6 :
                return markDirty6((MutableLiveData<String>) object, fieldId);
            case 7 :
                return markDirty7((MutableLiveData<String>) object, fieldId);
            case 8 :
                return markDirty8((MutableLiveData<String>) object, fieldId);
            case 9 :
                return markDirty9((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return markDirty10((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return markDirty11((MutableLiveData<String>) object, fieldId);
            case 12 :
                return markDirty12((MutableLiveData<EnclosureType>) object, fieldId);
            case 13 :
                return markDirty13Str((MutableLiveData<String>) object, fieldId);
            case 14 :
                return markDirty14((MutableLiveData<String>) object, fieldId);
            case 15 :
                return markDirty15((MutableLiveData<String>) object, fieldId);
            case 16 :
                return markDirty16((MutableLiveData<String>) object, fieldId);
            case 17 :
                return markDirty17((MutableLiveData<String>) object, fieldId);
            case 18 :
                return markDirty18((MutableLiveData<String>) object, fieldId);
            case 19 :
                return markDirty19((MutableLiveData<String>) object, fieldId);
            case 20 :
                return markDirty20((MutableLiveData<String>) object, fieldId);
            case 21 :
                return markDirty21((MutableLiveData<String>) object, fieldId);
            case 22 :
                return markDirty22((MutableLiveData<String>) object, fieldId);
            case 23 :
                return markDirty23((MutableLiveData<String>) object, fieldId);
            case 24 :
                return markDirty24((MutableLiveData<String>) object, fieldId);
            case 25 :
                return markDirty25((MutableLiveData<Boolean>) object, fieldId);
            case 26 :
                return markDirty26((MutableLiveData<Integer>) object, fieldId);
            case 27 :
                return markDirty27((MutableLiveData<String>) object, fieldId);
            case 28 :
                return markDirty28((MutableLiveData<String>) object, fieldId);
            case 29 :
                return markDirty29((MutableLiveData<String>) object, fieldId);
            case 30 :
                return markDirty30((MutableLiveData<String>) object, fieldId);
            case 31 :
                return markDirty31((MutableLiveData<String>) object, fieldId);
            case 32 :
                return markDirty32((MutableLiveData<String>) object, fieldId);
            case 33 :
                return markDirty33((MutableLiveData<String>) object, fieldId);
            case 34 :
                return markDirty34((MutableLiveData<String>) object, fieldId);
            case 35 :
                return markDirty35((MutableLiveData<String>) object, fieldId);
            case 36 :
                return markDirty36((MutableLiveData<String>) object, fieldId);
            case 37 :
                return markDirty37((MutableLiveData<String>) object, fieldId);
            case 38 :
                return markDirty38((MutableLiveData<String>) object, fieldId);
            case 39 :
                return markDirty39((MutableLiveData<Integer>) object, fieldId);
            case 40 :
                return markDirty40((MutableLiveData<String>) object, fieldId);
            case 41 :
                return markDirty41((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with field id 0, which is the only id that sets a bit and
     * returns true to ask for a rebind; any other id leaves the mask untouched. Bit 0 drives
     * toggleRow's visibility from busy2.
     */
    private boolean markDirty0(MutableLiveData<Boolean> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 refreshes secondaryField's value from boxVolume.
     */
    private boolean markDirty1(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 refreshes nameField's value from resultText.
     */
    private boolean markDirty2(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 refreshes titleField's title from materialThicknessLabel.
     */
    private boolean markDirty3(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 refreshes subtitleField's title from portAreaLabel.
     */
    private boolean markDirty4(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 refreshes weightField's value from cutoutDepth.
     */
    private boolean markDirty5(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 refreshes descriptionField's value from portLength.
     */
    private boolean markDirty6(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 refreshes nameField's title from thicknessDisplay.
     */
    private boolean markDirty7(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 refreshes noteField's title from portDepthLabel.
     */
    private boolean markDirty8(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 re-checks visibleSwitch from doubleMagnet.
     */
    private boolean markDirty9(MutableLiveData<Boolean> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 reselects the spinner position from magnetType.
     */
    private boolean markDirty10(MutableLiveData<Integer> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 refreshes extraField's title from cutoutWidthLabel.
     */
    private boolean markDirty11(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 re-reads the panel state. That updates the visibilities of primaryRow, segmentControl
     * and passiveRow, and the shared visibility of the two extra-title fields.
     */
    private boolean markDirty12(MutableLiveData<EnclosureType> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 refreshes colorField's title from cutoutDiameter.
     */
    private boolean markDirty13Str(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 refreshes enabledSwitch's text from magnetLabel.
     */
    private boolean markDirty14(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 refreshes labelField's value from materialDisplacement.
     */
    private boolean markDirty15(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 refreshes extraTitleField's title from displacementLabel.
     */
    private boolean markDirty16(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 refreshes hintField's value from materialVolume.
     */
    private boolean markDirty17(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 refreshes subtitleField's value from portArea.
     */
    private boolean markDirty18(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 refreshes extraTitleSpacer's title from totalDisplacementLabel.
     */
    private boolean markDirty19(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 refreshes quaternaryField's title from magnetDiameterLabel.
     */
    private boolean markDirty20(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 refreshes weightField's title from cutoutDepthLabel.
     */
    private boolean markDirty21(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 refreshes hintField's title from totalVolume.
     */
    private boolean markDirty22(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 refreshes tertiaryField's title from boxDepthLabel.
     */
    private boolean markDirty23(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 refreshes quaternaryField's value from magnetDiameter.
     */
    private boolean markDirty24(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 re-checks enabledSwitch from showAdvanced. Because the panel-state mask also contains
     * bit 25, it re-reads the panel state and recomputes the extra-title visibility too.
     */
    private boolean markDirty25(MutableLiveData<Boolean> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 reselects the segment from sectionCount.
     */
    private boolean markDirty26(MutableLiveData<Integer> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 refreshes tertiaryField's value from boxDepth.
     */
    private boolean markDirty27(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 refreshes valueField's title from usefulVolumeLabel.
     */
    private boolean markDirty28(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 refreshes extraTitleField's value from displacement.
     */
    private boolean markDirty29(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 refreshes noteField's value from portDepth.
     */
    private boolean markDirty30(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 refreshes colorField's value from tuningFrequency.
     */
    private boolean markDirty31(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 refreshes descriptionField's title from portLengthLabel. This is the first bit above
     * 31, so the literals from here on need the long suffix to reach the high half of the mask.
     */
    private boolean markDirty32(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 refreshes sizeField's value from portDiameter.
     */
    private boolean markDirty33(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 refreshes labelField's title from materialDisplacementLabel.
     */
    private boolean markDirty34(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 refreshes extraTitleSpacer's value from totalDisplacement, which is a one-way flow.
     */
    private boolean markDirty35(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 refreshes secondaryField's title from speakerCutout.
     */
    private boolean markDirty36(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 refreshes valueField's value from usefulVolume.
     */
    private boolean markDirty37(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 refreshes extraField's value from cutoutWidth.
     */
    private boolean markDirty38(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39 recomputes footerRow's visibility from selectedIndex2.
     */
    private boolean markDirty39(MutableLiveData<Integer> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40 refreshes titleField's value from materialThickness.
     */
    private boolean markDirty40(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41 refreshes sizeField's title from portDiameterLabel. This is the highest LiveData bit,
     * and the next bit up belongs to setPickerViewModel.
     */
    private boolean markDirty41(MutableLiveData<String> u, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the callback that onTextFieldIndex reads at click time. Bit 43 lies outside every
     * mask executeBindings tests, so the rebind requested here changes no view.
     * notifyPropertyChanged(1) reports variable id 1 to anyone observing this binding.
     */
    @Override
    public void setOnPickerChanged(@Nullable Function0<Unit> OnPickerChanged) {
        this.onPickerChanged = OnPickerChanged;
        synchronized(this) {
            dirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 42 is in every LiveData mask, so the next pass re-reads all 42 LiveData from the new
     * model and moves each observer registration onto the new model's LiveData. With null, every
     * registration is given null, and the views receive null text, false, 0 or the false
     * visibility mapping. notifyPropertyChanged(5) reports variable id 5.
     */
    @Override
    public void setPickerViewModel(@Nullable EnclosureViewModel PickerViewModel) {
        this.pickerViewModel = PickerViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The begin-scroll listener (id 1) is routed here, and this sets busy. It does nothing while
     * no view model is set.
     */
    @Override
    public final void onPositionClick(int uiValue) {
        // pickerViewModel
        ProjectGraphViewModel pickerViewModel = this.pickerViewModel;
        // pickerViewModel != null
        boolean pickerViewModelJavaLangObjectNull = (pickerViewModel) != (null);



        // The null test and the call use the same local copy, so a model swapped in between cannot
        // make them see different objects.
        if (pickerViewModelJavaLangObjectNull) {
            pickerViewModel.setBusy(true);
        }
    }

    /**
     * The end-scroll listener (id 2) is routed here, and this clears busy. It does nothing without a
     * view model.
     */
    @Override
    public final void onActionIndex(int callbackArg_0) {
        // pickerViewModel
        ProjectGraphViewModel pickerViewModel = this.pickerViewModel;
        // pickerViewModel != null
        boolean pickerViewModelJavaLangObjectNull = (pickerViewModel) != (null);



        // Paired with onPositionClick, so busy is true only between the begin and end callbacks of
        // one scroll, provided the same model is set for both.
        if (pickerViewModelJavaLangObjectNull) {
            pickerViewModel.setBusy(false);
        }
    }

    /**
     * ViewClickHandler for the listener built with id 4, which the bit-44 pass sets as
     * refreshText's click listener. Neither index nor view is read. With a model set, a click asks
     * it for a delayed refresh; without one, the click is ignored.
     */
    @Override
    public final void onViewClickIndex(int index, View view) {
        // pickerViewModel
        EnclosureViewModel pickerViewModel = this.pickerViewModel;
        // pickerViewModel != null
        boolean pickerViewModelJavaLangObjectNull = (pickerViewModel) != (null);



        if (pickerViewModelJavaLangObjectNull) {
            pickerViewModel.refreshAfterDelay();
        }
    }

    /**
     * TextFieldHandler for the listener built with id 3, which is installed as extraTitleField's
     * extension-button listener. It runs the callback stored by setOnPickerChanged, and a null
     * callback makes the click a no-op.
     */
    @Override
    public final void onTextFieldIndex(int index) {
        // onPickerChanged
        Function0<Unit> onPickerChanged = this.onPickerChanged;
        // onPickerChanged != null
        boolean onPickerChangedJavaLangObjectNull = (onPickerChanged) != (null);



        if (onPickerChangedJavaLangObjectNull) {
            onPickerChanged.invoke();
        }
    }

    /**
     * One rebind pass. It takes and clears the dirty mask, re-reads only the LiveData whose masks
     * it hits and re-registers each under its id, then applies the values under the same masks.
     * Each LiveData mask is its own bit plus bit 42 and bit 44. For example, a boxVolume change
     * sets only 0x2, hits mask 0x140000000002 and updates nothing but secondaryField's value.
     */
    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock. A LiveData change arriving while views are being set
        // marks the already-cleared field and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one model.
        EnclosureViewModel pickerViewModel = this.pickerViewModel;
        // The locals are declared unassigned, and every branch below assigns them, using null,
        // false or 0 where a guard misses. Those defaults never reach a view, because each setter
        // at the end is guarded by the same mask as the computation of its value.
        String nameFieldValue;
        LiveData showAdvancedData;
        Boolean showAdvancedValue;
        String titleFieldValue;
        int toggleRowVisibility;
        String secondaryFieldValue;
        String weightFieldValue;
        String noteFieldTitle;
        int footerRowVisibility;
        boolean doubleMagnet;
        int segmentControlVisibility;
        int primaryRowVisibility;
        String extraFieldTitle;
        int passiveRowVisibility;
        int magnetTypePosition;
        String colorFieldTitle;
        String enabledSwitchText;
        String labelFieldValue;
        String extraTitleFieldTitle;
        String hintFieldValue;
        String subtitleFieldValue;
        String extraTitleSpacerTitle;
        String quaternaryFieldTitle;
        String weightFieldTitle;
        String hintFieldTitle;
        String tertiaryFieldTitle;
        String quaternaryFieldValue;
        String tertiaryFieldValue;
        String valueFieldTitle;
        String extraTitleFieldValue;
        String noteFieldValue;
        String colorFieldValue;
        String sizeFieldValue;
        String labelFieldTitle;
        String extraTitleSpacerValue;
        String secondaryFieldTitle;
        String valueFieldValue;
        String extraFieldValue;
        String sizeFieldTitle;
        String subtitleFieldTitle;
        boolean bandpass;
        String titleFieldTitle;
        int sectionCount;
        String nameFieldTitle;
        String descriptionFieldValue;
        boolean showAdvanced;
        String descriptionFieldTitle;
        // 0x17ffffffffff covers bits 0 to 42 plus bit 44. A pass caused only by bit 43 therefore
        // skips to the else branch.
        if ((dirtyFlags & 0x17ffffffffffL) != 0) {
            // toggleRow visibility. safeUnbox turns a null Boolean (no model, no LiveData or no
            // value yet) into false before toVisibility maps it.
            if ((dirtyFlags & 0x140000000001L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getBusy2();
                } else {
                    liveData = null;
                }
                // Binds id 0 to whatever LiveData is current. Passing null drops the observer on
                // the previous one, so a replaced model's LiveData no longer marks this binding
                // dirty.
                updateLiveDataRegistration(0, liveData);
                toggleRowVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                toggleRowVisibility = 0;
            }
            // Text blocks follow one pattern: fetch from the model, re-register the id, take the
            // value as a String, and fall back to null. The String cast fails at run time if the
            // LiveData holds another type.
            if ((dirtyFlags & 0x140000000002L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getBoxVolume();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    secondaryFieldValue = (String) liveData.getValue();
                } else {
                    secondaryFieldValue = null;
                }
            } else {
                secondaryFieldValue = null;
            }
            // nameField's value comes from resultText, which its own inverse listener also writes.
            if ((dirtyFlags & 0x140000000004L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getResultText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    nameFieldValue = (String) liveData.getValue();
                } else {
                    nameFieldValue = null;
                }
            } else {
                nameFieldValue = null;
            }
            // Label LiveData such as this one feed setTitle only and have no inverse path.
            if ((dirtyFlags & 0x140000000008L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMaterialThicknessLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    titleFieldTitle = (String) liveData.getValue();
                } else {
                    titleFieldTitle = null;
                }
            } else {
                titleFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000000010L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortAreaLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    subtitleFieldTitle = (String) liveData.getValue();
                } else {
                    subtitleFieldTitle = null;
                }
            } else {
                subtitleFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000000020L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getCutoutDepth();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    weightFieldValue = (String) liveData.getValue();
                } else {
                    weightFieldValue = null;
                }
            } else {
                weightFieldValue = null;
            }
            if ((dirtyFlags & 0x140000000040L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortLength();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    descriptionFieldValue = (String) liveData.getValue();
                } else {
                    descriptionFieldValue = null;
                }
            } else {
                descriptionFieldValue = null;
            }
            // nameField's title comes from thicknessDisplay, id 7.
            if ((dirtyFlags & 0x140000000080L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getThicknessDisplay();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    nameFieldTitle = (String) liveData.getValue();
                } else {
                    nameFieldTitle = null;
                }
            } else {
                nameFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000000100L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortDepthLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    noteFieldTitle = (String) liveData.getValue();
                } else {
                    noteFieldTitle = null;
                }
            } else {
                noteFieldTitle = null;
            }
            // A null doubleMagnet unboxes to false, so visibleSwitch shows unchecked until the
            // model holds a value.
            if ((dirtyFlags & 0x140000000200L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getDoubleMagnet();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                doubleMagnet = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                doubleMagnet = false;
            }
            // A null magnetType unboxes to 0, which selects the spinner's first item. A stored -1
            // passes through unchanged.
            if ((dirtyFlags & 0x140000000400L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMagnetType();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                magnetTypePosition = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                magnetTypePosition = 0;
            }
            if ((dirtyFlags & 0x140000000800L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getCutoutWidthLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    extraFieldTitle = (String) liveData.getValue();
                } else {
                    extraFieldTitle = null;
                }
            } else {
                extraFieldTitle = null;
            }
            // 0x140002001000 is bits 44, 42, 25 and 12. The panel state is re-read when it changes
            // and also when showAdvanced changes, because both feed the extra-title visibility
            // computed after this branch.
            long panelStateDirty = dirtyFlags & 0x140002001000L;
            if (panelStateDirty != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPanelState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                EnclosureType panelState;
                if (liveData != null) {
                    panelState = (EnclosureType) liveData.getValue();
                } else {
                    panelState = null;
                }
                // isBandpass gets the raw value, null included. How a null panel state is
                // classified is up to EnclosureSpecs.
                bandpass = EnclosureSpecs.isBandpass(panelState);
                // Records the outcome in the local mask only: bit 46 when bandpass, bit 45
                // otherwise. The bit-45 test after this branch then reads showAdvanced even when
                // id 25 itself did not change.
                if (panelStateDirty != 0) {
                    if (bandpass) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // Row visibilities depend on the panel state alone, so a showAdvanced-only change
                // (bit 25) skips them. The zeros in the else branch go unused because the row
                // setters share this mask.
                if ((dirtyFlags & 0x140000001000L) != 0) {
                    boolean ventedType = EnclosureSpecs.isVentedType(panelState);
                    boolean standard = EnclosureSpecs.isStandard(panelState);
                    boolean passive = EnclosureSpecs.isPassive(panelState);
                    // segmentControl shows for vented types, primaryRow for standard types and
                    // passiveRow for passive types. All three are recomputed together from one
                    // read of the panel state.
                    segmentControlVisibility = VisibilityConverter.toVisibility(ventedType);
                    primaryRowVisibility = VisibilityConverter.toVisibility(standard);
                    passiveRowVisibility = VisibilityConverter.toVisibility(passive);
                } else {
                    passiveRowVisibility = 0;
                    segmentControlVisibility = 0;
                    primaryRowVisibility = 0;
                }
            } else {
                passiveRowVisibility = 0;
                bandpass = false;
                segmentControlVisibility = 0;
                primaryRowVisibility = 0;
            }
            // colorField's title is fed by cutoutDiameter, id 13.
            if ((dirtyFlags & 0x140000002000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getCutoutDiameter();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    colorFieldTitle = (String) liveData.getValue();
                } else {
                    colorFieldTitle = null;
                }
            } else {
                colorFieldTitle = null;
            }
            // magnetLabel becomes the text of enabledSwitch rather than a TextField title.
            if ((dirtyFlags & 0x140000004000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMagnetLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    enabledSwitchText = (String) liveData.getValue();
                } else {
                    enabledSwitchText = null;
                }
            } else {
                enabledSwitchText = null;
            }
            if ((dirtyFlags & 0x140000008000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMaterialDisplacement();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    labelFieldValue = (String) liveData.getValue();
                } else {
                    labelFieldValue = null;
                }
            } else {
                labelFieldValue = null;
            }
            if ((dirtyFlags & 0x140000010000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getDisplacementLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    extraTitleFieldTitle = (String) liveData.getValue();
                } else {
                    extraTitleFieldTitle = null;
                }
            } else {
                extraTitleFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000020000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMaterialVolume();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    hintFieldValue = (String) liveData.getValue();
                } else {
                    hintFieldValue = null;
                }
            } else {
                hintFieldValue = null;
            }
            if ((dirtyFlags & 0x140000040000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortArea();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    subtitleFieldValue = (String) liveData.getValue();
                } else {
                    subtitleFieldValue = null;
                }
            } else {
                subtitleFieldValue = null;
            }
            if ((dirtyFlags & 0x140000080000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getTotalDisplacementLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    extraTitleSpacerTitle = (String) liveData.getValue();
                } else {
                    extraTitleSpacerTitle = null;
                }
            } else {
                extraTitleSpacerTitle = null;
            }
            if ((dirtyFlags & 0x140000100000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMagnetDiameterLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    quaternaryFieldTitle = (String) liveData.getValue();
                } else {
                    quaternaryFieldTitle = null;
                }
            } else {
                quaternaryFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000200000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getCutoutDepthLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    weightFieldTitle = (String) liveData.getValue();
                } else {
                    weightFieldTitle = null;
                }
            } else {
                weightFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000400000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getTotalVolume();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    hintFieldTitle = (String) liveData.getValue();
                } else {
                    hintFieldTitle = null;
                }
            } else {
                hintFieldTitle = null;
            }
            if ((dirtyFlags & 0x140000800000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getBoxDepthLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    tertiaryFieldTitle = (String) liveData.getValue();
                } else {
                    tertiaryFieldTitle = null;
                }
            } else {
                tertiaryFieldTitle = null;
            }
            if ((dirtyFlags & 0x140001000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMagnetDiameter();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    quaternaryFieldValue = (String) liveData.getValue();
                } else {
                    quaternaryFieldValue = null;
                }
            } else {
                quaternaryFieldValue = null;
            }
            // The LiveData and its raw value are kept in outer locals, so the bit-45 step can fall
            // back to them when the model is null.
            if ((dirtyFlags & 0x140002000000L) != 0) {
                if (pickerViewModel != null) {
                    showAdvancedData = pickerViewModel.getShowAdvanced();
                } else {
                    showAdvancedData = null;
                }
                updateLiveDataRegistration(25, showAdvancedData);
                if (showAdvancedData != null) {
                    showAdvancedValue = (Boolean) showAdvancedData.getValue();
                } else {
                    showAdvancedValue = null;
                }
                // A null showAdvanced unboxes to false, which leaves enabledSwitch unchecked.
                showAdvanced = ViewDataBinding.safeUnbox(showAdvancedValue);
            } else {
                showAdvancedValue = null;
                showAdvancedData = null;
                showAdvanced = false;
            }
            // A null sectionCount unboxes to 0, which selects the first segment.
            if ((dirtyFlags & 0x140004000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getSectionCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                sectionCount = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                sectionCount = 0;
            }
            if ((dirtyFlags & 0x140008000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getBoxDepth();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                if (liveData != null) {
                    tertiaryFieldValue = (String) liveData.getValue();
                } else {
                    tertiaryFieldValue = null;
                }
            } else {
                tertiaryFieldValue = null;
            }
            // valueField's title comes from usefulVolumeLabel, id 28.
            if ((dirtyFlags & 0x140010000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getUsefulVolumeLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    valueFieldTitle = (String) liveData.getValue();
                } else {
                    valueFieldTitle = null;
                }
            } else {
                valueFieldTitle = null;
            }
            if ((dirtyFlags & 0x140020000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getDisplacement();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    extraTitleFieldValue = (String) liveData.getValue();
                } else {
                    extraTitleFieldValue = null;
                }
            } else {
                extraTitleFieldValue = null;
            }
            if ((dirtyFlags & 0x140040000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortDepth();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(30, liveData);
                if (liveData != null) {
                    noteFieldValue = (String) liveData.getValue();
                } else {
                    noteFieldValue = null;
                }
            } else {
                noteFieldValue = null;
            }
            // colorField's value comes from tuningFrequency, id 31, and its title from
            // cutoutDiameter, id 13.
            if ((dirtyFlags & 0x140080000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getTuningFrequency();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(31, liveData);
                if (liveData != null) {
                    colorFieldValue = (String) liveData.getValue();
                } else {
                    colorFieldValue = null;
                }
            } else {
                colorFieldValue = null;
            }
            if ((dirtyFlags & 0x140100000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortLengthLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(32, liveData);
                if (liveData != null) {
                    descriptionFieldTitle = (String) liveData.getValue();
                } else {
                    descriptionFieldTitle = null;
                }
            } else {
                descriptionFieldTitle = null;
            }
            if ((dirtyFlags & 0x140200000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortDiameter();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(33, liveData);
                if (liveData != null) {
                    sizeFieldValue = (String) liveData.getValue();
                } else {
                    sizeFieldValue = null;
                }
            } else {
                sizeFieldValue = null;
            }
            if ((dirtyFlags & 0x140400000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMaterialDisplacementLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(34, liveData);
                if (liveData != null) {
                    labelFieldTitle = (String) liveData.getValue();
                } else {
                    labelFieldTitle = null;
                }
            } else {
                labelFieldTitle = null;
            }
            if ((dirtyFlags & 0x140800000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getTotalDisplacement();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(35, liveData);
                if (liveData != null) {
                    extraTitleSpacerValue = (String) liveData.getValue();
                } else {
                    extraTitleSpacerValue = null;
                }
            } else {
                extraTitleSpacerValue = null;
            }
            // secondaryField's title comes from speakerCutout, id 36.
            if ((dirtyFlags & 0x141000000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getSpeakerCutout();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(36, liveData);
                if (liveData != null) {
                    secondaryFieldTitle = (String) liveData.getValue();
                } else {
                    secondaryFieldTitle = null;
                }
            } else {
                secondaryFieldTitle = null;
            }
            if ((dirtyFlags & 0x142000000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getUsefulVolume();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(37, liveData);
                if (liveData != null) {
                    valueFieldValue = (String) liveData.getValue();
                } else {
                    valueFieldValue = null;
                }
            } else {
                valueFieldValue = null;
            }
            if ((dirtyFlags & 0x144000000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getCutoutWidth();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(38, liveData);
                if (liveData != null) {
                    extraFieldValue = (String) liveData.getValue();
                } else {
                    extraFieldValue = null;
                }
            } else {
                extraFieldValue = null;
            }
            // footerRow shows only when selectedIndex2 equals 2. A value of 2 gives
            // toVisibility(true), while 1, or a null value unboxed to 0, gives
            // toVisibility(false).
            if ((dirtyFlags & 0x148000000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getSelectedIndex2();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(39, liveData);
                footerRowVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null) == 2);
            } else {
                footerRowVisibility = 0;
            }
            // The last two blocks use masks 0x150000000000 and 0x160000000000, where bits 40 and
            // 41 sit just below the model bit.
            if ((dirtyFlags & 0x150000000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getMaterialThickness();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(40, liveData);
                if (liveData != null) {
                    titleFieldValue = (String) liveData.getValue();
                } else {
                    titleFieldValue = null;
                }
            } else {
                titleFieldValue = null;
            }
            if ((dirtyFlags & 0x160000000000L) != 0) {
                LiveData liveData;
                if (pickerViewModel != null) {
                    liveData = pickerViewModel.getPortDiameterLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(41, liveData);
                if (liveData != null) {
                    sizeFieldTitle = (String) liveData.getValue();
                } else {
                    sizeFieldTitle = null;
                }
            } else {
                sizeFieldTitle = null;
            }
        } else {
            // Reached when no LiveData, model or invalidate bit is set, as when only bit 43 is
            // set. Every local gets a default, and since every setter guard below also misses, no
            // view changes.
            primaryRowVisibility = 0;
            titleFieldValue = null;
            subtitleFieldValue = null;
            passiveRowVisibility = 0;
            sectionCount = 0;
            descriptionFieldTitle = null;
            segmentControlVisibility = 0;
            nameFieldTitle = null;
            nameFieldValue = null;
            descriptionFieldValue = null;
            subtitleFieldTitle = null;
            titleFieldTitle = null;
            noteFieldValue = null;
            enabledSwitchText = null;
            weightFieldTitle = null;
            colorFieldValue = null;
            colorFieldTitle = null;
            bandpass = false;
            sizeFieldValue = null;
            sizeFieldTitle = null;
            showAdvanced = false;
            showAdvancedValue = null;
            showAdvancedData = null;
            extraFieldTitle = null;
            extraFieldValue = null;
            labelFieldTitle = null;
            labelFieldValue = null;
            hintFieldTitle = null;
            hintFieldValue = null;
            valueFieldTitle = null;
            valueFieldValue = null;
            doubleMagnet = false;
            extraTitleFieldTitle = null;
            extraTitleFieldValue = null;
            extraTitleSpacerTitle = null;
            extraTitleSpacerValue = null;
            secondaryFieldTitle = null;
            tertiaryFieldTitle = null;
            tertiaryFieldValue = null;
            quaternaryFieldTitle = null;
            quaternaryFieldValue = null;
            footerRowVisibility = 0;
            magnetTypePosition = 0;
            toggleRowVisibility = 0;
            secondaryFieldValue = null;
            weightFieldValue = null;
            noteFieldTitle = null;
        }
        // when the enclosure is not a bandpass, the extra title fields follow showAdvanced
        if ((dirtyFlags & 0x200000000000L) != 0) {
            // Re-fetches showAdvanced and re-registers id 25, because a panel-state-only change
            // skips that block. For example, with only bit 12 set and a panel state that is not
            // bandpass, bit 45 is set, showAdvanced is read here, and true shows both extra-title
            // fields. With no model, the locals kept earlier are null, so the result is false.
            LiveData liveData = pickerViewModel != null ? pickerViewModel.getShowAdvanced() : showAdvancedData;
            updateLiveDataRegistration(25, liveData);
            showAdvanced = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : showAdvancedValue);
        }
        // Recomputed from the updated local mask. Bits 45 and 46 lie outside this mask, so the
        // result equals the earlier panel-state mask.
        long panelStateDirty = dirtyFlags & 0x140002001000L;
        int extraTitleVisibility;
        if (panelStateDirty != 0) {
            // A bandpass enclosure forces the extra-title fields to the true mapping. Any other
            // enclosure makes them follow showAdvanced, which enabledSwitch edits through its
            // inverse listener.
            extraTitleVisibility = VisibilityConverter.toVisibility(bandpass ? true : showAdvanced);
        } else {
            extraTitleVisibility = 0;
        }
        // Bit 44 is set only by invalidateAll, so listeners are installed on the first pass and
        // after any later invalidateAll, not on ordinary LiveData changes or a new model.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            this.scrollView.setOnBeginScrollListener(beginScrollListener);
            this.scrollView.setOnEndScrollListener(endScrollListener);
            // bindTextChanged connects each field to its InverseBindingListener. This is what lets
            // field edits reach the model at all.
            TextFieldBindingAdapters.bindTextChanged(this.titleField, titleFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.subtitleField, subtitleFieldListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentControl, segmentListener);
            TextFieldBindingAdapters.bindTextChanged(this.nameField, nameFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.descriptionField, descriptionFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.sizeField, sizeFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.colorField, colorFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.weightField, weightFieldListener);
            // With a null change listener, CompoundButtonBindingAdapter.setListeners installs just
            // a wrapper around the inverse listener, so each toggle only calls its onChange.
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, enabledSwitchListener);
            TextFieldBindingAdapters.bindTextChanged(this.noteField, noteFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.extraField, extraFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.labelField, labelFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.hintField, hintFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.valueField, valueFieldListener);
            CompoundButtonBindingAdapter.setListeners(this.visibleSwitch, null, visibleSwitchListener);
            TextFieldBindingAdapters.bindTextChanged(this.extraTitleField, extraTitleFieldListener);
            // The extension button on extraTitleField reaches onTextFieldIndex through the
            // listener built with id 3.
            this.extraTitleField.setOnExtButtonClickListener(extButtonClickListener);
            TextFieldBindingAdapters.bindTextChanged(this.secondaryField, secondaryFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.tertiaryField, tertiaryFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.quaternaryField, quaternaryFieldListener);
            // A refreshText click reaches onViewClickIndex through the listener built with id 4.
            refreshText.setOnClickListener(clickListener);
            // With null selected and nothing-selected handlers, only spinnerListener runs. It
            // fires on each selection and when the selection clears, writing -1 in that case.
            AdapterViewBindingAdapter.setOnItemSelectedListener(pickerSpinner, null, null, spinnerListener);
        }
        // From here each setter runs under the mask of the LiveData it reads, so one field's title
        // and value update independently. For example, a new portArea (bit 18) rewrites
        // subtitleField's value but not its title.
        if ((dirtyFlags & 0x140000000008L) != 0) {
            this.titleField.setTitle(titleFieldTitle);
        }
        // titleField's value mask uses bit 40 while its title mask uses bit 3.
        if ((dirtyFlags & 0x150000000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.titleField, titleFieldValue);
        }
        if ((dirtyFlags & 0x140000000010L) != 0) {
            this.subtitleField.setTitle(subtitleFieldTitle);
        }
        if ((dirtyFlags & 0x140000040000L) != 0) {
            TextFieldBindingAdapters.setValue(this.subtitleField, subtitleFieldValue);
        }
        // All three rows are applied together, since one panel-state read computes their
        // visibilities.
        if ((dirtyFlags & 0x140000001000L) != 0) {
            this.primaryRow.setVisibility(primaryRowVisibility);
            this.segmentControl.setVisibility(segmentControlVisibility);
            this.passiveRow.setVisibility(passiveRowVisibility);
        }
        if ((dirtyFlags & 0x140004000000L) != 0) {
            // SegmentBindingAdapters.setSelectedSegment receives the unboxed count, so 0 is used
            // when no value is set.
            SegmentBindingAdapters.setSelectedSegment(this.segmentControl, sectionCount);
        }
        if ((dirtyFlags & 0x140000000080L) != 0) {
            this.nameField.setTitle(nameFieldTitle);
        }
        if ((dirtyFlags & 0x140000000004L) != 0) {
            TextFieldBindingAdapters.setValue(this.nameField, nameFieldValue);
        }
        if ((dirtyFlags & 0x140100000000L) != 0) {
            this.descriptionField.setTitle(descriptionFieldTitle);
        }
        if ((dirtyFlags & 0x140000000040L) != 0) {
            TextFieldBindingAdapters.setValue(this.descriptionField, descriptionFieldValue);
        }
        if ((dirtyFlags & 0x160000000000L) != 0) {
            this.sizeField.setTitle(sizeFieldTitle);
        }
        if ((dirtyFlags & 0x140200000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.sizeField, sizeFieldValue);
        }
        if ((dirtyFlags & 0x140000002000L) != 0) {
            this.colorField.setTitle(colorFieldTitle);
        }
        if ((dirtyFlags & 0x140080000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.colorField, colorFieldValue);
        }
        if ((dirtyFlags & 0x140000200000L) != 0) {
            this.weightField.setTitle(weightFieldTitle);
        }
        if ((dirtyFlags & 0x140000000020L) != 0) {
            TextFieldBindingAdapters.setValue(this.weightField, weightFieldValue);
        }
        // The switch's label text and its checked state are driven by different LiveData (ids 14
        // and 25) under separate masks.
        if ((dirtyFlags & 0x140000004000L) != 0) {
            TextViewBindingAdapter.setText(this.enabledSwitch, enabledSwitchText);
        }
        // CompoundButtonBindingAdapter.setChecked skips the call when the state already matches.
        // So an echo of the user's own toggle does not set the switch again.
        if ((dirtyFlags & 0x140002000000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, showAdvanced);
        }
        if ((dirtyFlags & 0x140000000100L) != 0) {
            this.noteField.setTitle(noteFieldTitle);
        }
        if ((dirtyFlags & 0x140040000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.noteField, noteFieldValue);
        }
        if ((dirtyFlags & 0x140000000800L) != 0) {
            this.extraField.setTitle(extraFieldTitle);
        }
        if ((dirtyFlags & 0x144000000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.extraField, extraFieldValue);
        }
        if ((dirtyFlags & 0x140400000000L) != 0) {
            this.labelField.setTitle(labelFieldTitle);
        }
        if ((dirtyFlags & 0x140000008000L) != 0) {
            TextFieldBindingAdapters.setValue(this.labelField, labelFieldValue);
        }
        if ((dirtyFlags & 0x140000400000L) != 0) {
            this.hintField.setTitle(hintFieldTitle);
        }
        if ((dirtyFlags & 0x140000020000L) != 0) {
            TextFieldBindingAdapters.setValue(this.hintField, hintFieldValue);
        }
        if ((dirtyFlags & 0x140010000000L) != 0) {
            this.valueField.setTitle(valueFieldTitle);
        }
        if ((dirtyFlags & 0x142000000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.valueField, valueFieldValue);
        }
        // toggleRow is refreshed on busy2 changes (bit 0), on a new model or on invalidateAll.
        if ((dirtyFlags & 0x140000000001L) != 0) {
            this.toggleRow.setVisibility(toggleRowVisibility);
        }
        // The adapter skips an unchanged state here too, which ends the visibleSwitch to
        // doubleMagnet round trip.
        if ((dirtyFlags & 0x140000000200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.visibleSwitch, doubleMagnet);
        }
        // Both extra-title views always receive the same visibility, applied whenever the panel
        // state, showAdvanced, the model or an invalidate is dirty.
        if (panelStateDirty != 0) {
            this.extraTitleField.setVisibility(extraTitleVisibility);
            this.extraTitleSpacer.setVisibility(extraTitleVisibility);
        }
        if ((dirtyFlags & 0x140000010000L) != 0) {
            this.extraTitleField.setTitle(extraTitleFieldTitle);
        }
        if ((dirtyFlags & 0x140020000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.extraTitleField, extraTitleFieldValue);
        }
        if ((dirtyFlags & 0x140000080000L) != 0) {
            this.extraTitleSpacer.setTitle(extraTitleSpacerTitle);
        }
        // This is the only place extraTitleSpacer gets its value, since no listener writes it
        // back.
        if ((dirtyFlags & 0x140800000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.extraTitleSpacer, extraTitleSpacerValue);
        }
        if ((dirtyFlags & 0x141000000000L) != 0) {
            this.secondaryField.setTitle(secondaryFieldTitle);
        }
        if ((dirtyFlags & 0x140000000002L) != 0) {
            TextFieldBindingAdapters.setValue(this.secondaryField, secondaryFieldValue);
        }
        if ((dirtyFlags & 0x140000800000L) != 0) {
            this.tertiaryField.setTitle(tertiaryFieldTitle);
        }
        if ((dirtyFlags & 0x140008000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.tertiaryField, tertiaryFieldValue);
        }
        if ((dirtyFlags & 0x140000100000L) != 0) {
            this.quaternaryField.setTitle(quaternaryFieldTitle);
        }
        if ((dirtyFlags & 0x140001000000L) != 0) {
            TextFieldBindingAdapters.setValue(this.quaternaryField, quaternaryFieldValue);
        }
        // footerRow is refreshed only through bit 39, the model bit or the invalidate bit.
        if ((dirtyFlags & 0x148000000000L) != 0) {
            this.footerRow.setVisibility(footerRowVisibility);
        }
        // AdapterViewBindingAdapter.setSelectedItemPosition calls setSelection only when the
        // position differs. So storing the spinner's own choice in magnetType does not reselect
        // it.
        if ((dirtyFlags & 0x140000000400L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(pickerSpinner, magnetTypePosition);
        }
    }
}

/*
 * Binds a speaker-design form to the BoxDesignViewModel held in mainViewModel: dozens of LiveData
 * values are pushed into text fields, segment selectors, a seek bar, labels and a list, and user
 * edits are written back through inverse listeners. Changes travel through a 64-bit dirty mask:
 * each observed LiveData owns one bit (0–41), setMainViewModel sets bit 42 and invalidateAll sets
 * bit 43. executeBindings takes a snapshot of the mask, re-reads only the LiveData whose bits are
 * set, and derives extra bits and visibilities from the closed-box, port-tuned, passive-radiator
 * and top-tab flags before writing to views. Button, ext-button and scroll events arrive through
 * indexed listener objects and are routed by index to view-model methods. An included draw-buttons
 * binding shares the view model and lifecycle owner and is bound at the end of each pass.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;
import app.speaker.types.GroupingMode;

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
import com.ralderia.ui.main.design.BoxDesignViewModel;
import com.ralderia.ui.main.design.SpeakerItem;

import java.util.List;

public class ProjectEditBinding extends MainBinding2 implements TextFieldListener.TextFieldHandler, ViewClickListener.ViewClickHandler, PositionClickListener.PositionClickHandler, ActionListener.ActionHandler  {

    /**
     * Describes the one included layout: the view at binding slot 40 (frameTwo) hosts
     * view_project_draw_buttons, whose binding object lands in slot 41 of the 44-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two plain resource ids to slots 42 and 43, so these views are found by id rather than
     * by binding tag; the private constructor hands both slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 44 matches the count given to mapBindings in the public constructor, because both
        // describe the same bindings array with indices 0–43.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(40, 
            new String[] {"view_project_draw_buttons"},
            new int[] {41},
            new int[] {R.layout.view_project_draw_buttons});
        // Slot numbers here must agree with the casts in the private constructor; changing one
        // without the other puts the wrong view into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storiesLine, 42);
        sViewsWithIds.put(R.id.GoToDiscuss, 43);
    }
    // views
    @NonNull
    private final FrameLayout frameContainer;
    /**
     * Visibility follows isClosedBox: it is written together with segmentTwo, eleventhField,
     * twelfthField, textSeven and layoutFive from closedBoxVisibility.
     */
    @NonNull
    private final TextView titleText;
    /**
     * Two-way bound to boxType: the LiveData selects the segment, segmentOneListener writes the
     * user's pick back, and visibility follows the negated closed-box flag.
     */
    @NonNull
    private final SegmentView segmentOne;
    /**
     * Two-way bound to modelType through segmentTwoListener; visibility follows isClosedBox.
     */
    @NonNull
    private final SegmentView segmentTwo;
    /**
     * Edits speakerTitle; visibility follows "open box or passive radiator", and its ext button
     * reaches onSpeakerTitleExtButtonClick through case 4.
     */
    @NonNull
    private final TextField firstField;
    /**
     * Title comes from vasLabel and value from diameter; visibility follows "open box or passive
     * radiator", and its ext button reaches case 5.
     */
    @NonNull
    private final TextField secondField;
    /**
     * Edits sensitivityText; visibility follows "open box or passive radiator", and its ext button
     * reaches case 6.
     */
    @NonNull
    private final TextField thirdField;
    /**
     * Edits reText; visibility is computed separately as "port tuned, or closed with a passive
     * radiator", and its ext button reaches case 7.
     */
    @NonNull
    private final TextField fourthField;
    /**
     * Edits plotText; visibility follows "closed box without passive radiator", and its ext button
     * reaches case 8.
     */
    @NonNull
    private final TextField fifthField;
    /**
     * Title comes from mmsLabel and value from mmsText; visibility follows "closed box without
     * passive radiator", and its ext button reaches case 9.
     */
    @NonNull
    private final TextField sixthField;
    /**
     * Edits capacitanceText; visibility follows "closed box without passive radiator", and its ext
     * button reaches case 10.
     */
    @NonNull
    private final TextField seventhField;
    /**
     * Edits tsText; visibility follows "closed box without passive radiator", and its ext button
     * reaches case 11.
     */
    @NonNull
    private final TextField eighthField;
    /**
     * Title comes from sdText and value from qeText; visibility follows "closed box or port
     * tuned", and its ext button reaches case 12.
     */
    @NonNull
    private final TextField ninthField;
    /**
     * Edits splText; visibility follows "closed box or port tuned", and its ext button reaches
     * case 13.
     */
    @NonNull
    private final TextField tenthField;
    /**
     * Title comes from mmdText and value from qtsText; visibility follows isClosedBox, and its ext
     * button reaches case 14.
     */
    @NonNull
    private final TextField eleventhField;
    /**
     * Edits powerText; visibility follows isClosedBox; no ext-button listener is attached to it.
     */
    @NonNull
    private final TextField twelfthField;
    /**
     * Title comes from vdText and value from fbText; visibility follows "open and port tuned", and
     * its ext button reaches case 15, which calls publishSimpleSpecs.
     */
    @NonNull
    private final TextField thirteenthField;
    /**
     * Title comes from xmaxLabel and value from xmaxText; visibility follows "closed box or port
     * tuned", and its ext button reaches case 16.
     */
    @NonNull
    private final TextField fourteenthField;
    /**
     * Edits fsText; visibility follows "closed box or port tuned"; no ext-button listener is
     * attached to it.
     */
    @NonNull
    private final TextField fifteenthField;
    /**
     * Edits nText; visibility follows "open and port tuned", and its ext button reaches case 17,
     * which calls publishFullSpecs.
     */
    @NonNull
    private final TextField sixteenthField;
    /**
     * Two-way bound to topologyType through segmentThreeListener; its visibility is not bound.
     */
    @NonNull
    private final SegmentView segmentThree;
    /**
     * Visibility follows isPowered; a click asks the view model for the delete confirmation
     * through actionClickListener.
     */
    @NonNull
    private final Button actionButton;
    /**
     * Two-way bound to setupType; visibility follows isTopTab, shared with seventeenthField.
     */
    @NonNull
    private final SegmentView segmentFour;
    /**
     * Title comes from speakerCountLabel and value from splPowerText; visibility follows isTopTab.
     */
    @NonNull
    private final TextField seventeenthField;
    /**
     * Visibility follows "closed box and top tab", shared with layoutOne.
     */
    @NonNull
    private final TextView subtitleText;
    /**
     * Visibility follows "closed box and top tab".
     */
    @NonNull
    private final LinearLayout layoutOne;
    /**
     * Two-way bound to allParallelIndex; the same value decides whether the custom-grouping
     * controls are visible.
     */
    @NonNull
    private final SegmentView segmentFive;
    /**
     * Visibility follows the custom-grouping comparison, together with seekBar and layoutThree.
     */
    @NonNull
    private final LinearLayout layoutTwo;
    /**
     * Text follows channelCount.
     */
    @NonNull
    private final TextView labelOne;
    /**
     * Text follows channelIndex.
     */
    @NonNull
    private final TextView labelTwo;
    /**
     * Max comes from speakerCount, progress from typeIndex, and seekBarListener writes the user's
     * progress back to typeIndex; visibility follows the custom-grouping comparison.
     */
    @NonNull
    private final AppCompatSeekBar seekBar;
    /**
     * Visibility follows the custom-grouping comparison.
     */
    @NonNull
    private final LinearLayout layoutThree;
    /**
     * Visibility follows whether recentSpeakers is non-empty; the list itself goes to the
     * superclass recyclerView.
     */
    @NonNull
    private final LinearLayout layoutFour;
    /**
     * Host of the included draw-buttons layout; it is only tagged and gets no values of its own.
     */
    @NonNull
    private final FrameLayout frameTwo;
    /**
     * Child binding that receives mainViewModel through setMain and is bound at the end of every
     * executeBindings pass.
     */
    @NonNull
    private final ViewProjectDrawButtonsBinding drawButtonsBinding;
    /**
     * Two-way bound to driverTypeIndex through segmentSixListener.
     */
    @NonNull
    private final SegmentView segmentSix;
    /**
     * Visibility follows isClosedBox.
     */
    @NonNull
    private final TextView textSeven;
    /**
     * Visibility follows isClosedBox.
     */
    @NonNull
    private final LinearLayout layoutFive;
    /**
     * Two-way bound to topologySetting through segmentSevenListener.
     */
    @NonNull
    private final SegmentView segmentSeven;
    // listeners
    @Nullable
    private final View.OnClickListener actionClickListener;
    /**
     * Carries case 9 and is attached to sixthField's ext button, leading to onMmsExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener1;
    /**
     * Carries case 10 and is attached to seventhField, leading to onCapacitanceExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener2;
    /**
     * Carries case 6 and is attached to thirdField, leading to onSensitivityExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener3;
    /**
     * Carries case 8 and is attached to fifthField, leading to onPlotExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener4;
    /**
     * Carries case 7 and is attached to fourthField, leading to onReExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener5;
    /**
     * Carries case 13 and is attached to tenthField, leading to onSplExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener6;
    /**
     * Carries case 4 and is attached to firstField, leading to onSpeakerTitleExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener7;
    /**
     * Carries case 16 and is attached to fourteenthField, leading to onXmaxExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener8;
    /**
     * Carries case 17 and is attached to sixteenthField, leading to publishFullSpecs rather than a
     * field-specific handler.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener9;
    /**
     * Carries case 5 and is attached to secondField, leading to onDiameterExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener10;
    /**
     * Carries case 11 and is attached to eighthField, leading to onTsExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener11;
    /**
     * Carries case 14 and is attached to eleventhField, leading to onQtsExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener12;
    /**
     * Carries case 12 and is attached to ninthField, leading to onQeExtButtonClick.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener13;
    /**
     * Carries case 15 and is attached to thirteenthField, leading to publishSimpleSpecs.
     */
    @Nullable
    private final TextField.OnExtButtonClickListener clearListener14;
    /**
     * Installed on scrollView as the scroll-begin callback; it ends in onPositionClick, which
     * marks the view model busy.
     */
    @Nullable
    private final Scrollable.OnBeginScrollListener scrollBeginListener;
    /**
     * Installed on scrollView as the scroll-end callback; it ends in onActionIndex, which clears
     * the busy flag.
     */
    @Nullable
    private final Scrollable.OnEndScrollListener scrollEndListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener segmentOneListener = new InverseBindingListener() {
        // Runs when the user picks a segment in segmentOne and copies getSelected() into boxType.
        // The write reaches onValueChanged3, sets bit 3 (0x8), and the next pass pushes the same
        // index back into segmentOne.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getBoxType()
            MutableLiveData<Integer> mainViewModelBoxType = null;
            // Inverse of segmentOne.getSelected()
            int segmentOneSelected = segmentOne.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getBoxType() != null
            boolean mainViewModelBoxTypeJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            // A null view model or a null LiveData drops the edit without an error, so input made
            // before setMainViewModel is lost rather than buffered.
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelBoxType = mainViewModel.getBoxType();

                mainViewModelBoxTypeJavaLangObjectNull = (mainViewModelBoxType) != (null);
                if (mainViewModelBoxTypeJavaLangObjectNull) {
                    // setValue is LiveData's main-thread setter, so this callback relies on being
                    // invoked from the widget's UI-thread listener.
                    mainViewModelBoxType.setValue(((int) (segmentOneSelected)));
                }
            }
        }
    };
    private InverseBindingListener segmentTwoListener = new InverseBindingListener() {
        // Copies segmentTwo's selected index into modelType; that change sets bit 41
        // (0x20000000000) and is echoed back to segmentTwo on the next pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getModelType()
            MutableLiveData<Integer> mainViewModelModelType = null;
            // Inverse of segmentTwo.getSelected()
            int segmentTwoSelected = segmentTwo.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getModelType() != null
            boolean mainViewModelModelTypeJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelModelType = mainViewModel.getModelType();

                mainViewModelModelTypeJavaLangObjectNull = (mainViewModelModelType) != (null);
                if (mainViewModelModelTypeJavaLangObjectNull) {
                    mainViewModelModelType.setValue(((int) (segmentTwoSelected)));
                }
            }
        }
    };
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        // Copies firstField's text into speakerTitle; the resulting bit 15 (0x8000) makes the next
        // pass call setValue on firstField with that same text.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getSpeakerTitle()
            MutableLiveData<String> mainViewModelSpeakerTitle = null;
            // Inverse of firstField.getValue()
            String firstFieldValue = firstField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getSpeakerTitle() != null
            boolean mainViewModelSpeakerTitleJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelSpeakerTitle = mainViewModel.getSpeakerTitle();

                mainViewModelSpeakerTitleJavaLangObjectNull = (mainViewModelSpeakerTitle) != (null);
                if (mainViewModelSpeakerTitleJavaLangObjectNull) {
                    mainViewModelSpeakerTitle.setValue(((String) (firstFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        // Copies secondField's text into diameter, whose change sets bit 35; secondField's title
        // comes from a different LiveData, vasLabel, and is not written back.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getDiameter()
            MutableLiveData<String> mainViewModelDiameter = null;
            // Inverse of secondField.getValue()
            String secondFieldValue = secondField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getDiameter() != null
            boolean mainViewModelDiameterJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelDiameter = mainViewModel.getDiameter();

                mainViewModelDiameterJavaLangObjectNull = (mainViewModelDiameter) != (null);
                if (mainViewModelDiameterJavaLangObjectNull) {
                    mainViewModelDiameter.setValue(((String) (secondFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        // Copies thirdField's text into sensitivityText, setting bit 31 (0x80000000) for the
        // following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getSensitivityText()
            MutableLiveData<String> mainViewModelSensitivityText = null;
            // Inverse of thirdField.getValue()
            String thirdFieldValue = thirdField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getSensitivityText() != null
            boolean mainViewModelSensitivityTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelSensitivityText = mainViewModel.getSensitivityText();

                mainViewModelSensitivityTextJavaLangObjectNull = (mainViewModelSensitivityText) != (null);
                if (mainViewModelSensitivityTextJavaLangObjectNull) {
                    mainViewModelSensitivityText.setValue(((String) (thirdFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        // Copies fourthField's text into reText, setting bit 5 (0x20) for the following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getReText()
            MutableLiveData<String> mainViewModelReText = null;
            // Inverse of fourthField.getValue()
            String fourthFieldValue = fourthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getReText() != null
            boolean mainViewModelReTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelReText = mainViewModel.getReText();

                mainViewModelReTextJavaLangObjectNull = (mainViewModelReText) != (null);
                if (mainViewModelReTextJavaLangObjectNull) {
                    mainViewModelReText.setValue(((String) (fourthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener fifthFieldListener = new InverseBindingListener() {
        // Copies fifthField's text into plotText, setting bit 21 (0x200000) for the following
        // pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getPlotText()
            MutableLiveData<String> mainViewModelPlotText = null;
            // Inverse of fifthField.getValue()
            String fifthFieldValue = fifthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getPlotText() != null
            boolean mainViewModelPlotTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelPlotText = mainViewModel.getPlotText();

                mainViewModelPlotTextJavaLangObjectNull = (mainViewModelPlotText) != (null);
                if (mainViewModelPlotTextJavaLangObjectNull) {
                    mainViewModelPlotText.setValue(((String) (fifthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener sixthFieldListener = new InverseBindingListener() {
        // Copies sixthField's text into mmsText, which owns slot 0, so the change sets bit 0
        // (0x1).
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getMmsText()
            MutableLiveData<String> mainViewModelMmsText = null;
            // Inverse of sixthField.getValue()
            String sixthFieldValue = sixthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getMmsText() != null
            boolean mainViewModelMmsTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelMmsText = mainViewModel.getMmsText();

                mainViewModelMmsTextJavaLangObjectNull = (mainViewModelMmsText) != (null);
                if (mainViewModelMmsTextJavaLangObjectNull) {
                    mainViewModelMmsText.setValue(((String) (sixthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener seventhFieldListener = new InverseBindingListener() {
        // Copies seventhField's text into capacitanceText, setting bit 32 (0x100000000) for the
        // following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getCapacitanceText()
            MutableLiveData<String> mainViewModelCapacitanceText = null;
            // Inverse of seventhField.getValue()
            String seventhFieldValue = seventhField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getCapacitanceText() != null
            boolean mainViewModelCapacitanceTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelCapacitanceText = mainViewModel.getCapacitanceText();

                mainViewModelCapacitanceTextJavaLangObjectNull = (mainViewModelCapacitanceText) != (null);
                if (mainViewModelCapacitanceTextJavaLangObjectNull) {
                    mainViewModelCapacitanceText.setValue(((String) (seventhFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener eighthFieldListener = new InverseBindingListener() {
        // Copies eighthField's text into tsText, setting bit 30 (0x40000000) for the following
        // pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getTsText()
            MutableLiveData<String> mainViewModelTsText = null;
            // Inverse of eighthField.getValue()
            String eighthFieldValue = eighthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getTsText() != null
            boolean mainViewModelTsTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelTsText = mainViewModel.getTsText();

                mainViewModelTsTextJavaLangObjectNull = (mainViewModelTsText) != (null);
                if (mainViewModelTsTextJavaLangObjectNull) {
                    mainViewModelTsText.setValue(((String) (eighthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener ninthFieldListener = new InverseBindingListener() {
        // Copies ninthField's text into qeText (slot 2, bit 0x4); the title sdText is bound one
        // way only.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getQeText()
            MutableLiveData<String> mainViewModelQeText = null;
            // Inverse of ninthField.getValue()
            String ninthFieldValue = ninthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getQeText() != null
            boolean mainViewModelQeTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelQeText = mainViewModel.getQeText();

                mainViewModelQeTextJavaLangObjectNull = (mainViewModelQeText) != (null);
                if (mainViewModelQeTextJavaLangObjectNull) {
                    mainViewModelQeText.setValue(((String) (ninthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener tenthFieldListener = new InverseBindingListener() {
        // Copies tenthField's text into splText, setting bit 16 (0x10000) for the following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getSplText()
            MutableLiveData<String> mainViewModelSplText = null;
            // Inverse of tenthField.getValue()
            String tenthFieldValue = tenthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getSplText() != null
            boolean mainViewModelSplTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelSplText = mainViewModel.getSplText();

                mainViewModelSplTextJavaLangObjectNull = (mainViewModelSplText) != (null);
                if (mainViewModelSplTextJavaLangObjectNull) {
                    mainViewModelSplText.setValue(((String) (tenthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener eleventhFieldListener = new InverseBindingListener() {
        // Copies eleventhField's text into qtsText (slot 34); the title mmdText is bound one way
        // only.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getQtsText()
            MutableLiveData<String> mainViewModelQtsText = null;
            // Inverse of eleventhField.getValue()
            String eleventhFieldValue = eleventhField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getQtsText() != null
            boolean mainViewModelQtsTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelQtsText = mainViewModel.getQtsText();

                mainViewModelQtsTextJavaLangObjectNull = (mainViewModelQtsText) != (null);
                if (mainViewModelQtsTextJavaLangObjectNull) {
                    mainViewModelQtsText.setValue(((String) (eleventhFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener twelfthFieldListener = new InverseBindingListener() {
        // Copies twelfthField's text into powerText, setting bit 7 (0x80) for the following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getPowerText()
            MutableLiveData<String> mainViewModelPowerText = null;
            // Inverse of twelfthField.getValue()
            String twelfthFieldValue = twelfthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getPowerText() != null
            boolean mainViewModelPowerTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelPowerText = mainViewModel.getPowerText();

                mainViewModelPowerTextJavaLangObjectNull = (mainViewModelPowerText) != (null);
                if (mainViewModelPowerTextJavaLangObjectNull) {
                    mainViewModelPowerText.setValue(((String) (twelfthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener thirteenthFieldListener = new InverseBindingListener() {
        // Copies thirteenthField's text into fbText (slot 1, bit 0x2); the title vdText is bound
        // one way only.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getFbText()
            MutableLiveData<String> mainViewModelFbText = null;
            // Inverse of thirteenthField.getValue()
            String thirteenthFieldValue = thirteenthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getFbText() != null
            boolean mainViewModelFbTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelFbText = mainViewModel.getFbText();

                mainViewModelFbTextJavaLangObjectNull = (mainViewModelFbText) != (null);
                if (mainViewModelFbTextJavaLangObjectNull) {
                    mainViewModelFbText.setValue(((String) (thirteenthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener fourteenthFieldListener = new InverseBindingListener() {
        // Copies fourteenthField's text into xmaxText, whose read mask 0xd0000000000 is bit 40
        // plus bits 42 and 43.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getXmaxText()
            MutableLiveData<String> mainViewModelXmaxText = null;
            // Inverse of fourteenthField.getValue()
            String fourteenthFieldValue = fourteenthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getXmaxText() != null
            boolean mainViewModelXmaxTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelXmaxText = mainViewModel.getXmaxText();

                mainViewModelXmaxTextJavaLangObjectNull = (mainViewModelXmaxText) != (null);
                if (mainViewModelXmaxTextJavaLangObjectNull) {
                    mainViewModelXmaxText.setValue(((String) (fourteenthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener fifteenthFieldListener = new InverseBindingListener() {
        // Copies fifteenthField's text into fsText, setting bit 29 (0x20000000) for the following
        // pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getFsText()
            MutableLiveData<String> mainViewModelFsText = null;
            // Inverse of fifteenthField.getValue()
            String fifteenthFieldValue = fifteenthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getFsText() != null
            boolean mainViewModelFsTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelFsText = mainViewModel.getFsText();

                mainViewModelFsTextJavaLangObjectNull = (mainViewModelFsText) != (null);
                if (mainViewModelFsTextJavaLangObjectNull) {
                    mainViewModelFsText.setValue(((String) (fifteenthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener sixteenthFieldListener = new InverseBindingListener() {
        // Copies sixteenthField's text into nText, setting bit 26 (0x4000000) for the following
        // pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getNText()
            MutableLiveData<String> mainViewModelNText = null;
            // Inverse of sixteenthField.getValue()
            String sixteenthFieldValue = sixteenthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getNText() != null
            boolean mainViewModelNTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelNText = mainViewModel.getNText();

                mainViewModelNTextJavaLangObjectNull = (mainViewModelNText) != (null);
                if (mainViewModelNTextJavaLangObjectNull) {
                    mainViewModelNText.setValue(((String) (sixteenthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener segmentThreeListener = new InverseBindingListener() {
        // Copies segmentThree's selected index into topologyType, setting bit 38 so segmentThree
        // is re-selected from the stored value.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getTopologyType()
            MutableLiveData<Integer> mainViewModelTopologyType = null;
            // Inverse of segmentThree.getSelected()
            int segmentThreeSelected = segmentThree.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getTopologyType() != null
            boolean mainViewModelTopologyTypeJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelTopologyType = mainViewModel.getTopologyType();

                mainViewModelTopologyTypeJavaLangObjectNull = (mainViewModelTopologyType) != (null);
                if (mainViewModelTopologyTypeJavaLangObjectNull) {
                    mainViewModelTopologyType.setValue(((int) (segmentThreeSelected)));
                }
            }
        }
    };
    private InverseBindingListener segmentFourListener = new InverseBindingListener() {
        // Copies segmentFour's selected index into setupType, setting bit 36 for the following
        // pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getSetupType()
            MutableLiveData<Integer> mainViewModelSetupType = null;
            // Inverse of segmentFour.getSelected()
            int segmentFourSelected = segmentFour.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getSetupType() != null
            boolean mainViewModelSetupTypeJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelSetupType = mainViewModel.getSetupType();

                mainViewModelSetupTypeJavaLangObjectNull = (mainViewModelSetupType) != (null);
                if (mainViewModelSetupTypeJavaLangObjectNull) {
                    mainViewModelSetupType.setValue(((int) (segmentFourSelected)));
                }
            }
        }
    };
    private InverseBindingListener seventeenthFieldListener = new InverseBindingListener() {
        // Copies seventeenthField's text into splPowerText (slot 27); the title speakerCountLabel
        // is bound one way only.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getSplPowerText()
            MutableLiveData<String> mainViewModelSplPowerText = null;
            // Inverse of seventeenthField.getValue()
            String seventeenthFieldValue = seventeenthField.getValue();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getSplPowerText() != null
            boolean mainViewModelSplPowerTextJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelSplPowerText = mainViewModel.getSplPowerText();

                mainViewModelSplPowerTextJavaLangObjectNull = (mainViewModelSplPowerText) != (null);
                if (mainViewModelSplPowerTextJavaLangObjectNull) {
                    mainViewModelSplPowerText.setValue(((String) (seventeenthFieldValue)));
                }
            }
        }
    };
    private InverseBindingListener segmentFiveListener = new InverseBindingListener() {
        // Copies segmentFive's index into allParallelIndex; the resulting bit 24 also re-evaluates
        // whether the custom-grouping controls (layoutTwo, seekBar, layoutThree) are visible.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getAllParallelIndex()
            MutableLiveData<Integer> mainViewModelAllParallelIndex = null;
            // Inverse of segmentFive.getSelected()
            int segmentFiveSelected = segmentFive.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getAllParallelIndex() != null
            boolean mainViewModelAllParallelIndexJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelAllParallelIndex = mainViewModel.getAllParallelIndex();

                mainViewModelAllParallelIndexJavaLangObjectNull = (mainViewModelAllParallelIndex) != (null);
                if (mainViewModelAllParallelIndexJavaLangObjectNull) {
                    mainViewModelAllParallelIndex.setValue(((int) (segmentFiveSelected)));
                }
            }
        }
    };
    private InverseBindingListener seekBarListener = new InverseBindingListener() {
        // Copies the seek bar's progress into typeIndex; the progress is bounded by the max set
        // from speakerCount, so the stored index stays within 0 and that count.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getTypeIndex()
            MutableLiveData<Integer> mainViewModelTypeIndex = null;
            // Inverse of seekBar.getProgress()
            int seekBarProgress = seekBar.getProgress();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getTypeIndex() != null
            boolean mainViewModelTypeIndexJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelTypeIndex = mainViewModel.getTypeIndex();

                mainViewModelTypeIndexJavaLangObjectNull = (mainViewModelTypeIndex) != (null);
                if (mainViewModelTypeIndexJavaLangObjectNull) {
                    mainViewModelTypeIndex.setValue(((int) (seekBarProgress)));
                }
            }
        }
    };
    private InverseBindingListener segmentSixListener = new InverseBindingListener() {
        // Copies segmentSix's selected index into driverTypeIndex, setting bit 9 (0x200) for the
        // following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getDriverTypeIndex()
            MutableLiveData<Integer> mainViewModelDriverTypeIndex = null;
            // Inverse of segmentSix.getSelected()
            int segmentSixSelected = segmentSix.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getDriverTypeIndex() != null
            boolean mainViewModelDriverTypeIndexJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelDriverTypeIndex = mainViewModel.getDriverTypeIndex();

                mainViewModelDriverTypeIndexJavaLangObjectNull = (mainViewModelDriverTypeIndex) != (null);
                if (mainViewModelDriverTypeIndexJavaLangObjectNull) {
                    mainViewModelDriverTypeIndex.setValue(((int) (segmentSixSelected)));
                }
            }
        }
    };
    private InverseBindingListener segmentSevenListener = new InverseBindingListener() {
        // Copies segmentSeven's selected index into topologySetting, setting bit 37 for the
        // following pass.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.getTopologySetting()
            MutableLiveData<Integer> mainViewModelTopologySetting = null;
            // Inverse of segmentSeven.getSelected()
            int segmentSevenSelected = segmentSeven.getSelected();
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.getTopologySetting() != null
            boolean mainViewModelTopologySettingJavaLangObjectNull = false;
            // mainViewModel
            BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelTopologySetting = mainViewModel.getTopologySetting();

                mainViewModelTopologySettingJavaLangObjectNull = (mainViewModelTopologySetting) != (null);
                if (mainViewModelTopologySettingJavaLangObjectNull) {
                    mainViewModelTopologySetting.setValue(((int) (segmentSevenSelected)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills the 44-slot array, using sIncludes for the
     * included layout and sViewsWithIds for plain ids; the private constructor then unpacks it by
     * index.
     */
    public ProjectEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers in the casts below must agree with the layout's tags and with sIncludes and
     * sViewsWithIds; a mismatch shows up as a ClassCastException here.
     */
    private ProjectEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 42 passed up is the number of LiveData observer slots, matching the local field ids
        // 0–41 handled in onFieldChange; slots 43, 2, 5, 1 and 42 become superclass views.
        super(bindingComponent, root, 42
            , (TextView) bindings[43]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (ExtendedScrollView) bindings[1]
            , (FragmentContainerView) bindings[42]
            );
        this.frameContainer = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view; every bound
        // view below gets the same treatment.
        this.frameContainer.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.segmentOne = (SegmentView) bindings[11];
        this.segmentOne.setTag(null);
        this.segmentTwo = (SegmentView) bindings[12];
        this.segmentTwo.setTag(null);
        this.firstField = (TextField) bindings[13];
        this.firstField.setTag(null);
        this.secondField = (TextField) bindings[14];
        this.secondField.setTag(null);
        this.thirdField = (TextField) bindings[15];
        this.thirdField.setTag(null);
        this.fourthField = (TextField) bindings[16];
        this.fourthField.setTag(null);
        this.fifthField = (TextField) bindings[17];
        this.fifthField.setTag(null);
        this.sixthField = (TextField) bindings[18];
        this.sixthField.setTag(null);
        this.seventhField = (TextField) bindings[19];
        this.seventhField.setTag(null);
        this.eighthField = (TextField) bindings[20];
        this.eighthField.setTag(null);
        this.ninthField = (TextField) bindings[21];
        this.ninthField.setTag(null);
        this.tenthField = (TextField) bindings[22];
        this.tenthField.setTag(null);
        this.eleventhField = (TextField) bindings[23];
        this.eleventhField.setTag(null);
        this.twelfthField = (TextField) bindings[24];
        this.twelfthField.setTag(null);
        this.thirteenthField = (TextField) bindings[25];
        this.thirteenthField.setTag(null);
        this.fourteenthField = (TextField) bindings[26];
        this.fourteenthField.setTag(null);
        this.fifteenthField = (TextField) bindings[27];
        this.fifteenthField.setTag(null);
        this.sixteenthField = (TextField) bindings[28];
        this.sixteenthField.setTag(null);
        this.segmentThree = (SegmentView) bindings[29];
        this.segmentThree.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.segmentFour = (SegmentView) bindings[30];
        this.segmentFour.setTag(null);
        this.seventeenthField = (TextField) bindings[31];
        this.seventeenthField.setTag(null);
        this.subtitleText = (TextView) bindings[32];
        this.subtitleText.setTag(null);
        this.layoutOne = (LinearLayout) bindings[33];
        this.layoutOne.setTag(null);
        this.segmentFive = (SegmentView) bindings[34];
        this.segmentFive.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[35];
        this.layoutTwo.setTag(null);
        this.labelOne = (TextView) bindings[36];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[37];
        this.labelTwo.setTag(null);
        this.seekBar = (AppCompatSeekBar) bindings[38];
        this.seekBar.setTag(null);
        this.layoutThree = (LinearLayout) bindings[39];
        this.layoutThree.setTag(null);
        this.layoutFour = (LinearLayout) bindings[4];
        this.layoutFour.setTag(null);
        this.frameTwo = (FrameLayout) bindings[40];
        this.frameTwo.setTag(null);
        this.drawButtonsBinding = (ViewProjectDrawButtonsBinding) bindings[41];
        // setContainedBinding makes this binding the child's container, so a rebind the included
        // binding requests is routed through this binding's schedule.
        setContainedBinding(this.drawButtonsBinding);
        this.segmentSix = (SegmentView) bindings[6];
        this.segmentSix.setTag(null);
        this.textSeven = (TextView) bindings[7];
        this.textSeven.setTag(null);
        this.layoutFive = (LinearLayout) bindings[8];
        this.layoutFive.setTag(null);
        this.segmentSeven = (SegmentView) bindings[9];
        this.segmentSeven.setTag(null);
        // footerText, recyclerView and scrollView are superclass fields filled by the super call,
        // so their tags are cleared here instead of at assignment.
        this.footerText.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        this.clearListener1 = new TextFieldListener(this, 9);
        this.clearListener2 = new TextFieldListener(this, 10);
        // Index 3 is passed, but onViewClickIndex ignores its index and only asks for the delete
        // confirmation.
        this.actionClickListener = new ViewClickListener(this, 3);
        this.clearListener3 = new TextFieldListener(this, 6);
        this.clearListener4 = new TextFieldListener(this, 8);
        this.clearListener5 = new TextFieldListener(this, 7);
        // The scroll-begin slot gets a PositionClickListener with index 1 and the scroll-end slot
        // an ActionListener with index 2; neither handler reads the index.
        this.scrollBeginListener = new PositionClickListener(this, 1);
        this.clearListener6 = new TextFieldListener(this, 13);
        this.clearListener7 = new TextFieldListener(this, 4);
        this.clearListener8 = new TextFieldListener(this, 16);
        this.scrollEndListener = new ActionListener(this, 2);
        this.clearListener9 = new TextFieldListener(this, 17);
        this.clearListener10 = new TextFieldListener(this, 5);
        this.clearListener11 = new TextFieldListener(this, 11);
        this.clearListener12 = new TextFieldListener(this, 14);
        this.clearListener13 = new TextFieldListener(this, 12);
        this.clearListener14 = new TextFieldListener(this, 15);
        // The listeners above must exist before this call, because the pass it schedules sets bit
        // 43, and bit 43 is what attaches them to the views.
        invalidateAll();
    }

    /**
     * Sets only bit 43 (0x80000000000), which is still a full refresh: every slot-read mask in
     * executeBindings includes bit 43, and bit 43 alone attaches the view listeners. The included
     * binding is invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no work, since bit 43 already forces every
                // read that other pending bits would have caused.
                mDirtyFlags = 0x80000000000L;
        }
        drawButtonsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included draw-buttons
     * binding has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks bit 42 (0x40000000000), which is in every slot-read mask, so the next pass re-reads
     * each LiveData from the new model and re-registers the observers. Unlike invalidateAll it
     * does not re-attach view listeners, which read mainViewModel at event time anyway.
     */
    @Override
    public void setMainViewModel(@Nullable BoxDesignViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        // Notifies property-change observers of this binding with id 5 before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwarding the owner keeps the included binding's LiveData observation on the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives observer callbacks: localFieldId is the slot given to updateLiveDataRegistration in
     * executeBindings, and each case casts the object to that slot's LiveData type. A true result
     * makes the base class schedule a rebind; ids outside 0–41 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged0((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onValueChanged1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onValueChanged2((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onValueChanged3((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onValueChanged4((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onValueChanged5((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onValueChanged6((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onValueChanged7((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onValueChanged8((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onValueChanged9((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onValueChanged10((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onValueChanged11((MutableLiveData<List<SpeakerItem>>) object, fieldId);
            case 12 :
                return onValueChanged12((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onValueChanged13((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onValueChanged14((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onValueChanged15((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onValueChanged16((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onValueChanged17((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onValueChanged18((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onValueChanged19((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onValueChanged20((MutableLiveData<Integer>) object, fieldId);
            case 21 :
                return onValueChanged21((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onValueChanged22((MutableLiveData<String>) object, fieldId);
            case 23 :
                return onValueChanged23((MutableLiveData<Boolean>) object, fieldId);
            case 24 :
                return onValueChanged24((MutableLiveData<Integer>) object, fieldId);
            case 25 :
                return onValueChanged25((MutableLiveData<String>) object, fieldId);
            case 26 :
                return onValueChanged26((MutableLiveData<String>) object, fieldId);
            case 27 :
                return onValueChanged27((MutableLiveData<String>) object, fieldId);
            case 28 :
                return onValueChanged28((MutableLiveData<String>) object, fieldId);
            case 29 :
                return onValueChanged29((MutableLiveData<String>) object, fieldId);
            case 30 :
                return onValueChanged30((MutableLiveData<String>) object, fieldId);
            case 31 :
                return onValueChanged31((MutableLiveData<String>) object, fieldId);
            case 32 :
                return onValueChanged32((MutableLiveData<String>) object, fieldId);
            case 33 :
                return onValueChanged33((MutableLiveData<Boolean>) object, fieldId);
            case 34 :
                return onValueChanged34((MutableLiveData<String>) object, fieldId);
            case 35 :
                return onValueChanged35((MutableLiveData<String>) object, fieldId);
            case 36 :
                return onValueChanged36((MutableLiveData<Integer>) object, fieldId);
            case 37 :
                return onValueChanged37((MutableLiveData<Integer>) object, fieldId);
            case 38 :
                return onValueChanged38((MutableLiveData<Integer>) object, fieldId);
            case 39 :
                return onValueChanged39((MutableLiveData<String>) object, fieldId);
            case 40 :
                return onValueChanged40((MutableLiveData<String>) object, fieldId);
            case 41 :
                return onValueChanged41((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is mmsText: sets bit 0 (0x1), so the next pass refreshes sixthField's value only.
     */
    private boolean onValueChanged0(MutableLiveData<String> MainViewModelMmsText, int fieldId) {
        // A LiveData change reports field id 0; any other id leaves the mask untouched and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears
            // mDirtyFlags under the same monitor.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is fbText: sets bit 1 (0x2) and refreshes thirteenthField's value.
     */
    private boolean onValueChanged1(MutableLiveData<String> MainViewModelFbText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is qeText: sets bit 2 (0x4) and refreshes ninthField's value.
     */
    private boolean onValueChanged2(MutableLiveData<String> MainViewModelQeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is boxType: sets bit 3 (0x8) and re-selects segmentOne.
     */
    private boolean onValueChanged3(MutableLiveData<Integer> MainViewModelBoxType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the LiveData from getSpeakerCountValue: sets bit 4 (0x10), which resets the
     * seek bar's max.
     */
    private boolean onValueChanged4(MutableLiveData<Integer> MainViewModelSpeakerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is reText: sets bit 5 (0x20) and refreshes fourthField's value.
     */
    private boolean onValueChanged5(MutableLiveData<String> MainViewModelReText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is isPowered: sets bit 6 (0x40), which updates actionButton's visibility.
     */
    private boolean onValueChanged6(MutableLiveData<Boolean> MainViewModelIsPowered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is powerText: sets bit 7 (0x80) and refreshes twelfthField's value.
     */
    private boolean onValueChanged7(MutableLiveData<String> MainViewModelPowerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is channelIndex: sets bit 8 (0x100) and updates labelTwo's text.
     */
    private boolean onValueChanged8(MutableLiveData<String> MainViewModelChannelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is driverTypeIndex: sets bit 9 (0x200) and re-selects segmentSix.
     */
    private boolean onValueChanged9(MutableLiveData<Integer> MainViewModelDriverTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is isClosedBox: bit 10 (0x400) appears in the closed-box, top-tab, passive-radiator
     * and port-tuned masks, so one change recomputes the visibility of most of the form.
     */
    private boolean onValueChanged10(MutableLiveData<Boolean> MainViewModelIsClosedBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is recentSpeakers: sets bit 11 (0x800), which resubmits the list and updates
     * layoutFour's visibility.
     */
    private boolean onValueChanged11(MutableLiveData<List<SpeakerItem>> MainViewModelRecentSpeakers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is xmaxLabel: sets bit 12 (0x1000) and updates fourteenthField's title.
     */
    private boolean onValueChanged12(MutableLiveData<String> MainViewModelXmaxLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is sdText: sets bit 13 (0x2000) and updates ninthField's title.
     */
    private boolean onValueChanged13(MutableLiveData<String> MainViewModelSdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is mmsLabel: sets bit 14 (0x4000) and updates sixthField's title.
     */
    private boolean onValueChanged14(MutableLiveData<String> MainViewModelMmsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is speakerTitle: sets bit 15 (0x8000) and refreshes firstField's value.
     */
    private boolean onValueChanged15(MutableLiveData<String> MainViewModelSpeakerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is splText: sets bit 16 (0x10000) and refreshes tenthField's value.
     */
    private boolean onValueChanged16(MutableLiveData<String> MainViewModelSplText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is isPassiveRadiator: bit 17 (0x20000) is part of the isClosedBox re-read mask,
     * because radiator visibility is only derived after the closed-box value is known.
     */
    private boolean onValueChanged17(MutableLiveData<Boolean> MainViewModelIsPassiveRadiator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is mmdText: sets bit 18 (0x40000) and updates eleventhField's title.
     */
    private boolean onValueChanged18(MutableLiveData<String> MainViewModelMmdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is speakerCountLabel: sets bit 19 (0x80000) and updates seventeenthField's title.
     */
    private boolean onValueChanged19(MutableLiveData<String> MainViewModelSpeakerCountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is typeIndex: sets bit 20 (0x100000) and updates the seek bar's progress.
     */
    private boolean onValueChanged20(MutableLiveData<Integer> MainViewModelTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is plotText: sets bit 21 (0x200000) and refreshes fifthField's value.
     */
    private boolean onValueChanged21(MutableLiveData<String> MainViewModelPlotText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 is speakerName: sets bit 22 (0x400000) and updates footerText.
     */
    private boolean onValueChanged22(MutableLiveData<String> MainViewModelSpeakerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 is isTopTab: bit 23 (0x800000) drives segmentFour and seventeenthField directly and
     * is also in the closed-box mask, so subtitleText and layoutOne are recomputed.
     */
    private boolean onValueChanged23(MutableLiveData<Boolean> MainViewModelIsTopTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 is allParallelIndex: bit 24 (0x1000000) re-selects segmentFive and also triggers
     * reading GroupingMode.Custom for the custom-grouping comparison.
     */
    private boolean onValueChanged24(MutableLiveData<Integer> MainViewModelAllParallelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 is vdText: sets bit 25 (0x2000000) and updates thirteenthField's title.
     */
    private boolean onValueChanged25(MutableLiveData<String> MainViewModelVdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 is nText: sets bit 26 (0x4000000) and refreshes sixteenthField's value.
     */
    private boolean onValueChanged26(MutableLiveData<String> MainViewModelNText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 is splPowerText: sets bit 27 (0x8000000) and refreshes seventeenthField's value.
     */
    private boolean onValueChanged27(MutableLiveData<String> MainViewModelSplPowerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 is vasLabel: sets bit 28 (0x10000000) and updates secondField's title.
     */
    private boolean onValueChanged28(MutableLiveData<String> MainViewModelVasLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 is fsText: sets bit 29 (0x20000000) and refreshes fifteenthField's value.
     */
    private boolean onValueChanged29(MutableLiveData<String> MainViewModelFsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 is tsText: sets bit 30 (0x40000000) and refreshes eighthField's value.
     */
    private boolean onValueChanged30(MutableLiveData<String> MainViewModelTsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 is sensitivityText: sets bit 31 (0x80000000) and refreshes thirdField's value.
     */
    private boolean onValueChanged31(MutableLiveData<String> MainViewModelSensitivityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 is capacitanceText: sets bit 32 (0x100000000) and refreshes seventhField's value.
     */
    private boolean onValueChanged32(MutableLiveData<String> MainViewModelCapacitanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 is isPortTuned: bit 33 (0x200000000) is in the isClosedBox re-read mask, because
     * port tuning only counts for an open box.
     */
    private boolean onValueChanged33(MutableLiveData<Boolean> MainViewModelIsPortTuned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 is qtsText: sets bit 34 (0x400000000) and refreshes eleventhField's value.
     */
    private boolean onValueChanged34(MutableLiveData<String> MainViewModelQtsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 is diameter: sets bit 35 (0x800000000) and refreshes secondField's value.
     */
    private boolean onValueChanged35(MutableLiveData<String> MainViewModelDiameter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 is setupType: sets bit 36 (0x1000000000) and re-selects segmentFour.
     */
    private boolean onValueChanged36(MutableLiveData<Integer> MainViewModelSetupType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 is topologySetting: sets bit 37 (0x2000000000) and re-selects segmentSeven.
     */
    private boolean onValueChanged37(MutableLiveData<Integer> MainViewModelTopologySetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38 is topologyType: sets bit 38 (0x4000000000) and re-selects segmentThree.
     */
    private boolean onValueChanged38(MutableLiveData<Integer> MainViewModelTopologyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39 is channelCount: sets bit 39 (0x8000000000) and updates labelOne's text.
     */
    private boolean onValueChanged39(MutableLiveData<String> MainViewModelChannelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40 is xmaxText: sets bit 40 (0x10000000000) and refreshes fourteenthField's value.
     */
    private boolean onValueChanged40(MutableLiveData<String> MainViewModelXmaxText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41 is modelType, the last slot: sets bit 41 (0x20000000000); bits 42 and 43 belong to
     * setMainViewModel and invalidateAll.
     */
    private boolean onValueChanged41(MutableLiveData<Integer> MainViewModelModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: read the LiveData selected by dirty bits 0–43, derive bits 44 and up
     * from the closed-box outcome and compute combined visibilities, then write to each view whose
     * mask matches. The included binding is executed last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock means a LiveData change that arrives
        // during the pass sets a bit in the fresh mask and gets its own pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works against one view model even if the field is replaced
        // while the pass runs.
        BoxDesignViewModel mainViewModel = this.mainViewModel;
        // value of GroupingMode.Custom, compared with the selected grouping index
        Integer groupingModeCustomValue = (dirtyFlags & 0xc0001000000L) != 0L ? GroupingMode.Custom.get() : null;
        // variable defaults
        boolean mainViewModelIsClosedBoxValue = false;
        // These defaults stand in for a null view model or LiveData. A value not read in this pass
        // keeps its default but is also not written, because each read and its write test the same
        // mask.
        boolean mainViewModelIsClosedBoxNot = false;
        boolean mainViewModelIsTopTabSafe = false;
        LiveData<Boolean> mainViewModelIsTopTab = null;
        Boolean mainViewModelIsTopTabValue = null;
        String mainViewModelMmsTextValue = null;
        String mainViewModelFbTextValue = null;
        String mainViewModelQeTextValue = null;
        int mainViewModelBoxTypeValue = 0;
        int mainViewModelSpeakerCountValue = 0;
        String mainViewModelReTextValue = null;
        int isPoweredVisibility = 0;
        String mainViewModelPowerTextValue = null;
        String mainViewModelChannelIndexValue = null;
        int mainViewModelDriverTypeIndexValue = 0;
        int closedBoxVisibility = 0;
        int notClosedBoxVisibility = 0;
        List<SpeakerItem> mainViewModelRecentSpeakersValue = null;
        int recentSpeakersVisibility = 0;
        String mainViewModelXmaxLabelValue = null;
        String mainViewModelSdTextValue = null;
        String mainViewModelMmsLabelValue = null;
        String mainViewModelSpeakerTitleValue = null;
        String mainViewModelSplTextValue = null;
        String mainViewModelMmdTextValue = null;
        String mainViewModelSpeakerCountLabelValue = null;
        int mainViewModelTypeIndexValue = 0;
        String mainViewModelPlotTextValue = null;
        String mainViewModelSpeakerNameValue = null;
        int isTopTabVisibility = 0;
        int mainViewModelAllParallelIndexValue = 0;
        int customGroupingVisibility = 0;
        String mainViewModelVdTextValue = null;
        String mainViewModelNTextValue = null;
        String mainViewModelSplPowerTextValue = null;
        String mainViewModelVasLabelValue = null;
        String mainViewModelFsTextValue = null;
        String mainViewModelTsTextValue = null;
        String mainViewModelSensitivityTextValue = null;
        String mainViewModelCapacitanceTextValue = null;
        String mainViewModelQtsTextValue = null;
        String mainViewModelDiameterValue = null;
        int mainViewModelSetupTypeValue = 0;
        int mainViewModelTopologySettingValue = 0;
        int mainViewModelTopologyTypeValue = 0;
        String mainViewModelChannelCountValue = null;
        String mainViewModelXmaxTextValue = null;
        int mainViewModelModelTypeValue = 0;

        // 0xfffffffffffL covers bits 0–43, every bit mDirtyFlags can hold, so the whole read phase
        // is skipped only when nothing was dirty.
        if ((dirtyFlags & 0xfffffffffffL) != 0L) {
            // Each block tests its own slot bit together with bits 42 and 43 (the 0xc prefix), so
            // a new view model or invalidateAll re-reads everything. For example, with only
            // mmsText changed, dirtyFlags is 0x1 and only this block and sixthField's setValue
            // run.
            if ((dirtyFlags & 0xc0000000001L) != 0L) {
                MutableLiveData<String> mainViewModelMmsText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.mmsText
                    mainViewModelMmsText = mainViewModel.getMmsText();
                }
                // Registering even a null LiveData matters: it replaces whatever observer held
                // slot 0, so switching to a model without this LiveData stops updates from the old
                // one.
                updateLiveDataRegistration(0, mainViewModelMmsText);
                if (mainViewModelMmsText != null) {
                    mainViewModelMmsTextValue = mainViewModelMmsText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000000002L) != 0L) {
                MutableLiveData<String> mainViewModelFbText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.fbText
                    mainViewModelFbText = mainViewModel.getFbText();
                }
                updateLiveDataRegistration(1, mainViewModelFbText);
                if (mainViewModelFbText != null) {
                    mainViewModelFbTextValue = mainViewModelFbText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000000004L) != 0L) {
                MutableLiveData<String> mainViewModelQeText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.qeText
                    mainViewModelQeText = mainViewModel.getQeText();
                }
                updateLiveDataRegistration(2, mainViewModelQeText);
                if (mainViewModelQeText != null) {
                    mainViewModelQeTextValue = mainViewModelQeText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000000008L) != 0L) {
                MutableLiveData<Integer> mainViewModelBoxType = null;
                if (mainViewModel != null) {
                    // read mainViewModel.boxType
                    mainViewModelBoxType = mainViewModel.getBoxType();
                }
                updateLiveDataRegistration(3, mainViewModelBoxType);
                // safeUnbox turns a missing LiveData or a null value into 0, which then selects
                // segment index 0 in segmentOne.
                mainViewModelBoxTypeValue = ViewDataBinding.safeUnbox(mainViewModelBoxType != null ? mainViewModelBoxType.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000000010L) != 0L) {
                MutableLiveData<Integer> mainViewModelSpeakerCount = null;
                if (mainViewModel != null) {
                    // read mainViewModel.speakerCount
                    mainViewModelSpeakerCount = mainViewModel.getSpeakerCountValue();
                }
                updateLiveDataRegistration(4, mainViewModelSpeakerCount);
                // The count feeds seekBar.setMax; a null count gives a max of 0.
                mainViewModelSpeakerCountValue = ViewDataBinding.safeUnbox(mainViewModelSpeakerCount != null ? mainViewModelSpeakerCount.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000000020L) != 0L) {
                MutableLiveData<String> mainViewModelReText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.reText
                    mainViewModelReText = mainViewModel.getReText();
                }
                updateLiveDataRegistration(5, mainViewModelReText);
                if (mainViewModelReText != null) {
                    mainViewModelReTextValue = mainViewModelReText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000000040L) != 0L) {
                MutableLiveData<Boolean> mainViewModelIsPowered = null;
                if (mainViewModel != null) {
                    // read mainViewModel.isPowered
                    mainViewModelIsPowered = mainViewModel.isPowered();
                }
                updateLiveDataRegistration(6, mainViewModelIsPowered);
                // A null flag is unboxed to false before VisibilityConverter maps it for
                // actionButton.
                isPoweredVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(mainViewModelIsPowered != null ? mainViewModelIsPowered.getValue() : null));
            }
            if ((dirtyFlags & 0xc0000000080L) != 0L) {
                MutableLiveData<String> mainViewModelPowerText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.powerText
                    mainViewModelPowerText = mainViewModel.getPowerText();
                }
                updateLiveDataRegistration(7, mainViewModelPowerText);
                if (mainViewModelPowerText != null) {
                    mainViewModelPowerTextValue = mainViewModelPowerText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000000100L) != 0L) {
                MutableLiveData<String> mainViewModelChannelIndex = null;
                if (mainViewModel != null) {
                    // read mainViewModel.channelIndex
                    mainViewModelChannelIndex = mainViewModel.getChannelIndex();
                }
                updateLiveDataRegistration(8, mainViewModelChannelIndex);
                if (mainViewModelChannelIndex != null) {
                    mainViewModelChannelIndexValue = mainViewModelChannelIndex.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000000200L) != 0L) {
                MutableLiveData<Integer> mainViewModelDriverTypeIndex = null;
                if (mainViewModel != null) {
                    // read mainViewModel.driverTypeIndex
                    mainViewModelDriverTypeIndex = mainViewModel.getDriverTypeIndex();
                }
                updateLiveDataRegistration(9, mainViewModelDriverTypeIndex);
                mainViewModelDriverTypeIndexValue = ViewDataBinding.safeUnbox(mainViewModelDriverTypeIndex != null ? mainViewModelDriverTypeIndex.getValue() : null);
            }
            // Mask 0xc0200820400 is bits 43, 42, 33, 23, 17 and 10, so isClosedBox is re-read when
            // it or isPortTuned, isTopTab or isPassiveRadiator changes, because every combined
            // visibility below starts from it.
            if ((dirtyFlags & 0xc0200820400L) != 0L) {
                MutableLiveData<Boolean> mainViewModelIsClosedBox = null;
                if (mainViewModel != null) {
                    // read mainViewModel.isClosedBox
                    mainViewModelIsClosedBox = mainViewModel.isClosedBox();
                }
                updateLiveDataRegistration(10, mainViewModelIsClosedBox);
                mainViewModelIsClosedBoxValue = ViewDataBinding.safeUnbox(mainViewModelIsClosedBox != null ? mainViewModelIsClosedBox.getValue() : null);
                // The closed-box result is recorded as bits above 43 so later steps know which
                // dependent LiveData to read; an open box here sets 0x100000000000 (bit 44), which
                // later enables the isPortTuned read, and a closed box sets bit 45.
                if ((dirtyFlags & 0xc0200000400L) != 0L) {
                    dirtyFlags |= mainViewModelIsClosedBoxValue ? 0x200000000000L : 0x100000000000L;
                }
                // For the top-tab combination, a closed box sets bit 49 (0x2000000000000), which
                // later makes isTopTab be fetched again; the open-box bit 48 is not tested later
                // in this method.
                if ((dirtyFlags & 0xc0000800400L) != 0L) {
                    if (mainViewModelIsClosedBoxValue) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // For the passive-radiator combination, a closed box sets bit 51
                // (0x8000000000000), which enables the isPassiveRadiator read and its negation;
                // the open-box bit 50 is not tested later.
                if ((dirtyFlags & 0xc0000020400L) != 0L) {
                    if (mainViewModelIsClosedBoxValue) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x10000000000000L) != 0L) {
                    dirtyFlags |= mainViewModelIsClosedBoxValue ? 0x200000000000000L : 0x100000000000000L;
                }
                // Bits 43, 42, 33, 17 and 10: the cases in which the negated closed-box value is
                // needed.
                long closedBoxDirtyFlags = dirtyFlags & 0xc0200020400L;
                if (closedBoxDirtyFlags != 0L) {
                    // read !mainViewModel.isClosedBox
                    mainViewModelIsClosedBoxNot = !mainViewModelIsClosedBoxValue;
                    if (closedBoxDirtyFlags != 0L) {
                        // An open box sets bit 47 (0x800000000000), the second trigger for the
                        // isPortTuned read; a closed box sets bit 46, which nothing later tests.
                        dirtyFlags |= mainViewModelIsClosedBoxNot ? 0x800000000000L : 0x400000000000L;
                    }
                    if ((dirtyFlags & 0xc0000020400L) != 0L) {
                        // A closed box sets bit 54 (0x40000000000000), a second trigger for
                        // reading isPassiveRadiator.
                        dirtyFlags |= mainViewModelIsClosedBoxNot ? 0x80000000000000L : 0x40000000000000L;
                    }
                    if ((dirtyFlags & 0xc0000000400L) != 0L) {
                        // Only segmentOne uses this value.
                        notClosedBoxVisibility = VisibilityConverter.toVisibility(mainViewModelIsClosedBoxNot);
                    }
                }
                if ((dirtyFlags & 0xc0000000400L) != 0L) {
                    // titleText, segmentTwo, eleventhField, twelfthField, textSeven and layoutFive
                    // share this value.
                    closedBoxVisibility = VisibilityConverter.toVisibility(mainViewModelIsClosedBoxValue);
                }
            }
            if ((dirtyFlags & 0xc0000000800L) != 0L) {
                MutableLiveData<List<SpeakerItem>> mainViewModelRecentSpeakers = null;
                if (mainViewModel != null) {
                    // read mainViewModel.recentSpeakers
                    mainViewModelRecentSpeakers = mainViewModel.getRecentSpeakers();
                }
                updateLiveDataRegistration(11, mainViewModelRecentSpeakers);
                if (mainViewModelRecentSpeakers != null) {
                    mainViewModelRecentSpeakersValue = mainViewModelRecentSpeakers.getValue();
                }
                // A null list counts as not empty, so layoutFour stays visible for null; a
                // non-null empty list gives empty=true and toVisibility(false).
                boolean recentSpeakersEmpty = mainViewModelRecentSpeakersValue != null ? mainViewModelRecentSpeakersValue.isEmpty() : false;
                recentSpeakersVisibility = VisibilityConverter.toVisibility(!recentSpeakersEmpty);
            }
            if ((dirtyFlags & 0xc0000001000L) != 0L) {
                MutableLiveData<String> mainViewModelXmaxLabel = null;
                if (mainViewModel != null) {
                    // read mainViewModel.xmaxLabel
                    mainViewModelXmaxLabel = mainViewModel.getXmaxLabel();
                }
                updateLiveDataRegistration(12, mainViewModelXmaxLabel);
                if (mainViewModelXmaxLabel != null) {
                    mainViewModelXmaxLabelValue = mainViewModelXmaxLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000002000L) != 0L) {
                MutableLiveData<String> mainViewModelSdText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.sdText
                    mainViewModelSdText = mainViewModel.getSdText();
                }
                updateLiveDataRegistration(13, mainViewModelSdText);
                if (mainViewModelSdText != null) {
                    mainViewModelSdTextValue = mainViewModelSdText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000004000L) != 0L) {
                MutableLiveData<String> mainViewModelMmsLabel = null;
                if (mainViewModel != null) {
                    // read mainViewModel.mmsLabel
                    mainViewModelMmsLabel = mainViewModel.getMmsLabel();
                }
                updateLiveDataRegistration(14, mainViewModelMmsLabel);
                if (mainViewModelMmsLabel != null) {
                    mainViewModelMmsLabelValue = mainViewModelMmsLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000008000L) != 0L) {
                MutableLiveData<String> mainViewModelSpeakerTitle = null;
                if (mainViewModel != null) {
                    // read mainViewModel.speakerTitle
                    mainViewModelSpeakerTitle = mainViewModel.getSpeakerTitle();
                }
                updateLiveDataRegistration(15, mainViewModelSpeakerTitle);
                if (mainViewModelSpeakerTitle != null) {
                    mainViewModelSpeakerTitleValue = mainViewModelSpeakerTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000010000L) != 0L) {
                MutableLiveData<String> mainViewModelSplText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.splText
                    mainViewModelSplText = mainViewModel.getSplText();
                }
                updateLiveDataRegistration(16, mainViewModelSplText);
                if (mainViewModelSplText != null) {
                    mainViewModelSplTextValue = mainViewModelSplText.getValue();
                }
            }
            // Slot 17 is skipped in this run of slots because isPassiveRadiator is read later,
            // only once the closed-box outcome is known.
            if ((dirtyFlags & 0xc0000040000L) != 0L) {
                MutableLiveData<String> mainViewModelMmdText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.mmdText
                    mainViewModelMmdText = mainViewModel.getMmdText();
                }
                updateLiveDataRegistration(18, mainViewModelMmdText);
                if (mainViewModelMmdText != null) {
                    mainViewModelMmdTextValue = mainViewModelMmdText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000080000L) != 0L) {
                MutableLiveData<String> mainViewModelSpeakerCountLabel = null;
                if (mainViewModel != null) {
                    // read mainViewModel.speakerCountLabel
                    mainViewModelSpeakerCountLabel = mainViewModel.getSpeakerCountLabel();
                }
                updateLiveDataRegistration(19, mainViewModelSpeakerCountLabel);
                if (mainViewModelSpeakerCountLabel != null) {
                    mainViewModelSpeakerCountLabelValue = mainViewModelSpeakerCountLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000100000L) != 0L) {
                MutableLiveData<Integer> mainViewModelTypeIndex = null;
                if (mainViewModel != null) {
                    // read mainViewModel.typeIndex
                    mainViewModelTypeIndex = mainViewModel.getTypeIndex();
                }
                updateLiveDataRegistration(20, mainViewModelTypeIndex);
                mainViewModelTypeIndexValue = ViewDataBinding.safeUnbox(mainViewModelTypeIndex != null ? mainViewModelTypeIndex.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000200000L) != 0L) {
                MutableLiveData<String> mainViewModelPlotText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.plotText
                    mainViewModelPlotText = mainViewModel.getPlotText();
                }
                updateLiveDataRegistration(21, mainViewModelPlotText);
                if (mainViewModelPlotText != null) {
                    mainViewModelPlotTextValue = mainViewModelPlotText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000400000L) != 0L) {
                MutableLiveData<String> mainViewModelSpeakerName = null;
                if (mainViewModel != null) {
                    // read mainViewModel.speakerName
                    mainViewModelSpeakerName = mainViewModel.getSpeakerName();
                }
                updateLiveDataRegistration(22, mainViewModelSpeakerName);
                if (mainViewModelSpeakerName != null) {
                    mainViewModelSpeakerNameValue = mainViewModelSpeakerName.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000800000L) != 0L) {
                if (mainViewModel != null) {
                    // read mainViewModel.isTopTab
                    mainViewModelIsTopTab = mainViewModel.getIsTopTab();
                }
                updateLiveDataRegistration(23, mainViewModelIsTopTab);
                if (mainViewModelIsTopTab != null) {
                    mainViewModelIsTopTabValue = mainViewModelIsTopTab.getValue();
                }
                // The unboxed flag is also kept for closedTopTabVisibility, which may take a fresh
                // value from the second read of isTopTab further down.
                mainViewModelIsTopTabSafe = ViewDataBinding.safeUnbox(mainViewModelIsTopTabValue);
                isTopTabVisibility = VisibilityConverter.toVisibility(mainViewModelIsTopTabSafe);
            }
            if ((dirtyFlags & 0xc0001000000L) != 0L) {
                MutableLiveData<Integer> mainViewModelAllParallelIndex = null;
                if (mainViewModel != null) {
                    // read mainViewModel.allParallelIndex
                    mainViewModelAllParallelIndex = mainViewModel.getAllParallelIndex();
                }
                updateLiveDataRegistration(24, mainViewModelAllParallelIndex);
                Integer mainViewModelAllParallelIndexBoxed = null;
                if (mainViewModelAllParallelIndex != null) {
                    mainViewModelAllParallelIndexBoxed = mainViewModelAllParallelIndex.getValue();
                }
                // read mainViewModel.allParallelIndex == GroupingMode.Custom
                boolean isCustomGrouping = mainViewModelAllParallelIndexBoxed == groupingModeCustomValue;
                // Unboxing happens after the comparison, so a null index gives 0 for segmentFive
                // while the comparison above used the boxed value.
                mainViewModelAllParallelIndexValue = ViewDataBinding.safeUnbox(mainViewModelAllParallelIndexBoxed);
                // One value drives layoutTwo, seekBar and layoutThree together.
                customGroupingVisibility = VisibilityConverter.toVisibility(isCustomGrouping);
            }
            if ((dirtyFlags & 0xc0002000000L) != 0L) {
                MutableLiveData<String> mainViewModelVdText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.vdText
                    mainViewModelVdText = mainViewModel.getVdText();
                }
                updateLiveDataRegistration(25, mainViewModelVdText);
                if (mainViewModelVdText != null) {
                    mainViewModelVdTextValue = mainViewModelVdText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004000000L) != 0L) {
                MutableLiveData<String> mainViewModelNText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.nText
                    mainViewModelNText = mainViewModel.getNText();
                }
                updateLiveDataRegistration(26, mainViewModelNText);
                if (mainViewModelNText != null) {
                    mainViewModelNTextValue = mainViewModelNText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008000000L) != 0L) {
                MutableLiveData<String> mainViewModelSplPowerText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.splPowerText
                    mainViewModelSplPowerText = mainViewModel.getSplPowerText();
                }
                updateLiveDataRegistration(27, mainViewModelSplPowerText);
                if (mainViewModelSplPowerText != null) {
                    mainViewModelSplPowerTextValue = mainViewModelSplPowerText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010000000L) != 0L) {
                MutableLiveData<String> mainViewModelVasLabel = null;
                if (mainViewModel != null) {
                    // read mainViewModel.vasLabel
                    mainViewModelVasLabel = mainViewModel.getVasLabel();
                }
                updateLiveDataRegistration(28, mainViewModelVasLabel);
                if (mainViewModelVasLabel != null) {
                    mainViewModelVasLabelValue = mainViewModelVasLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020000000L) != 0L) {
                MutableLiveData<String> mainViewModelFsText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.fsText
                    mainViewModelFsText = mainViewModel.getFsText();
                }
                updateLiveDataRegistration(29, mainViewModelFsText);
                if (mainViewModelFsText != null) {
                    mainViewModelFsTextValue = mainViewModelFsText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040000000L) != 0L) {
                MutableLiveData<String> mainViewModelTsText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.tsText
                    mainViewModelTsText = mainViewModel.getTsText();
                }
                updateLiveDataRegistration(30, mainViewModelTsText);
                if (mainViewModelTsText != null) {
                    mainViewModelTsTextValue = mainViewModelTsText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080000000L) != 0L) {
                MutableLiveData<String> mainViewModelSensitivityText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.sensitivityText
                    mainViewModelSensitivityText = mainViewModel.getSensitivityText();
                }
                updateLiveDataRegistration(31, mainViewModelSensitivityText);
                if (mainViewModelSensitivityText != null) {
                    mainViewModelSensitivityTextValue = mainViewModelSensitivityText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100000000L) != 0L) {
                MutableLiveData<String> mainViewModelCapacitanceText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.capacitanceText
                    mainViewModelCapacitanceText = mainViewModel.getCapacitanceText();
                }
                updateLiveDataRegistration(32, mainViewModelCapacitanceText);
                if (mainViewModelCapacitanceText != null) {
                    mainViewModelCapacitanceTextValue = mainViewModelCapacitanceText.getValue();
                }
            }
            // Slot 33 is absent from this phase because isPortTuned is read only after the
            // closed-box outcome is known.
            if ((dirtyFlags & 0xc0400000000L) != 0L) {
                MutableLiveData<String> mainViewModelQtsText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.qtsText
                    mainViewModelQtsText = mainViewModel.getQtsText();
                }
                updateLiveDataRegistration(34, mainViewModelQtsText);
                if (mainViewModelQtsText != null) {
                    mainViewModelQtsTextValue = mainViewModelQtsText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800000000L) != 0L) {
                MutableLiveData<String> mainViewModelDiameter = null;
                if (mainViewModel != null) {
                    // read mainViewModel.diameter
                    mainViewModelDiameter = mainViewModel.getDiameter();
                }
                updateLiveDataRegistration(35, mainViewModelDiameter);
                if (mainViewModelDiameter != null) {
                    mainViewModelDiameterValue = mainViewModelDiameter.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000000000L) != 0L) {
                MutableLiveData<Integer> mainViewModelSetupType = null;
                if (mainViewModel != null) {
                    // read mainViewModel.setupType
                    mainViewModelSetupType = mainViewModel.getSetupType();
                }
                updateLiveDataRegistration(36, mainViewModelSetupType);
                mainViewModelSetupTypeValue = ViewDataBinding.safeUnbox(mainViewModelSetupType != null ? mainViewModelSetupType.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000000000L) != 0L) {
                MutableLiveData<Integer> mainViewModelTopologySetting = null;
                if (mainViewModel != null) {
                    // read mainViewModel.topologySetting
                    mainViewModelTopologySetting = mainViewModel.getTopologySetting();
                }
                updateLiveDataRegistration(37, mainViewModelTopologySetting);
                mainViewModelTopologySettingValue = ViewDataBinding.safeUnbox(mainViewModelTopologySetting != null ? mainViewModelTopologySetting.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000000000L) != 0L) {
                MutableLiveData<Integer> mainViewModelTopologyType = null;
                if (mainViewModel != null) {
                    // read mainViewModel.topologyType
                    mainViewModelTopologyType = mainViewModel.getTopologyType();
                }
                updateLiveDataRegistration(38, mainViewModelTopologyType);
                mainViewModelTopologyTypeValue = ViewDataBinding.safeUnbox(mainViewModelTopologyType != null ? mainViewModelTopologyType.getValue() : null);
            }
            if ((dirtyFlags & 0xc8000000000L) != 0L) {
                MutableLiveData<String> mainViewModelChannelCount = null;
                if (mainViewModel != null) {
                    // read mainViewModel.channelCount
                    mainViewModelChannelCount = mainViewModel.getChannelCount();
                }
                updateLiveDataRegistration(39, mainViewModelChannelCount);
                if (mainViewModelChannelCount != null) {
                    mainViewModelChannelCountValue = mainViewModelChannelCount.getValue();
                }
            }
            // 0xd0000000000 is bits 43, 42 and 40: the xmaxText slot plus the two bits for a full
            // refresh.
            if ((dirtyFlags & 0xd0000000000L) != 0L) {
                MutableLiveData<String> mainViewModelXmaxText = null;
                if (mainViewModel != null) {
                    // read mainViewModel.xmaxText
                    mainViewModelXmaxText = mainViewModel.getXmaxText();
                }
                updateLiveDataRegistration(40, mainViewModelXmaxText);
                if (mainViewModelXmaxText != null) {
                    mainViewModelXmaxTextValue = mainViewModelXmaxText.getValue();
                }
            }
            // 0xe0000000000 is bits 43, 42 and 41: the modelType slot plus the two bits for a full
            // refresh.
            if ((dirtyFlags & 0xe0000000000L) != 0L) {
                MutableLiveData<Integer> mainViewModelModelType = null;
                if (mainViewModel != null) {
                    // read mainViewModel.modelType
                    mainViewModelModelType = mainViewModel.getModelType();
                }
                updateLiveDataRegistration(41, mainViewModelModelType);
                mainViewModelModelTypeValue = ViewDataBinding.safeUnbox(mainViewModelModelType != null ? mainViewModelModelType.getValue() : null);
            }
        }

        boolean mainViewModelIsPassiveRadiatorValue = false;
        boolean mainViewModelIsPortTunedValue = false;
        boolean mainViewModelIsPassiveRadiatorNot = false;
        // Mask 0x24a900000000000 is bits 57, 54, 51, 49, 47 and 44, all of which are produced by
        // the closed-box block, so this phase reads nothing unless that block ran.
        if ((dirtyFlags & 0x24a900000000000L) != 0L) {
            // isPassiveRadiator is read only for a closed box (bits 51 or 54), since an open box
            // ignores it in every visibility below.
            if ((dirtyFlags & 0x248000000000000L) != 0L) {
                MutableLiveData<Boolean> mainViewModelIsPassiveRadiator = null;
                if (mainViewModel != null) {
                    // read mainViewModel.isPassiveRadiator
                    mainViewModelIsPassiveRadiator = mainViewModel.isPassiveRadiator();
                }
                updateLiveDataRegistration(17, mainViewModelIsPassiveRadiator);
                mainViewModelIsPassiveRadiatorValue = ViewDataBinding.safeUnbox(mainViewModelIsPassiveRadiator != null ? mainViewModelIsPassiveRadiator.getValue() : null);
                // The negation is needed only for closedNoRadiatorVisibility, which bit 51 covers.
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    // read !mainViewModel.isPassiveRadiator
                    mainViewModelIsPassiveRadiatorNot = !mainViewModelIsPassiveRadiatorValue;
                }
            }
            // Bit 49 means a closed box with the top-tab combination dirty: isTopTab is fetched
            // and registered again in slot 23, and with a null view model the first phase's values
            // are reused.
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                LiveData<Boolean> mainViewModelIsTopTabData = mainViewModel != null ? mainViewModel.getIsTopTab() : mainViewModelIsTopTab;
                updateLiveDataRegistration(23, mainViewModelIsTopTabData);
                mainViewModelIsTopTabSafe = ViewDataBinding.safeUnbox(mainViewModelIsTopTabData != null ? mainViewModelIsTopTabData.getValue() : mainViewModelIsTopTabValue);
            }
            // isPortTuned is read only for an open box (bits 44 or 47); for a closed box it stays
            // false and the closed-box term decides instead.
            if ((dirtyFlags & 0x900000000000L) != 0L) {
                MutableLiveData<Boolean> mainViewModelIsPortTuned = null;
                if (mainViewModel != null) {
                    // read mainViewModel.isPortTuned
                    mainViewModelIsPortTuned = mainViewModel.isPortTuned();
                }
                updateLiveDataRegistration(33, mainViewModelIsPortTuned);
                mainViewModelIsPortTunedValue = ViewDataBinding.safeUnbox(mainViewModelIsPortTuned != null ? mainViewModelIsPortTuned.getValue() : null);
            }
        }

        int closedOrPortTunedVisibility = 0;
        if ((dirtyFlags & 0xc0200000400L) != 0L) {
            // Closed gives visible regardless, open and port tuned gives visible, open and not
            // tuned gives toVisibility(false); ninthField, tenthField, fourteenthField and
            // fifteenthField share the result.
            closedOrPortTunedVisibility = VisibilityConverter.toVisibility(mainViewModelIsClosedBoxValue ? true : mainViewModelIsPortTunedValue);
        }
        // The same mask as before, recomputed on dirtyFlags after the derived bits were added.
        long closedBoxDirtyFlags = dirtyFlags & 0xc0200020400L;
        int portTunedVisibility = 0;
        if (closedBoxDirtyFlags != 0L) {
            // from here on: port tuned and not a closed box
            if (!mainViewModelIsClosedBoxNot) {
                // Forcing false for a closed box makes portTunedVisibility below mean "open and
                // port tuned".
                mainViewModelIsPortTunedValue = false;
            }
            if (closedBoxDirtyFlags != 0L) {
                // Records the port-tuned outcome as bit 53 or 52; bit 52 (not tuned) later decides
                // whether the passive-radiator value survives for fourthField.
                if (mainViewModelIsPortTunedValue) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xc0200000400L) != 0L) {
                // thirteenthField and sixteenthField share this value.
                portTunedVisibility = VisibilityConverter.toVisibility(mainViewModelIsPortTunedValue);
            }
        } else {
            // Outside this mask the port-tuned value is not written to any view, so it is reset.
            mainViewModelIsPortTunedValue = false;
        }
        long topTabDirtyFlags = dirtyFlags & 0xc0000800400L;
        int closedTopTabVisibility = 0;
        if (topTabDirtyFlags != 0L) {
            // The condition is "closed and top tab": an open box gives false without looking at
            // isTopTab; subtitleText and layoutOne use it.
            closedTopTabVisibility = VisibilityConverter.toVisibility(!mainViewModelIsClosedBoxValue ? false : mainViewModelIsTopTabSafe);
        }
        long passiveRadiatorDirtyFlags = dirtyFlags & 0xc0000020400L;
        int closedNoRadiatorVisibility = 0;
        int openOrRadiatorVisibility = 0;
        if (passiveRadiatorDirtyFlags != 0L) {
            // An open box gives true for the first three fields; a closed box shows them only with
            // a passive radiator, and closed without one shows fifthField through eighthField
            // instead.
            boolean openOrPassiveRadiator = mainViewModelIsClosedBoxNot ? true : mainViewModelIsPassiveRadiatorValue;
            closedNoRadiatorVisibility = VisibilityConverter.toVisibility(!mainViewModelIsClosedBoxValue ? false : mainViewModelIsPassiveRadiatorNot);
            openOrRadiatorVisibility = VisibilityConverter.toVisibility(openOrPassiveRadiator);
        }
        // The passive-radiator value survives only for a closed box whose bit 52 marks it not port
        // tuned; otherwise it is cleared so fourthField's rule depends on port tuning alone.
        if ((dirtyFlags & 0x10000000000000L) == 0L || !mainViewModelIsClosedBoxValue) {
            mainViewModelIsPassiveRadiatorValue = false;
        }
        long fourthFieldDirtyFlags = dirtyFlags & 0xc0200020400L;
        int fourthFieldVisibility = 0;
        if (fourthFieldDirtyFlags != 0L) {
            // fourthField is visible when port tuned (open box) or closed with a passive radiator;
            // for example, closed without a radiator gives toVisibility(false).
            fourthFieldVisibility = VisibilityConverter.toVisibility(!mainViewModelIsPortTunedValue ? mainViewModelIsPassiveRadiatorValue : true);
        }

        // batch finished
        if ((dirtyFlags & 0xc0000000400L) != 0L) {
            // Write phase: each view update repeats the mask that guarded its read, so a view is
            // touched only when its source was refreshed in this pass.
            this.titleText.setVisibility(closedBoxVisibility);
            this.segmentOne.setVisibility(notClosedBoxVisibility);
            this.segmentTwo.setVisibility(closedBoxVisibility);
            this.eleventhField.setVisibility(closedBoxVisibility);
            this.twelfthField.setVisibility(closedBoxVisibility);
            this.textSeven.setVisibility(closedBoxVisibility);
            this.layoutFive.setVisibility(closedBoxVisibility);
        }
        if ((dirtyFlags & 0xc0000000008L) != 0L) {
            // The selection follows boxType; user taps flow back through segmentOneListener,
            // attached in the block below.
            SegmentBindingAdapters.setSelectedSegment(this.segmentOne, mainViewModelBoxTypeValue);
        }
        // Only bit 43 (invalidateAll, including the constructor's call) attaches listeners; a view
        // model set later reuses them, because each listener reads mainViewModel when it fires.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentOne, segmentOneListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentTwo, segmentTwoListener);
            TextFieldBindingAdapters.bindTextChanged(this.firstField, firstFieldListener);
            this.firstField.setOnExtButtonClickListener(clearListener7);
            TextFieldBindingAdapters.bindTextChanged(this.secondField, secondFieldListener);
            this.secondField.setOnExtButtonClickListener(clearListener10);
            TextFieldBindingAdapters.bindTextChanged(this.thirdField, thirdFieldListener);
            this.thirdField.setOnExtButtonClickListener(clearListener3);
            TextFieldBindingAdapters.bindTextChanged(this.fourthField, fourthFieldListener);
            this.fourthField.setOnExtButtonClickListener(clearListener5);
            TextFieldBindingAdapters.bindTextChanged(this.fifthField, fifthFieldListener);
            this.fifthField.setOnExtButtonClickListener(clearListener4);
            TextFieldBindingAdapters.bindTextChanged(this.sixthField, sixthFieldListener);
            this.sixthField.setOnExtButtonClickListener(clearListener1);
            TextFieldBindingAdapters.bindTextChanged(this.seventhField, seventhFieldListener);
            this.seventhField.setOnExtButtonClickListener(clearListener2);
            TextFieldBindingAdapters.bindTextChanged(this.eighthField, eighthFieldListener);
            this.eighthField.setOnExtButtonClickListener(clearListener11);
            TextFieldBindingAdapters.bindTextChanged(this.ninthField, ninthFieldListener);
            this.ninthField.setOnExtButtonClickListener(clearListener13);
            TextFieldBindingAdapters.bindTextChanged(this.tenthField, tenthFieldListener);
            this.tenthField.setOnExtButtonClickListener(clearListener6);
            TextFieldBindingAdapters.bindTextChanged(this.eleventhField, eleventhFieldListener);
            this.eleventhField.setOnExtButtonClickListener(clearListener12);
            TextFieldBindingAdapters.bindTextChanged(this.twelfthField, twelfthFieldListener);
            // twelfthField, fifteenthField and seventeenthField get a text-change listener but no
            // ext-button listener.
            TextFieldBindingAdapters.bindTextChanged(this.thirteenthField, thirteenthFieldListener);
            this.thirteenthField.setOnExtButtonClickListener(clearListener14);
            TextFieldBindingAdapters.bindTextChanged(this.fourteenthField, fourteenthFieldListener);
            this.fourteenthField.setOnExtButtonClickListener(clearListener8);
            TextFieldBindingAdapters.bindTextChanged(this.fifteenthField, fifteenthFieldListener);
            TextFieldBindingAdapters.bindTextChanged(this.sixteenthField, sixteenthFieldListener);
            this.sixteenthField.setOnExtButtonClickListener(clearListener9);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentThree, segmentThreeListener);
            this.actionButton.setOnClickListener(actionClickListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentFour, segmentFourListener);
            TextFieldBindingAdapters.bindTextChanged(this.seventeenthField, seventeenthFieldListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentFive, segmentFiveListener);
            // Only the attribute-change listener is given; the three nulls leave the start, stop
            // and progress-changed callbacks unset, so progress changes reach typeIndex alone.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, seekBarListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentSix, segmentSixListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentSeven, segmentSevenListener);
            // Scroll start and end map to setBusy(true) and setBusy(false) through the listeners
            // built in the constructor.
            this.scrollView.setOnBeginScrollListener(scrollBeginListener);
            this.scrollView.setOnEndScrollListener(scrollEndListener);
        }
        if ((dirtyFlags & 0xe0000000000L) != 0L) {
            // 0xe0000000000 matches the modelType read above.
            SegmentBindingAdapters.setSelectedSegment(this.segmentTwo, mainViewModelModelTypeValue);
        }
        if (passiveRadiatorDirtyFlags != 0L) {
            // The first three fields use "open or passive radiator", fifthField through
            // eighthField use "closed without radiator", so in a closed box one group is visible
            // exactly when the other is not.
            this.firstField.setVisibility(openOrRadiatorVisibility);
            this.secondField.setVisibility(openOrRadiatorVisibility);
            this.thirdField.setVisibility(openOrRadiatorVisibility);
            this.fifthField.setVisibility(closedNoRadiatorVisibility);
            this.sixthField.setVisibility(closedNoRadiatorVisibility);
            this.seventhField.setVisibility(closedNoRadiatorVisibility);
            this.eighthField.setVisibility(closedNoRadiatorVisibility);
        }
        if ((dirtyFlags & 0xc0000008000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.firstField, mainViewModelSpeakerTitleValue);
        }
        if ((dirtyFlags & 0xc0010000000L) != 0L) {
            // Titles come from label LiveData and values from text LiveData, each with its own
            // slot, so a title change does not rewrite the field's text.
            this.secondField.setTitle(mainViewModelVasLabelValue);
        }
        if ((dirtyFlags & 0xc0800000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.secondField, mainViewModelDiameterValue);
        }
        if ((dirtyFlags & 0xc0080000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.thirdField, mainViewModelSensitivityTextValue);
        }
        if (fourthFieldDirtyFlags != 0L) {
            this.fourthField.setVisibility(fourthFieldVisibility);
        }
        if ((dirtyFlags & 0xc0000000020L) != 0L) {
            TextFieldBindingAdapters.setValue(this.fourthField, mainViewModelReTextValue);
        }
        if ((dirtyFlags & 0xc0000200000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.fifthField, mainViewModelPlotTextValue);
        }
        if ((dirtyFlags & 0xc0000004000L) != 0L) {
            this.sixthField.setTitle(mainViewModelMmsLabelValue);
        }
        if ((dirtyFlags & 0xc0000000001L) != 0L) {
            TextFieldBindingAdapters.setValue(this.sixthField, mainViewModelMmsTextValue);
        }
        if ((dirtyFlags & 0xc0100000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.seventhField, mainViewModelCapacitanceTextValue);
        }
        if ((dirtyFlags & 0xc0040000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.eighthField, mainViewModelTsTextValue);
        }
        if ((dirtyFlags & 0xc0200000400L) != 0L) {
            // Two groups share this mask: "closed or port tuned" fields and the "open and port
            // tuned" pair thirteenthField and sixteenthField.
            this.ninthField.setVisibility(closedOrPortTunedVisibility);
            this.tenthField.setVisibility(closedOrPortTunedVisibility);
            this.thirteenthField.setVisibility(portTunedVisibility);
            this.fourteenthField.setVisibility(closedOrPortTunedVisibility);
            this.fifteenthField.setVisibility(closedOrPortTunedVisibility);
            this.sixteenthField.setVisibility(portTunedVisibility);
        }
        if ((dirtyFlags & 0xc0000002000L) != 0L) {
            this.ninthField.setTitle(mainViewModelSdTextValue);
        }
        if ((dirtyFlags & 0xc0000000004L) != 0L) {
            TextFieldBindingAdapters.setValue(this.ninthField, mainViewModelQeTextValue);
        }
        if ((dirtyFlags & 0xc0000010000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.tenthField, mainViewModelSplTextValue);
        }
        if ((dirtyFlags & 0xc0000040000L) != 0L) {
            this.eleventhField.setTitle(mainViewModelMmdTextValue);
        }
        if ((dirtyFlags & 0xc0400000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.eleventhField, mainViewModelQtsTextValue);
        }
        if ((dirtyFlags & 0xc0000000080L) != 0L) {
            TextFieldBindingAdapters.setValue(this.twelfthField, mainViewModelPowerTextValue);
        }
        if ((dirtyFlags & 0xc0002000000L) != 0L) {
            this.thirteenthField.setTitle(mainViewModelVdTextValue);
        }
        if ((dirtyFlags & 0xc0000000002L) != 0L) {
            TextFieldBindingAdapters.setValue(this.thirteenthField, mainViewModelFbTextValue);
        }
        if ((dirtyFlags & 0xc0000001000L) != 0L) {
            this.fourteenthField.setTitle(mainViewModelXmaxLabelValue);
        }
        if ((dirtyFlags & 0xd0000000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.fourteenthField, mainViewModelXmaxTextValue);
        }
        if ((dirtyFlags & 0xc0020000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.fifteenthField, mainViewModelFsTextValue);
        }
        if ((dirtyFlags & 0xc0004000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.sixteenthField, mainViewModelNTextValue);
        }
        if ((dirtyFlags & 0xc4000000000L) != 0L) {
            SegmentBindingAdapters.setSelectedSegment(this.segmentThree, mainViewModelTopologyTypeValue);
        }
        if ((dirtyFlags & 0xc0000000040L) != 0L) {
            this.actionButton.setVisibility(isPoweredVisibility);
        }
        if ((dirtyFlags & 0xc0000800000L) != 0L) {
            this.segmentFour.setVisibility(isTopTabVisibility);
            this.seventeenthField.setVisibility(isTopTabVisibility);
        }
        if ((dirtyFlags & 0xc1000000000L) != 0L) {
            SegmentBindingAdapters.setSelectedSegment(this.segmentFour, mainViewModelSetupTypeValue);
        }
        if ((dirtyFlags & 0xc0000080000L) != 0L) {
            this.seventeenthField.setTitle(mainViewModelSpeakerCountLabelValue);
        }
        if ((dirtyFlags & 0xc0008000000L) != 0L) {
            TextFieldBindingAdapters.setValue(this.seventeenthField, mainViewModelSplPowerTextValue);
        }
        if (topTabDirtyFlags != 0L) {
            this.subtitleText.setVisibility(closedTopTabVisibility);
            this.layoutOne.setVisibility(closedTopTabVisibility);
        }
        if ((dirtyFlags & 0xc0001000000L) != 0L) {
            // Selection and the custom-grouping visibility are written together because both come
            // from the same allParallelIndex read.
            SegmentBindingAdapters.setSelectedSegment(this.segmentFive, mainViewModelAllParallelIndexValue);
            this.layoutTwo.setVisibility(customGroupingVisibility);
            this.seekBar.setVisibility(customGroupingVisibility);
            this.layoutThree.setVisibility(customGroupingVisibility);
        }
        if ((dirtyFlags & 0xc8000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.labelOne, mainViewModelChannelCountValue);
        }
        if ((dirtyFlags & 0xc0000000100L) != 0L) {
            TextViewBindingAdapter.setText(this.labelTwo, mainViewModelChannelIndexValue);
        }
        if ((dirtyFlags & 0xc0000000010L) != 0L) {
            // The max is applied before the progress written below, so in a full pass the new
            // progress is checked against the new max.
            this.seekBar.setMax(mainViewModelSpeakerCountValue);
        }
        if ((dirtyFlags & 0xc0000100000L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, mainViewModelTypeIndexValue);
        }
        if ((dirtyFlags & 0xc0000000800L) != 0L) {
            this.layoutFour.setVisibility(recentSpeakersVisibility);
            // The list is passed as read, including null, together with layoutFour's visibility.
            RecyclerViewBindingAdapters.submitValue(this.recyclerView, mainViewModelRecentSpeakersValue);
        }
        if ((dirtyFlags & 0xc0000000000L) != 0L) {
            // Only bits 42 and 43 reach this line: the included binding gets the view model when
            // it changes or on a full refresh.
            this.drawButtonsBinding.setMain(mainViewModel);
        }
        if ((dirtyFlags & 0xc0000000200L) != 0L) {
            SegmentBindingAdapters.setSelectedSegment(this.segmentSix, mainViewModelDriverTypeIndexValue);
        }
        if ((dirtyFlags & 0xc2000000000L) != 0L) {
            SegmentBindingAdapters.setSelectedSegment(this.segmentSeven, mainViewModelTopologySettingValue);
        }
        if ((dirtyFlags & 0xc0000400000L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, mainViewModelSpeakerNameValue);
        }
        // Runs the included binding's pass last, after setMain above, so it sees the current view
        // model.
        executeBindingsOn(drawButtonsBinding);
    }
    // callback impls
    @Override
    public final void onTextFieldIndex(int index) {
        // Cases 4–17 come from the TextFieldListener indexes built in the constructor; any other
        // index does nothing, and a null view model makes every case a no-op.
        switch(index) {
            // Case 4 comes from firstField's ext button.
            case 4: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onSpeakerTitleExtButtonClick();
                }
            }
            break;
            // Case 5 comes from secondField's ext button.
            case 5: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onDiameterExtButtonClick();
                }
            }
            break;
            // Case 6 comes from thirdField's ext button.
            case 6: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onSensitivityExtButtonClick();
                }
            }
            break;
            // Case 7 comes from fourthField's ext button.
            case 7: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onReExtButtonClick();
                }
            }
            break;
            // Case 8 comes from fifthField's ext button.
            case 8: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onPlotExtButtonClick();
                }
            }
            break;
            // Case 9 comes from sixthField's ext button.
            case 9: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onMmsExtButtonClick();
                }
            }
            break;
            // Case 10 comes from seventhField's ext button.
            case 10: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onCapacitanceExtButtonClick();
                }
            }
            break;
            // Case 11 comes from eighthField's ext button.
            case 11: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onTsExtButtonClick();
                }
            }
            break;
            // Case 12 comes from ninthField's ext button.
            case 12: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onQeExtButtonClick();
                }
            }
            break;
            // Case 13 comes from tenthField's ext button.
            case 13: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onSplExtButtonClick();
                }
            }
            break;
            // Case 14 comes from eleventhField's ext button.
            case 14: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onQtsExtButtonClick();
                }
            }
            break;
            // Case 15 comes from thirteenthField's ext button and publishes the simple specs
            // instead of a field action.
            case 15: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.publishSimpleSpecs();
                }
            }
            break;
            // Case 16 comes from fourteenthField's ext button.
            case 16: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.onXmaxExtButtonClick();
                }
            }
            break;
            // Case 17 comes from sixteenthField's ext button and publishes the full specs.
            case 17: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.publishFullSpecs();
                }
            }
            break;
        }
    }
    /**
     * Handles actionButton clicks; both the index and the clicked view are ignored, so any caller
     * of this method gets the delete confirmation.
     */
    @Override
    public final void onViewClickIndex(int index, View callbackArg_0) {
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // mainViewModel
        BoxDesignViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {
            mainViewModel.showDeleteSpeakerConfirm();
        }
    }
    /**
     * Scroll-end callback: clears the busy flag set at scroll start; the index is ignored.
     */
    @Override
    public final void onActionIndex(int index) {
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // mainViewModel
        ProjectGraphViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {
            mainViewModel.setBusy(false);
        }
    }
    /**
     * Scroll-begin callback: marks the view model busy until onActionIndex clears it at scroll
     * end.
     */
    @Override
    public final void onPositionClick(int index) {
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // mainViewModel
        ProjectGraphViewModel mainViewModel = ProjectEditBinding.this.mainViewModel;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {
            mainViewModel.setBusy(true);
        }
    }
}

/*
 * Links a project detail screen to a VolumeViewModel held as the main model, in both directions. A
 * change in a LiveData value reaches onFieldChange, which sets that value's bit in dirtyFlags and
 * returns true; the next executeBindings pass rereads only the values whose bits are set, moves
 * its observers onto them and writes them into the text fields, segment view, spinner, progress
 * bar, list and layout visibilities. User edits flow back through the InverseBindingListener
 * fields into the matching MutableLiveData. Clicks, scroll start and end, and spinner selection
 * reach the model or two callbacks through listener objects built with an index. Listeners attach
 * only in a pass after invalidateAll.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ActionListener;
import com.ralderia.app.bindings.ItemSelectedListener;
import com.ralderia.app.bindings.PositionClickListener;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.classes.views.Scrollable;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.ProjectGraphViewModel;
import com.ralderia.ui.main.equalizer.GraphListItem;
import com.ralderia.ui.main.equalizer.VolumeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements the four handler interfaces so that each listener object built in the constructor can
 * call back here with the index it was created with. That index picks the action in
 * onViewClickIndex; the other three handlers each receive events from a single listener.
 */
public class ProjectDetailBinding extends MainBinding implements ViewClickListener.ViewClickHandler, ActionListener.ActionHandler, ItemSelectedListener.ItemSelectedHandler, PositionClickListener.PositionClickHandler  {

    /**
     * Describes the one included layout: the view in slot 35 hosts view_project_draw_buttons, and
     * that layout's binding is placed in slot 36 of the 42-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag; each id maps to its slot, 37 to 41,
     * in the bindings array, and the constructor hands those slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final ExtendedScrollView scrollView;
    @NonNull
    private final TextField titleField;
    @NonNull
    private final TextField subtitleField;
    @NonNull
    private final TextField hintField;
    @NonNull
    private final TextField vent0Field;
    @NonNull
    private final TextField vent1Field;
    @NonNull
    private final TextField portField;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final Button volumeButton0;
    @NonNull
    private final Button volumeButton1;
    /**
     * Shows volumePercent; it has no listener and never writes back to the model.
     */
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final Button volumeButton2;
    @NonNull
    private final Button volumeButton3;
    @NonNull
    private final Button volumeButton4;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final Button volumeButton5;
    @NonNull
    private final Button volumeButton6;
    @NonNull
    private final Button addButton;
    @NonNull
    private final Button volumeButton8;
    @NonNull
    private final Button volumeButton9;
    @NonNull
    private final Button volumeButton10;
    @NonNull
    private final TextField volumeField;
    @NonNull
    private final LinearLayout thirdLayout;
    @NonNull
    private final Button pageButton7;
    @NonNull
    private final Button pageButton6;
    @NonNull
    private final Button pageButton5;
    @NonNull
    private final LinearLayout fourthLayout;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Binding of the included draw-buttons layout. This class forwards invalidation, the pending
     * check, the lifecycle owner, the model and the final execute step to it, so both bindings
     * update from the same model.
     */
    @NonNull
    private final AbstractMainBinding drawButtons;
    @NonNull
    private final LinearLayout extrasLayout;
    /**
     * Displays enclosureTypeIndex as its selected position; a selection made by the user goes to
     * setEnclosureType through spinnerListener.
     */
    @NonNull
    private final Spinner spinner;
    /**
     * Displays enclosureSubIndex as its selected segment and writes the user's choice back through
     * segmentWatcher; multiDriver being false or unset disables it.
     */
    @NonNull
    private final SegmentView segmentView;
    @NonNull
    private final TextField driver0Field;
    @NonNull
    private final TextField port0Field;
    /**
     * The click listener fields are built once in the constructor, each with the index that
     * onViewClickIndex switches on. They are attached to their buttons only in a pass that sees
     * the invalidate-all bit.
     */
    @Nullable
    private final View.OnClickListener volumeButton2Listener;
    @Nullable
    private final View.OnClickListener volumeButton3Listener;
    @Nullable
    private final View.OnClickListener pageButton6Listener;
    @Nullable
    private final View.OnClickListener volumeButton0Listener;
    @Nullable
    private final View.OnClickListener volumeButton1Listener;
    @Nullable
    private final View.OnClickListener pageButton5Listener;
    @Nullable
    private final View.OnClickListener volumeButton10Listener;
    /**
     * Built with index 2; scrolling ending reaches onActionIndex, which clears the model's busy
     * state.
     */
    @Nullable
    private final Scrollable.OnEndScrollListener endScrollListener;
    @Nullable
    private final View.OnClickListener volumeButton6Listener;
    /**
     * Built with index 3; spinner selections reach onItemSelectedIndex, which uses the selected
     * position as the new enclosure type.
     */
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected spinnerListener;
    @Nullable
    private final View.OnClickListener pageButton7Listener;
    @Nullable
    private final View.OnClickListener volumeButton4Listener;
    @Nullable
    private final View.OnClickListener volumeButton8Listener;
    /**
     * Built with index 11, the one click index that runs onTopClick instead of selecting a volume.
     */
    @Nullable
    private final View.OnClickListener addButtonListener;
    /**
     * Built with index 1; scrolling beginning reaches onPositionClick, which sets the model busy.
     */
    @Nullable
    private final Scrollable.OnBeginScrollListener beginScrollListener;
    @Nullable
    private final View.OnClickListener volumeButton9Listener;
    @Nullable
    private final View.OnClickListener volumeButton5Listener;
    /**
     * Writes user edits of titleField back into driver1Text. executeBindings reads that same
     * LiveData to fill titleField, so the field and the model stay in step in both directions.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.driver1Text
            java.lang.String title = titleField.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            // mainModel is read when the edit happens, not when the watcher was attached, so the
            // watcher follows a model set later; with no model set, the edit is not stored
            // anywhere.
            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelDriver1Text = activityVbModel.getDriver1Text();
                // A model whose getter returns null also leaves the edit unstored.
                // MutableLiveData.setValue must be called on the main thread, so this relies on
                // the text-change callback arriving there.
                if (activityVbModelDriver1Text != null) {
                    // Setting the value notifies the observer registered under local field 8,
                    // which sets bit 0x100 and schedules a pass that writes the value back into
                    // titleField.
                    activityVbModelDriver1Text.setValue(title);
                }
            }
        }
    };
    /**
     * Same write-back as titleWatcher, from subtitleField into port1Label, which is observed as
     * local field 2 with bit 0x4.
     */
    private InverseBindingListener subtitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.port1Label
            java.lang.String vbPortLabel = subtitleField.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelPort1Label = activityVbModel.getPort1Label();
                if (activityVbModelPort1Label != null) {
                    activityVbModelPort1Label.setValue(vbPortLabel);
                }
            }
        }
    };
    /**
     * Writes hintField edits into volumeHint, observed as local field 16 with bit 0x1_0000.
     */
    private InverseBindingListener hintWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.volumeHint
            java.lang.String enclosureHint = hintField.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelVolumeHint = activityVbModel.getVolumeHint();
                if (activityVbModelVolumeHint != null) {
                    activityVbModelVolumeHint.setValue(enclosureHint);
                }
            }
        }
    };
    /**
     * Writes vent0Field edits into ventLabel0, observed as local field 3 with bit 0x8.
     */
    private InverseBindingListener vent0Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.ventLabel0
            java.lang.String vent0 = vent0Field.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelVentLabel0 = activityVbModel.getVentLabel0();
                if (activityVbModelVentLabel0 != null) {
                    activityVbModelVentLabel0.setValue(vent0);
                }
            }
        }
    };
    /**
     * Writes vent1Field edits into ventLabel1, observed as local field 19 with bit 0x8_0000.
     */
    private InverseBindingListener vent1Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.ventLabel1
            java.lang.String vent1 = vent1Field.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelVentLabel1 = activityVbModel.getVentLabel1();
                if (activityVbModelVentLabel1 != null) {
                    activityVbModelVentLabel1.setValue(vent1);
                }
            }
        }
    };
    /**
     * Writes portField edits into portTextMain, observed as local field 6 with bit 0x40.
     */
    private InverseBindingListener portWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.portTextMain
            java.lang.String enclosurePort = portField.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelPortTextMain = activityVbModel.getPortTextMain();
                if (activityVbModelPortTextMain != null) {
                    activityVbModelPortTextMain.setValue(enclosurePort);
                }
            }
        }
    };
    /**
     * Writes volumeField edits into volumeLabel, observed as local field 11 with bit 0x800.
     */
    private InverseBindingListener volumeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.volumeLabel
            java.lang.String volumeName = volumeField.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelVolumeLabel = activityVbModel.getVolumeLabel();
                if (activityVbModelVolumeLabel != null) {
                    activityVbModelVolumeLabel.setValue(volumeName);
                }
            }
        }
    };
    /**
     * Writes the segment the user picks into enclosureSubIndex, observed as local field 7 with bit
     * 0x80. getSelected returns an int, which is boxed when passed to setValue.
     */
    private InverseBindingListener segmentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.enclosureSubIndex
            int multiDriverIndex = segmentView.getSelected();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> activityVbModelEnclosureSubIndex = activityVbModel.getEnclosureSubIndex();
                if (activityVbModelEnclosureSubIndex != null) {
                    activityVbModelEnclosureSubIndex.setValue(multiDriverIndex);
                }
            }
        }
    };
    /**
     * Writes driver0Field edits into driver0Text, observed as local field 14 with bit 0x4000.
     */
    private InverseBindingListener driver0Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.driver0Text
            java.lang.String vbLabel = driver0Field.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelDriver0Text = activityVbModel.getDriver0Text();
                if (activityVbModelDriver0Text != null) {
                    activityVbModelDriver0Text.setValue(vbLabel);
                }
            }
        }
    };
    /**
     * Writes port0Field edits into port0Label, observed as local field 20 with bit 0x10_0000.
     */
    private InverseBindingListener port0Watcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.vbModel.port0Label
            java.lang.String fbLabel = port0Field.getValue();
            // activity.vbModel != null
            boolean activityVbModelJavaLangObjectNull = false;
            // activity.vbModel
            com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;

            activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
            if (activityVbModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> activityVbModelPort0Label = activityVbModel.getPort0Label();
                if (activityVbModelPort0Label != null) {
                    activityVbModelPort0Label.setValue(fbLabel);
                }
            }
        }
    };
    /**
     * One bit per reason to rebind. Bits 0 to 23 match local field ids 0 to 23 (bit = 1 << id, so
     * field 9 is 0x200), bit 24 is onTopClick, bit 25 the main model, bit 27 onPageSelected and
     * bit 28 full invalidation. Bits 29 to 34 are set only on the local copy inside
     * executeBindings, to record branch results. Access is guarded by synchronized(this), and the
     * all-ones start value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // 42 is the size of the bindings array: one slot per tagged or id-mapped view plus the
        // included binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(42);
        // The three arrays have one entry each: the include's layout name, the slot its binding
        // fills and its layout resource.
        INCLUDES.setIncludes(35, new String[] {"view_project_draw_buttons"}, new int[] {36}, new int[] {R.layout.view_project_draw_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ContentView, 37);
        sViewsWithIds.put(R.id.storiesLine, 38);
        sViewsWithIds.put(R.id.textView22, 39);
        sViewsWithIds.put(R.id.textView23, 40);
        sViewsWithIds.put(R.id.GoToDiscuss, 41);
    }

    /**
     * mapBindings walks the inflated tree under root once and returns the 42-slot array that the
     * private constructor casts from.
     */
    public ProjectDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, INCLUDES, sViewsWithIds));
    }
    private ProjectDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observed local fields, matching ids 0 to 23 in onFieldChange and in
        // the updateLiveDataRegistration calls.
        super(bindingComponent, root, 24
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // each view's tag free for other uses.
        this.info.setTag(null);
        this.recyclerView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.scrollView = (com.ralderia.classes.views.ExtendedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.titleField = (com.ralderia.classes.views.textinput.TextField) bindings[10];
        this.titleField.setTag(null);
        this.subtitleField = (com.ralderia.classes.views.textinput.TextField) bindings[11];
        this.subtitleField.setTag(null);
        this.hintField = (com.ralderia.classes.views.textinput.TextField) bindings[12];
        this.hintField.setTag(null);
        this.vent0Field = (com.ralderia.classes.views.textinput.TextField) bindings[13];
        this.vent0Field.setTag(null);
        this.vent1Field = (com.ralderia.classes.views.textinput.TextField) bindings[14];
        this.vent1Field.setTag(null);
        this.portField = (com.ralderia.classes.views.textinput.TextField) bindings[15];
        this.portField.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[17];
        this.firstLayout.setTag(null);
        this.volumeButton0 = (android.widget.Button) bindings[18];
        this.volumeButton0.setTag(null);
        this.volumeButton1 = (android.widget.Button) bindings[19];
        this.volumeButton1.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.volumeButton2 = (android.widget.Button) bindings[20];
        this.volumeButton2.setTag(null);
        this.volumeButton3 = (android.widget.Button) bindings[21];
        this.volumeButton3.setTag(null);
        this.volumeButton4 = (android.widget.Button) bindings[22];
        this.volumeButton4.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[23];
        this.secondLayout.setTag(null);
        this.volumeButton5 = (android.widget.Button) bindings[24];
        this.volumeButton5.setTag(null);
        this.volumeButton6 = (android.widget.Button) bindings[25];
        this.volumeButton6.setTag(null);
        this.addButton = (android.widget.Button) bindings[26];
        this.addButton.setTag(null);
        this.volumeButton8 = (android.widget.Button) bindings[27];
        this.volumeButton8.setTag(null);
        this.volumeButton9 = (android.widget.Button) bindings[28];
        this.volumeButton9.setTag(null);
        this.volumeButton10 = (android.widget.Button) bindings[29];
        this.volumeButton10.setTag(null);
        this.volumeField = (com.ralderia.classes.views.textinput.TextField) bindings[3];
        this.volumeField.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[30];
        this.thirdLayout.setTag(null);
        this.pageButton7 = (android.widget.Button) bindings[31];
        this.pageButton7.setTag(null);
        this.pageButton6 = (android.widget.Button) bindings[32];
        this.pageButton6.setTag(null);
        this.pageButton5 = (android.widget.Button) bindings[33];
        this.pageButton5.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[34];
        this.fourthLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[35];
        this.frameLayout.setTag(null);
        this.drawButtons = (com.ralderia.app.databinding.AbstractMainBinding) bindings[36];
        // Registers drawButtons as a contained binding, so its rebind requests are routed through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.drawButtons);
        this.extrasLayout = (android.widget.LinearLayout) bindings[4];
        this.extrasLayout.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[6];
        this.spinner.setTag(null);
        this.segmentView = (com.ralderia.classes.views.SegmentView) bindings[7];
        this.segmentView.setTag(null);
        this.driver0Field = (com.ralderia.classes.views.textinput.TextField) bindings[8];
        this.driver0Field.setTag(null);
        this.port0Field = (com.ralderia.classes.views.textinput.TextField) bindings[9];
        this.port0Field.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.volumeButton2Listener = new com.ralderia.app.bindings.ViewClickListener(this, 6);
        // Index scheme: volumeButtonN uses index N + 4 and ends in selectVolume(N), so
        // volumeButton3 uses 7 and selects volume 3. addButton takes the slot between
        // volumeButton6 and volumeButton8 with index 11. pageButton7, pageButton6 and pageButton5
        // use 15, 16 and 17 and pass their own number to onPageSelected.
        this.volumeButton3Listener = new com.ralderia.app.bindings.ViewClickListener(this, 7);
        this.pageButton6Listener = new com.ralderia.app.bindings.ViewClickListener(this, 16);
        this.volumeButton0Listener = new com.ralderia.app.bindings.ViewClickListener(this, 4);
        this.volumeButton1Listener = new com.ralderia.app.bindings.ViewClickListener(this, 5);
        this.pageButton5Listener = new com.ralderia.app.bindings.ViewClickListener(this, 17);
        this.volumeButton10Listener = new com.ralderia.app.bindings.ViewClickListener(this, 14);
        this.endScrollListener = new com.ralderia.app.bindings.ActionListener(this, 2);
        this.volumeButton6Listener = new com.ralderia.app.bindings.ViewClickListener(this, 10);
        this.spinnerListener = new com.ralderia.app.bindings.ItemSelectedListener(this, 3);
        this.pageButton7Listener = new com.ralderia.app.bindings.ViewClickListener(this, 15);
        this.volumeButton4Listener = new com.ralderia.app.bindings.ViewClickListener(this, 8);
        this.volumeButton8Listener = new com.ralderia.app.bindings.ViewClickListener(this, 12);
        this.addButtonListener = new com.ralderia.app.bindings.ViewClickListener(this, 11);
        this.beginScrollListener = new com.ralderia.app.bindings.PositionClickListener(this, 1);
        this.volumeButton9Listener = new com.ralderia.app.bindings.ViewClickListener(this, 13);
        this.volumeButton5Listener = new com.ralderia.app.bindings.ViewClickListener(this, 9);
        // Sets the full-rebind bit, so the first pass reads every value, registers every observer
        // and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing: bit 28 is part of every read and apply mask except the
        // callback bits, so any bits set earlier would add nothing.
        synchronized(this) {
                dirtyFlags = 0x1000_0000L;
        }
        // Invalidates the include as well, so its own values are reread on the next pass.
        drawButtons.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The include is checked after the lock is
            // released, because it keeps its own flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (drawButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case casts the
        // object to the LiveData type registered under that id. Adding an observed value needs a
        // new case, a new bit, a registration in executeBindings and a larger count passed to
        // super.
        switch (localFieldId) {
            case 0 :
                return onF3RightLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onVentLabel0Changed((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onVbEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onF3LabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onPortTextMainChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onEnclosureSubIndexChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onDriver1TextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onEnclosureTypeChanged((androidx.lifecycle.MutableLiveData<EnclosureType>) object, fieldId);
            case 10 :
                return onFbLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11 :
                return onVolumeLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12 :
                return onVbLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13 :
                return onFb0EnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onDriver0TextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 15 :
                return onVbRightLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 16 :
                return onVolumeHintChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 17 :
                return onMultiDriverChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onFbRightLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 19 :
                return onVentLabel1Changed((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 20 :
                return onPort0LabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 21 :
                return onEnclosureTypeIndexChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 22 :
                return onVolumePercentChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 23 :
                return onVolumeItemsChanged((androidx.lifecycle.MutableLiveData<List<com.ralderia.ui.main.equalizer.GraphListItem>>) object, fieldId);
        }
        // Unknown ids leave the flags untouched and report no change, so no rebind is requested.
        return false;
    }
    /**
     * Handles local field 2, which executeBindings registers for port1Label. fieldId 0 is the
     * whole-value change a LiveData observer reports. Any other id returns false without marking
     * anything. Bit 0x4 then refreshes subtitleField's value.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, which executeBindings registers for fb1Enabled; bit 0x2 drives
     * whether subtitleField is disabled.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 23, volumeItems; bit 0x80_0000 resubmits the list and recomputes the
     * visibility of extrasLayout.
     */
    private boolean onVolumeItemsChanged(androidx.lifecycle.MutableLiveData<List<com.ralderia.ui.main.equalizer.GraphListItem>> ViewModelVolumeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 15, vbRightLabel; bit 0x8000 refreshes titleField's title.
     */
    private boolean onVbRightLabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelVbRightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 18, fbRightLabel; bit 0x4_0000 refreshes subtitleField's title.
     */
    private boolean onFbRightLabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelFbRightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 0, f3RightLabel; bit 0x1 refreshes vent1Field's title.
     */
    private boolean onF3RightLabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelF3RightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 5, f3Label; bit 0x20 refreshes vent0Field's title.
     */
    private boolean onF3LabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelF3Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, ventLabel0; bit 0x8 refreshes vent0Field's value.
     */
    private boolean onVentLabel0Changed(androidx.lifecycle.MutableLiveData<String> ViewModelVentLabel0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 4, vbEnabled; bit 0x10 disables or enables titleField and driver0Field
     * together.
     */
    private boolean onVbEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVbEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 6, portTextMain; bit 0x40 refreshes portField's value.
     */
    private boolean onPortTextMainChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPortTextMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 7, enclosureSubIndex; bit 0x80 moves the selected segment.
     */
    private boolean onEnclosureSubIndexChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelEnclosureSubIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 8, driver1Text; bit 0x100 refreshes titleField's value.
     */
    private boolean onDriver1TextChanged(androidx.lifecycle.MutableLiveData<String> ViewModelDriver1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 9, the enclosure type LiveData. Its bit alone enters the inner
     * visibility block of executeBindings.
     */
    private boolean onEnclosureTypeChanged(androidx.lifecycle.MutableLiveData<EnclosureType> ViewModelEnclosureType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 drives most visibility in executeBindings: the four layout rows,
                    // the bandpass and closed fields, port0Field and info.
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 10, fbLabel; bit 0x400 refreshes port0Field's title.
     */
    private boolean onFbLabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelFbLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 11, volumeLabel; bit 0x800 refreshes volumeField's value.
     */
    private boolean onVolumeLabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelVolumeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 12, vbLabel; bit 0x1000 refreshes driver0Field's title.
     */
    private boolean onVbLabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelVbLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 13, fb0Enabled. Bit 0x2000 is in the 0x12002200 mask, so a change reruns
     * the passive check and port0Field's disabled state but skips the visibility writes.
     */
    private boolean onFb0EnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelFb0Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 14, driver0Text; bit 0x4000 refreshes driver0Field's value.
     */
    private boolean onDriver0TextChanged(androidx.lifecycle.MutableLiveData<String> ViewModelDriver0Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 16, volumeHint; bit 0x1_0000 refreshes hintField's value.
     */
    private boolean onVolumeHintChanged(androidx.lifecycle.MutableLiveData<String> ViewModelVolumeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 17, multiDriver; bit 0x2_0000 disables or enables segmentView.
     */
    private boolean onMultiDriverChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelMultiDriver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 19, ventLabel1; bit 0x8_0000 refreshes vent1Field's value.
     */
    private boolean onVentLabel1Changed(androidx.lifecycle.MutableLiveData<String> ViewModelVentLabel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 20, port0Label; bit 0x10_0000 refreshes port0Field's value.
     */
    private boolean onPort0LabelChanged(androidx.lifecycle.MutableLiveData<String> ViewModelPort0Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 21, enclosureTypeIndex; bit 0x20_0000 moves the spinner's selected
     * position.
     */
    private boolean onEnclosureTypeIndexChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelEnclosureTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20_0000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 22, volumePercent; bit 0x40_0000 sets the progress bar.
     */
    private boolean onVolumePercentChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelVolumePercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40_0000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so its LiveData observers follow the same lifecycle as
        // this binding's.
        drawButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnTopClick(@Nullable Function0<Unit> OnTopClick) {
        // Bit 24 is in none of executeBindings' masks. The click handler reads this field when the
        // click happens, so a new callback takes effect without a pass.
        this.onTopClick = OnTopClick;
        synchronized(this) {
            dirtyFlags |= 0x100_0000L;
        }
        // 2, 3 and 5 in these setters are the ids that report each variable's change to anything
        // observing this binding as an Observable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOnPageSelected(@Nullable Function1<Integer, Unit> OnPageSelected) {
        // Bit 27, like bit 24, guards no work in executeBindings; onViewClickIndex reads this
        // field at click time.
        this.onPageSelected = OnPageSelected;
        synchronized(this) {
            dirtyFlags |= 0x800_0000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMainModel(@Nullable com.ralderia.ui.main.equalizer.VolumeViewModel MainModel) {
        // Bit 25 is in every read mask. The next pass therefore rereads each value from the new
        // model, moves each registration onto the new model's LiveData, or drops it when the model
        // is null, and passes the model to drawButtons.
        this.mainModel = MainModel;
        synchronized(this) {
            dirtyFlags |= 0x200_0000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and clearing them inside one lock means a change arriving during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every block of this pass works on the same reference.
        VolumeViewModel activityVbModel = mainModel;
        // A local keeps its default when its block is skipped, but the matching apply step uses
        // the same mask and is skipped too. A default reaches a view only when the model or a
        // LiveData is null: a null model gives null text, progress 0 and false flags.
        boolean isPassive = false;
        int visibility = 0;
        java.lang.String portTextMainGetValue = null;
        int subIndex = 0;
        java.lang.String fbLabelGetValue = null;
        java.lang.String port0LabelGetValue = null;
        int volumePercent = 0;
        int thirdLayoutVisibility = 0;
        int bandpass6Visibility = 0;
        java.lang.String f3RightLabelGetValue = null;
        java.lang.String vbLabelGetValue = null;
        int enclosureTypeIndex = 0;
        List<GraphListItem> volumeItemsGetValue = null;
        java.lang.String f3LabelGetValue = null;
        int closedVisibility = 0;
        boolean multiDriverDisabled = false;
        boolean fbDisabled = false;
        java.lang.String driver0TextGetValue = null;
        java.lang.String volumeHintGetValue = null;
        java.lang.String fbRightLabelGetValue = null;
        boolean isVentedType = false;
        java.lang.String volumeLabelGetValue = null;
        java.lang.String ventLabel0GetValue = null;
        int activeVisibility = 0;
        boolean typeThree = false;
        java.lang.String port1LabelGetValue = null;
        int firstLayoutVisibility = 0;
        int bandpassVisibility = 0;
        int secondLayoutVisibility = 0;
        java.lang.String ventLabel1GetValue = null;
        java.lang.String vbRightLabelGetValue = null;
        java.lang.String driver1TextGetValue = null;
        boolean vbDisabled = false;

        // 0x12ffffff is bits 0 to 23 plus bits 25 and 28. If only bit 24 or 27 is set, after a
        // callback change, no model value is read.
        if ((dirtyFlags & 0x12ffffffL) != 0) {

            // Each read block's mask is bit 28 (full invalidation), bit 25 (new model) and the
            // value's own bit; for example, f3RightLabel at bit 0 gives 0x12000001.
            if ((dirtyFlags & 0x12000001L) != 0) {
                    LiveData<String> activityVbModelF3RightLabel = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.f3RightLabel
                        activityVbModelF3RightLabel = activityVbModel.getF3RightLabel();
                    }
                    // updateLiveDataRegistration moves the observer for local field 0 onto this
                    // LiveData and off any earlier one. With null it only removes, so a missing
                    // model stops updates rather than leaving the old source observed.
                    updateLiveDataRegistration(0, activityVbModelF3RightLabel);

                    if (activityVbModelF3RightLabel != null) {
                        // read activity.vbModel.f3RightLabel.getValue()
                        f3RightLabelGetValue = activityVbModelF3RightLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x12000002L) != 0) {
                    LiveData<Boolean> activityVbModelFb1Enabled = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.fb1Enabled
                        activityVbModelFb1Enabled = activityVbModel.getFb1Enabled();
                    }
                    updateLiveDataRegistration(1, activityVbModelFb1Enabled);

                    // read !activity.vbModel.fb1Enabled.getValue()
                    fbDisabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(activityVbModelFb1Enabled != null ? activityVbModelFb1Enabled.getValue() : null));
            }
            if ((dirtyFlags & 0x12000004L) != 0) {
                    LiveData<String> activityVbModelPort1Label = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.port1Label
                        activityVbModelPort1Label = activityVbModel.getPort1Label();
                    }
                    updateLiveDataRegistration(2, activityVbModelPort1Label);

                    if (activityVbModelPort1Label != null) {
                        // read activity.vbModel.port1Label.getValue()
                        port1LabelGetValue = activityVbModelPort1Label.getValue();
                    }
            }
            if ((dirtyFlags & 0x12000008L) != 0) {
                    LiveData<String> activityVbModelVentLabel0 = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.ventLabel0
                        activityVbModelVentLabel0 = activityVbModel.getVentLabel0();
                    }
                    updateLiveDataRegistration(3, activityVbModelVentLabel0);

                    if (activityVbModelVentLabel0 != null) {
                        // read activity.vbModel.ventLabel0.getValue()
                        ventLabel0GetValue = activityVbModelVentLabel0.getValue();
                    }
            }
            if ((dirtyFlags & 0x12000010L) != 0) {
                    LiveData<Boolean> activityVbModelVbEnabled = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.vbEnabled
                        activityVbModelVbEnabled = activityVbModel.getVbEnabled();
                    }
                    updateLiveDataRegistration(4, activityVbModelVbEnabled);

                    // read !activity.vbModel.vbEnabled.getValue()
                    vbDisabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(activityVbModelVbEnabled != null ? activityVbModelVbEnabled.getValue() : null));
            }
            if ((dirtyFlags & 0x12000020L) != 0) {
                    LiveData<String> activityVbModelF3Label = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.f3Label
                        activityVbModelF3Label = activityVbModel.getF3Label();
                    }
                    updateLiveDataRegistration(5, activityVbModelF3Label);

                    if (activityVbModelF3Label != null) {
                        // read activity.vbModel.f3Label.getValue()
                        f3LabelGetValue = activityVbModelF3Label.getValue();
                    }
            }
            if ((dirtyFlags & 0x12000040L) != 0) {
                    LiveData<String> activityVbModelPortTextMain = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.portTextMain
                        activityVbModelPortTextMain = activityVbModel.getPortTextMain();
                    }
                    updateLiveDataRegistration(6, activityVbModelPortTextMain);

                    if (activityVbModelPortTextMain != null) {
                        // read activity.vbModel.portTextMain.getValue()
                        portTextMainGetValue = activityVbModelPortTextMain.getValue();
                    }
            }
            if ((dirtyFlags & 0x12000080L) != 0) {
                    LiveData<Integer> activityVbModelEnclosureSubIndex = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.enclosureSubIndex
                        activityVbModelEnclosureSubIndex = activityVbModel.getEnclosureSubIndex();
                    }
                    updateLiveDataRegistration(7, activityVbModelEnclosureSubIndex);

                    // read activity.vbModel.enclosureSubIndex.getValue()
                    subIndex = ViewDataBinding.safeUnbox(activityVbModelEnclosureSubIndex != null ? activityVbModelEnclosureSubIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x12000100L) != 0) {
                    LiveData<String> activityVbModelDriver1Text = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.driver1Text
                        activityVbModelDriver1Text = activityVbModel.getDriver1Text();
                    }
                    updateLiveDataRegistration(8, activityVbModelDriver1Text);

                    if (activityVbModelDriver1Text != null) {
                        // read activity.vbModel.driver1Text.getValue()
                        driver1TextGetValue = activityVbModelDriver1Text.getValue();
                    }
            }
            // The mask adds bit 0x2000 (fb0Enabled) to bit 0x200, so this block also runs when
            // only fb0Enabled changed. The inner 0x12000200 test then skips the visibility work,
            // and only isPassive is recomputed for port0Field's disabled state.
            if ((dirtyFlags & 0x12002200L) != 0) {
                    LiveData<EnclosureType> activityVbModelEnclosureType = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.enclosureType
                        activityVbModelEnclosureType = activityVbModel.getEnclosureType();
                    }
                    updateLiveDataRegistration(9, activityVbModelEnclosureType);

                    EnclosureType enclosureType = null;
                    if (activityVbModelEnclosureType != null) {
                        // read activity.vbModel.enclosureType.getValue()
                        enclosureType = activityVbModelEnclosureType.getValue();
                    }
                // Entered only for an enclosure-type change, a new model or full invalidation.
                if((dirtyFlags & 0x12000200L) != 0) {
                    // read activity.vbModel.enclosureType.getValue().get()
                    java.lang.Integer enclosureTypeGet = enclosureType != null ? enclosureType.get() : null;
                    // The EnclosureSpecs predicates take the type itself, which may be null, while
                    // the checks on the numeric code below use the unboxed get() value.
                    boolean isBandpass = EnclosureSpecs.isBandpass(enclosureType);
                    boolean isBandpass6 = EnclosureSpecs.isBandpass6(enclosureType);
                    isVentedType = EnclosureSpecs.isVentedType(enclosureType);
                    boolean isClosed = EnclosureSpecs.isClosed(enclosureType);

                    if((dirtyFlags & 0x12000200L) != 0) {
                            if(isVentedType) {
                                    dirtyFlags |= 0x1_0000_0000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000_0000L;
                            }
                    }
                    // A null type or null code unboxes to 0, so with no type the first layout row
                    // is the one shown.
                    int enclosureTypeGetValue = ViewDataBinding.safeUnbox(enclosureTypeGet);
                    bandpassVisibility = VisibilityConverter.toVisibility(isBandpass);
                    bandpass6Visibility = VisibilityConverter.toVisibility(isBandpass6);
                    closedVisibility = VisibilityConverter.toVisibility(isClosed);
                    // At most one of these four can be true. For example, code 2 shows thirdLayout
                    // while firstLayout and secondLayout take the value toVisibility gives for
                    // false. A code outside 0 to 3 shows none of the first three rows.
                    boolean typeZero = enclosureTypeGetValue == 0;
                    typeThree = enclosureTypeGetValue == 3;
                    boolean typeTwo = enclosureTypeGetValue == 2;
                    boolean typeOne = enclosureTypeGetValue == 1;

                    // The type-three outcome is kept as a branch bit on the local copy. Of the
                    // branch bits set in this pass, the not-passive bit 0x2000_0000 is the one
                    // tested later, to decide whether fb0Enabled is read.
                    if((dirtyFlags & 0x12000200L) != 0) {
                            if(typeThree) {
                                    dirtyFlags |= 0x4_0000_0000L;
                            }
                            else {
                                    dirtyFlags |= 0x2_0000_0000L;
                            }
                    }
                    firstLayoutVisibility = VisibilityConverter.toVisibility(typeZero);
                    thirdLayoutVisibility = VisibilityConverter.toVisibility(typeTwo);
                    secondLayoutVisibility = VisibilityConverter.toVisibility(typeOne);
                }
                    // read EnclosureSpecs.isPassive(activity.vbModel.enclosureType.getValue())
                    isPassive = EnclosureSpecs.isPassive(enclosureType);

                    // Recorded on every run of the outer block, including an fb0Enabled-only
                    // change, so the fb0Enabled read below always matches the current passive
                    // state.
                    if((dirtyFlags & 0x12002200L) != 0) {
                            if(isPassive) {
                                    dirtyFlags |= 0x4000_0000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000_0000L;
                            }
                    }
                if((dirtyFlags & 0x12000200L) != 0) {
                    // activeVisibility is the inverse of isPassive and is applied to info.
                    activeVisibility = VisibilityConverter.toVisibility(!isPassive);
                }
            }
            if ((dirtyFlags & 0x12000400L) != 0) {
                    LiveData<String> activityVbModelFbLabel = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.fbLabel
                        activityVbModelFbLabel = activityVbModel.getFbLabel();
                    }
                    updateLiveDataRegistration(10, activityVbModelFbLabel);

                    if (activityVbModelFbLabel != null) {
                        // read activity.vbModel.fbLabel.getValue()
                        fbLabelGetValue = activityVbModelFbLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x12000800L) != 0) {
                    LiveData<String> activityVbModelVolumeLabel = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.volumeLabel
                        activityVbModelVolumeLabel = activityVbModel.getVolumeLabel();
                    }
                    updateLiveDataRegistration(11, activityVbModelVolumeLabel);

                    if (activityVbModelVolumeLabel != null) {
                        // read activity.vbModel.volumeLabel.getValue()
                        volumeLabelGetValue = activityVbModelVolumeLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x12001000L) != 0) {
                    LiveData<String> activityVbModelVbLabel = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.vbLabel
                        activityVbModelVbLabel = activityVbModel.getVbLabel();
                    }
                    updateLiveDataRegistration(12, activityVbModelVbLabel);

                    if (activityVbModelVbLabel != null) {
                        // read activity.vbModel.vbLabel.getValue()
                        vbLabelGetValue = activityVbModelVbLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x12004000L) != 0) {
                    LiveData<String> activityVbModelDriver0Text = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.driver0Text
                        activityVbModelDriver0Text = activityVbModel.getDriver0Text();
                    }
                    updateLiveDataRegistration(14, activityVbModelDriver0Text);

                    if (activityVbModelDriver0Text != null) {
                        // read activity.vbModel.driver0Text.getValue()
                        driver0TextGetValue = activityVbModelDriver0Text.getValue();
                    }
            }
            if ((dirtyFlags & 0x12008000L) != 0) {
                    LiveData<String> activityVbModelVbRightLabel = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.vbRightLabel
                        activityVbModelVbRightLabel = activityVbModel.getVbRightLabel();
                    }
                    updateLiveDataRegistration(15, activityVbModelVbRightLabel);

                    if (activityVbModelVbRightLabel != null) {
                        // read activity.vbModel.vbRightLabel.getValue()
                        vbRightLabelGetValue = activityVbModelVbRightLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x12010000L) != 0) {
                    LiveData<String> activityVbModelVolumeHint = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.volumeHint
                        activityVbModelVolumeHint = activityVbModel.getVolumeHint();
                    }
                    updateLiveDataRegistration(16, activityVbModelVolumeHint);

                    if (activityVbModelVolumeHint != null) {
                        // read activity.vbModel.volumeHint.getValue()
                        volumeHintGetValue = activityVbModelVolumeHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x12020000L) != 0) {
                    LiveData<Boolean> activityVbModelMultiDriver = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.multiDriver
                        activityVbModelMultiDriver = activityVbModel.getMultiDriver();
                    }
                    updateLiveDataRegistration(17, activityVbModelMultiDriver);

                    // read !activity.vbModel.multiDriver.getValue()
                    multiDriverDisabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(activityVbModelMultiDriver != null ? activityVbModelMultiDriver.getValue() : null));
            }
            if ((dirtyFlags & 0x12040000L) != 0) {
                    LiveData<String> activityVbModelFbRightLabel = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.fbRightLabel
                        activityVbModelFbRightLabel = activityVbModel.getFbRightLabel();
                    }
                    updateLiveDataRegistration(18, activityVbModelFbRightLabel);

                    if (activityVbModelFbRightLabel != null) {
                        // read activity.vbModel.fbRightLabel.getValue()
                        fbRightLabelGetValue = activityVbModelFbRightLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x12080000L) != 0) {
                    LiveData<String> activityVbModelVentLabel1 = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.ventLabel1
                        activityVbModelVentLabel1 = activityVbModel.getVentLabel1();
                    }
                    updateLiveDataRegistration(19, activityVbModelVentLabel1);

                    if (activityVbModelVentLabel1 != null) {
                        // read activity.vbModel.ventLabel1.getValue()
                        ventLabel1GetValue = activityVbModelVentLabel1.getValue();
                    }
            }
            if ((dirtyFlags & 0x12100000L) != 0) {
                    LiveData<String> activityVbModelPort0Label = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.port0Label
                        activityVbModelPort0Label = activityVbModel.getPort0Label();
                    }
                    updateLiveDataRegistration(20, activityVbModelPort0Label);

                    if (activityVbModelPort0Label != null) {
                        // read activity.vbModel.port0Label.getValue()
                        port0LabelGetValue = activityVbModelPort0Label.getValue();
                    }
            }
            if ((dirtyFlags & 0x12200000L) != 0) {
                    LiveData<Integer> activityVbModelEnclosureTypeIndex = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.enclosureTypeIndex
                        activityVbModelEnclosureTypeIndex = activityVbModel.getEnclosureTypeIndex();
                    }
                    updateLiveDataRegistration(21, activityVbModelEnclosureTypeIndex);

                    // read activity.vbModel.enclosureTypeIndex.getValue()
                    enclosureTypeIndex = ViewDataBinding.safeUnbox(activityVbModelEnclosureTypeIndex != null ? activityVbModelEnclosureTypeIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x12400000L) != 0) {
                    LiveData<Integer> activityVbModelVolumePercent = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.volumePercent
                        activityVbModelVolumePercent = activityVbModel.getVolumePercent();
                    }
                    updateLiveDataRegistration(22, activityVbModelVolumePercent);

                    // read activity.vbModel.volumePercent.getValue()
                    volumePercent = ViewDataBinding.safeUnbox(activityVbModelVolumePercent != null ? activityVbModelVolumePercent.getValue() : null);
            }
            if ((dirtyFlags & 0x12800000L) != 0) {
                    LiveData<List<GraphListItem>> activityVbModelVolumeItems = null;
                    if (activityVbModel != null) {
                        // read activity.vbModel.volumeItems
                        activityVbModelVolumeItems = activityVbModel.getVolumeItems();
                    }
                    updateLiveDataRegistration(23, activityVbModelVolumeItems);

                    // The list value is kept even when null, because the same value is later
                    // handed to the recycler view.
                    if (activityVbModelVolumeItems != null) {
                        // read activity.vbModel.volumeItems.getValue()
                        volumeItemsGetValue = activityVbModelVolumeItems.getValue();
                    }

                    // visible only when there are items
                    visibility = VisibilityConverter.toVisibility((volumeItemsGetValue != null ? volumeItemsGetValue.size() : 0) > 0);
            }
        }
        int port0Visibility = 0;
        int fourthLayoutVisibility = 0;
        if ((dirtyFlags & 0x12000200L) != 0) {
            // fourthLayout is shown for type code 3 or a passive type; port0Field is shown for a
            // vented or passive type. For example, code 3 with a type neither vented nor passive
            // shows the fourth row and hides port0Field.
            boolean typeThreeOrPassive = typeThree ? true : isPassive;
            port0Visibility = VisibilityConverter.toVisibility(isVentedType ? true : isPassive);
            fourthLayoutVisibility = VisibilityConverter.toVisibility(typeThreeOrPassive);
        }
        // port0Disabled starts true, so a passive enclosure leaves port0Field disabled. Other
        // types follow !fb0Enabled, which the next block fills.
        boolean port0Disabled = true;
        boolean fb0Disabled = false;
        // fb0Enabled is only observed when the enclosure is not passive
        if ((dirtyFlags & 0x20000000L) != 0) {
            LiveData<Boolean> activityVbModelFb0Enabled = null;
            if (activityVbModel != null) {
                // read activity.vbModel.fb0Enabled
                activityVbModelFb0Enabled = activityVbModel.getFb0Enabled();
            }
            updateLiveDataRegistration(13, activityVbModelFb0Enabled);
            // safeUnbox treats null as false, so an unset fb0Enabled also disables port0Field.
            fb0Disabled = !ViewDataBinding.safeUnbox(activityVbModelFb0Enabled != null ? activityVbModelFb0Enabled.getValue() : null);
        }
        if ((dirtyFlags & 0x12002200L) != 0) {
            // isPassive here is the value from this pass, because this test uses the same mask
            // that guarded its computation. With not passive and fb0Enabled true, port0Disabled
            // becomes false.
            if (!isPassive) {
                port0Disabled = fb0Disabled;
            }
        } else {
            port0Disabled = false;
        }
    // All visibility writes share the enclosure-type mask, so a change in any text or flag value
    // never touches the layout rows.
    if(((dirtyFlags & 0x12000200L) != 0)) {
        // info is shown only when the enclosure is not passive.
        this.info.setVisibility(activeVisibility);
        // titleField, vent1Field, portField and segmentView share one visibility, from isBandpass;
        // subtitleField follows isBandpass6 and hintField follows isClosed.
        titleField.setVisibility(bandpassVisibility);
        subtitleField.setVisibility(bandpass6Visibility);
        hintField.setVisibility(closedVisibility);
        vent1Field.setVisibility(bandpassVisibility);
        portField.setVisibility(bandpassVisibility);
        firstLayout.setVisibility(firstLayoutVisibility);
        secondLayout.setVisibility(secondLayoutVisibility);
        thirdLayout.setVisibility(thirdLayoutVisibility);
        fourthLayout.setVisibility(fourthLayoutVisibility);
        segmentView.setVisibility(bandpassVisibility);
        port0Field.setVisibility(port0Visibility);
    }
        if ((dirtyFlags & 0x12800000L) != 0) {
                // The list and extrasLayout's visibility share one mask, so the rows and the
                // container change together; a null list is submitted as null and the container
                // hidden.
                RecyclerViewBindingAdapters.submitValue(this.recyclerView, volumeItemsGetValue);
                this.extrasLayout.setVisibility(visibility);
        }
        // Listeners and watchers are attached only on full invalidation. A model change alone does
        // not reattach them, and it does not need to, because every handler and watcher reads
        // mainModel when it fires.
        if ((dirtyFlags & 0x1000_0000L) != 0) {
                this.scrollView.setOnBeginScrollListener(beginScrollListener);
                this.scrollView.setOnEndScrollListener(endScrollListener);
                TextFieldBindingAdapters.bindTextChanged(titleField, titleWatcher);
                TextFieldBindingAdapters.bindTextChanged(subtitleField, subtitleWatcher);
                TextFieldBindingAdapters.bindTextChanged(hintField, hintWatcher);
                TextFieldBindingAdapters.bindTextChanged(vent0Field, vent0Watcher);
                TextFieldBindingAdapters.bindTextChanged(vent1Field, vent1Watcher);
                TextFieldBindingAdapters.bindTextChanged(portField, portWatcher);
                this.volumeButton0.setOnClickListener(volumeButton0Listener);
                this.volumeButton1.setOnClickListener(volumeButton1Listener);
                this.volumeButton2.setOnClickListener(volumeButton2Listener);
                this.volumeButton3.setOnClickListener(volumeButton3Listener);
                this.volumeButton4.setOnClickListener(volumeButton4Listener);
                this.volumeButton5.setOnClickListener(volumeButton5Listener);
                this.volumeButton6.setOnClickListener(volumeButton6Listener);
                this.addButton.setOnClickListener(addButtonListener);
                this.volumeButton8.setOnClickListener(volumeButton8Listener);
                this.volumeButton9.setOnClickListener(volumeButton9Listener);
                this.volumeButton10.setOnClickListener(volumeButton10Listener);
                TextFieldBindingAdapters.bindTextChanged(volumeField, volumeWatcher);
                this.pageButton7.setOnClickListener(pageButton7Listener);
                this.pageButton6.setOnClickListener(pageButton6Listener);
                this.pageButton5.setOnClickListener(pageButton5Listener);
                // The two nulls leave the nothing-selected callback and the attribute-change
                // listener unset, so spinnerListener is the only receiver of selection events.
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, spinnerListener, (null), (null));
                SegmentBindingAdapters.bindSegmentChangedListener(segmentView, segmentWatcher);
                TextFieldBindingAdapters.bindTextChanged(driver0Field, driver0Watcher);
                TextFieldBindingAdapters.bindTextChanged(port0Field, port0Watcher);
        }
        if ((dirtyFlags & 0x12000010L) != 0) {
                // Both fields follow vbEnabled; titleField's value, title and disabled state come
                // from three separate LiveData values and bits.
                titleField.setDisabled(vbDisabled);
                driver0Field.setDisabled(vbDisabled);
        }
        if ((dirtyFlags & 0x12008000L) != 0) {
                titleField.setTitle(vbRightLabelGetValue);
        }
        if ((dirtyFlags & 0x12000100L) != 0) {
                // The value written here is the one titleWatcher writes back on each edit.
                TextFieldBindingAdapters.setValue(titleField, driver1TextGetValue);
        }
        if ((dirtyFlags & 0x12000002L) != 0) {
                subtitleField.setDisabled(fbDisabled);
        }
        if ((dirtyFlags & 0x12040000L) != 0) {
                subtitleField.setTitle(fbRightLabelGetValue);
        }
        if ((dirtyFlags & 0x12000004L) != 0) {
                TextFieldBindingAdapters.setValue(subtitleField, port1LabelGetValue);
        }
        if ((dirtyFlags & 0x12010000L) != 0) {
                TextFieldBindingAdapters.setValue(hintField, volumeHintGetValue);
        }
        if ((dirtyFlags & 0x12000020L) != 0) {
                vent0Field.setTitle(f3LabelGetValue);
        }
        if ((dirtyFlags & 0x12000008L) != 0) {
                TextFieldBindingAdapters.setValue(vent0Field, ventLabel0GetValue);
        }
        if ((dirtyFlags & 0x12000001L) != 0) {
                vent1Field.setTitle(f3RightLabelGetValue);
        }
        if ((dirtyFlags & 0x12080000L) != 0) {
                TextFieldBindingAdapters.setValue(vent1Field, ventLabel1GetValue);
        }
        if ((dirtyFlags & 0x12000040L) != 0) {
                TextFieldBindingAdapters.setValue(portField, portTextMainGetValue);
        }
        if ((dirtyFlags & 0x12400000L) != 0) {
                // setProgress gets 0 when the model or volumePercent is unset.
                progressBar.setProgress(volumePercent);
        }
        if ((dirtyFlags & 0x12000800L) != 0) {
                TextFieldBindingAdapters.setValue(volumeField, volumeLabelGetValue);
        }
        if ((dirtyFlags & 0x12000000L) != 0) {
                // Bits 25 and 28 only: the include receives the model when it changes or on full
                // invalidation, and not when any single value changes.
                this.drawButtons.setMain(activityVbModel);
        }
        if ((dirtyFlags & 0x12200000L) != 0) {
                // The reverse path does not write enclosureTypeIndex: onItemSelectedIndex passes
                // the position to setEnclosureType.
                AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, enclosureTypeIndex);
        }
        if ((dirtyFlags & 0x12000080L) != 0) {
                SegmentBindingAdapters.setSelectedSegment(segmentView, subIndex);
        }
        if ((dirtyFlags & 0x12020000L) != 0) {
                // multiDriverDisabled is true for false or unset multiDriver, so the segments are
                // locked until the model enables them.
                SegmentBindingAdapters.setDisabled(segmentView, multiDriverDisabled);
        }
        if ((dirtyFlags & 0x12001000L) != 0) {
                driver0Field.setTitle(vbLabelGetValue);
        }
        if ((dirtyFlags & 0x12004000L) != 0) {
                TextFieldBindingAdapters.setValue(driver0Field, driver0TextGetValue);
        }
        if ((dirtyFlags & 0x12002200L) != 0) {
                // Applied under the same mask that computed port0Disabled, so a value left at its
                // start is never written by a pass that did not evaluate it.
                port0Field.setDisabled(port0Disabled);
        }
        if ((dirtyFlags & 0x12000400L) != 0) {
                port0Field.setTitle(fbLabelGetValue);
        }
        if ((dirtyFlags & 0x12100000L) != 0) {
                TextFieldBindingAdapters.setValue(port0Field, port0LabelGetValue);
        }

        // batch finished
        ViewDataBinding.executeBindingsOn(drawButtons);
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClickIndex(int index, android.view.View callbackArg_0) {
        // The model and both callbacks are read once into locals, so each click uses the values
        // current at that moment; a null model or callback makes the click do nothing.
        final com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;
        final Function0<Unit> onTopClick = this.onTopClick;
        final Function1<Integer, Unit> onPageSelected = this.onPageSelected;
        // Indices 4 to 10 and 12 to 14 call selectVolume(index - 4), 11 runs onTopClick, and 15 to
        // 17 call onPageSelected(22 - index). No listener uses an index outside 4 to 17.
        switch(index) {
            case 4: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    // volumeButton0, created with index 4, selects volume 0.
                    activityVbModel.selectVolume(0);
                }
                break;
            }
            case 5: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(1);
                }
                break;
            }
            case 6: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(2);
                }
                break;
            }
            case 7: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(3);
                }
                break;
            }
            case 8: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(4);
                }
                break;
            }
            case 9: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(5);
                }
                break;
            }
            case 10: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(6);
                }
                break;
            }
            case 11: {
                // onTopClick != null
                boolean onTopClickJavaLangObjectNull = false;


                onTopClickJavaLangObjectNull = (onTopClick) != (null);
                if (onTopClickJavaLangObjectNull) {




                    // Runs for addButton, index 11, so selectVolume is never called with 7 from
                    // this screen.
                    onTopClick.invoke();
                }
                break;
            }
            case 12: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    // Index 12 comes from volumeButton8; 12 - 4 gives volume 8.
                    activityVbModel.selectVolume(8);
                }
                break;
            }
            case 13: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    activityVbModel.selectVolume(9);
                }
                break;
            }
            case 14: {
                // activity.vbModel != null
                boolean activityVbModelJavaLangObjectNull = false;


                activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
                if (activityVbModelJavaLangObjectNull) {




                    // Index 14 comes from volumeButton10, the highest volume any button selects.
                    activityVbModel.selectVolume(10);
                }
                break;
            }
            case 15: {
                // onPageSelected != null
                boolean onPageSelectedJavaLangObjectNull = false;


                onPageSelectedJavaLangObjectNull = (onPageSelected) != (null);
                if (onPageSelectedJavaLangObjectNull) {




                    // Index 15 comes from pageButton7; 22 - 15 gives page 7, and the same rule
                    // gives 6 for index 16 and 5 for 17.
                    onPageSelected.invoke(7);
                }
                break;
            }
            case 16: {
                // onPageSelected != null
                boolean onPageSelectedJavaLangObjectNull = false;


                onPageSelectedJavaLangObjectNull = (onPageSelected) != (null);
                if (onPageSelectedJavaLangObjectNull) {




                    onPageSelected.invoke(6);
                }
                break;
            }
            case 17: {
                // onPageSelected != null
                boolean onPageSelectedJavaLangObjectNull = false;


                onPageSelectedJavaLangObjectNull = (onPageSelected) != (null);
                if (onPageSelectedJavaLangObjectNull) {




                    onPageSelected.invoke(5);
                }
                break;
            }
        }
    }
    /**
     * Only beginScrollListener reaches this handler, so the argument is ignored. Together with
     * onActionIndex it brackets a scroll with busy true, then false.
     */
    @Override
    public final void onPositionClick(int callbackArg_0) {
        // scrolling started: mark busy
        ProjectGraphViewModel activityLoading = mainModel;
        // activity.vbModel != null
        boolean activityLoadingJavaLangObjectNull = false;

        activityLoadingJavaLangObjectNull = (activityLoading) != (null);
        if (activityLoadingJavaLangObjectNull) {


            ((activityLoading)).setBusy(true);
        }
    }
    /**
     * Only endScrollListener reaches this handler, so the argument is ignored; a scroll that ends
     * while no model is set leaves busy unchanged.
     */
    @Override
    public final void onActionIndex(int callbackArg_0) {
        // scrolling ended: clear busy
        ProjectGraphViewModel activityLoading = mainModel;
        // activity.vbModel != null
        boolean activityLoadingJavaLangObjectNull = false;

        activityLoadingJavaLangObjectNull = (activityLoading) != (null);
        if (activityLoadingJavaLangObjectNull) {


            ((activityLoading)).setBusy(false);
        }
    }
    /**
     * Only spinnerListener reaches this handler, so the index is ignored and the selected position
     * is used. Choosing the third entry calls setEnclosureType(2); with no model set, the
     * selection changes only the spinner.
     */
    @Override
    public final void onItemSelectedIndex(int index, android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        final com.ralderia.ui.main.equalizer.VolumeViewModel activityVbModel = mainModel;
        // activity.vbModel != null
        boolean activityVbModelJavaLangObjectNull = false;

        activityVbModelJavaLangObjectNull = (activityVbModel) != (null);
        if (activityVbModelJavaLangObjectNull) {


            ((activityVbModel)).setEnclosureType(((int) callbackArg_2));
        }
    }
}

/*
 * Backs the box dimensions screen by tying its LiveData fields to the current project, graph and
 * drawer state. startObservers wires them with one-way, two-way and mapped bindings, plus
 * formatted length and volume bindings that pair a value string with a title string. Most box
 * values come from the first preset and the passive radiator values come from the graph's
 * viewport. A change of the graph's selected index is mirrored into sectionCount and also rebinds
 * resultText through updateResult, whose single binding lives in requestHolder. Every field keeps
 * its initial value until startObservers runs.
 */
package com.ralderia.ui.main.dimens;

import app.binding2.Binder;

import app.binding.ViewModelBinder;

import app.binding.MeasureBindingHost;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.DriverParameterSource;
import app.enclosure.ui.PassiveSource;
import app.enclosure.ui.ProjectData;
import app.graph.types.BoxShape;
import app.graph.types.EnclosureType;
import app.graph.types.EnclosureSpecs;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.ui.main.ProjectGraphViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnclosureViewModel extends ProjectGraphViewModel {
    public static final Companion companion = new Companion(null);
    /**
     * Event code of the additional volumes request. The same value is exposed through getTimeoutMs
     * and Companion.getTimeout.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * Asks the view to open the additional volumes screen; the same code as TIMEOUT_MS.
     */
    public static final int targetId = TIMEOUT_MS;
    /**
     * True once every box dimension is set; the layout's extra row follows it.
     */
    private final MutableLiveData<Boolean> isLimited = new MutableLiveData<>(false);
    /**
     * Fed one-way from the drawer state's system in startObservers, and exposed under two getter
     * names that return this same instance.
     */
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    /**
     * Holds EnclosureType.closed from the constructor until the two-way binding with the graph's
     * display mode updates it; a value set here also flows back to the graph.
     */
    private final MutableLiveData<EnclosureType> panelState;
    /**
     * Stored as the inverse of the graph's legend visibility, so a visible legend reads as false
     * here.
     */
    private final MutableLiveData<Boolean> showAdvanced = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Text chosen from the display mode: the rear-magnet string when EnclosureSpecs.isRearMagnet
     * holds, otherwise the inside-magnet string.
     */
    private final MutableLiveData<String> magnetLabel = new MutableLiveData<>("");
    /**
     * Checked exactly when the first preset's selected box count is 2; a null count reads as
     * unchecked.
     */
    private final MutableLiveData<Boolean> doubleMagnet = new MutableLiveData<>(Boolean.FALSE);
    /**
     * This and the String fields below start empty and get their content only from the bindings in
     * startObservers. The bound source is set there and does not always follow the field name:
     * boxVolume, for one, receives the drawer's cut-out length.
     */
    private final MutableLiveData<String> displacement = new MutableLiveData<>("");
    private final MutableLiveData<String> displacementLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> totalDisplacement = new MutableLiveData<>("");
    private final MutableLiveData<String> totalDisplacementLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> boxVolume = new MutableLiveData<>("");
    private final MutableLiveData<String> speakerCutout = new MutableLiveData<>("");
    private final MutableLiveData<String> boxDepth = new MutableLiveData<>("");
    private final MutableLiveData<String> boxDepthLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> magnetDiameter = new MutableLiveData<>("");
    private final MutableLiveData<String> magnetDiameterLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> materialThickness = new MutableLiveData<>("");
    private final MutableLiveData<String> materialThicknessLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> portArea = new MutableLiveData<>("");
    private final MutableLiveData<String> portAreaLabel = new MutableLiveData<>("");
    /**
     * Mirrors the graph's selected index, the same value that triggers updateResult.
     */
    private final MutableLiveData<Integer> sectionCount = new MutableLiveData<>(0);
    /**
     * Rebound by each updateResult call to one entry of the first preset's box option weights,
     * formatted as a length.
     */
    private final MutableLiveData<String> resultText = new MutableLiveData<>("");
    /**
     * Gets only the port material thickness title; no value binding targets it.
     */
    private final MutableLiveData<String> thicknessDisplay = new MutableLiveData<>("");
    private final MutableLiveData<String> portLength = new MutableLiveData<>("");
    private final MutableLiveData<String> portLengthLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> portDiameter = new MutableLiveData<>("");
    private final MutableLiveData<String> portDiameterLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> tuningFrequency = new MutableLiveData<>("");
    private final MutableLiveData<String> cutoutDiameter = new MutableLiveData<>("");
    private final MutableLiveData<String> cutoutDepth = new MutableLiveData<>("");
    private final MutableLiveData<String> cutoutDepthLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> portDepth = new MutableLiveData<>("");
    private final MutableLiveData<String> portDepthLabel = new MutableLiveData<>("");
    /**
     * Holds the integer value of the first preset's box style; writes go back through
     * BoxShape.Companion.fromValue.
     */
    private final MutableLiveData<Integer> magnetType = new MutableLiveData<>(0);
    private final MutableLiveData<String> cutoutWidth = new MutableLiveData<>("");
    private final MutableLiveData<String> cutoutWidthLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> materialDisplacement = new MutableLiveData<>("");
    private final MutableLiveData<String> materialDisplacementLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> materialVolume = new MutableLiveData<>("");
    private final MutableLiveData<String> totalVolume = new MutableLiveData<>("");
    private final MutableLiveData<String> usefulVolume = new MutableLiveData<>("");
    private final MutableLiveData<String> usefulVolumeLabel = new MutableLiveData<>("");
    /**
     * Holds only updateResult's current binding, apart from the bindings added through the base
     * class. Clearing it therefore drops just the old result binding and leaves every other
     * binding alive.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable requestHolder = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reaches the same constant as the static getTimeoutMs, so callers holding only the
         * companion get 10000 too.
         */
        public final int getTimeout() {
            return EnclosureViewModel.getTimeoutMs();
        }
    }

    public EnclosureViewModel(Application application) {
        super(application);
        this.panelState = new MutableLiveData<>(EnclosureType.closed);
    }

    public static final int getTimeoutMs() {
        return TIMEOUT_MS;
    }

    /**
     * The paid state (as in LimitedProStore.isLimited): the tab's 3D and drawing buttons open only
     * for a paid member.
     */
    public final MutableLiveData<Boolean> getIsLimited() {
        // Does not read the isLimited field, which is filled from the project's locked flag; that
        // field is reached through getBusy2.
        return getPaidMember();
    }

    public final MutableLiveData<String> getTuningFrequency() {
        return this.tuningFrequency;
    }

    public final MutableLiveData<String> getCutoutDiameter() {
        return this.cutoutDiameter;
    }

    public final MutableLiveData<String> getCutoutDepth() {
        return this.cutoutDepth;
    }

    public final MutableLiveData<String> getCutoutDepthLabel() {
        return this.cutoutDepthLabel;
    }

    public final MutableLiveData<String> getPortDiameter() {
        return this.portDiameter;
    }

    public final MutableLiveData<String> getPortDiameterLabel() {
        return this.portDiameterLabel;
    }

    public final MutableLiveData<String> getPortLength() {
        return this.portLength;
    }

    public final MutableLiveData<String> getPortLengthLabel() {
        return this.portLengthLabel;
    }

    public final MutableLiveData<String> getResultText() {
        return this.resultText;
    }

    public final MutableLiveData<String> getThicknessDisplay() {
        return this.thicknessDisplay;
    }

    public final MutableLiveData<String> getDisplacement() {
        return this.displacement;
    }

    public final MutableLiveData<String> getDisplacementLabel() {
        return this.displacementLabel;
    }

    public final MutableLiveData<String> getTotalDisplacement() {
        return this.totalDisplacement;
    }

    public final MutableLiveData<String> getTotalDisplacementLabel() {
        return this.totalDisplacementLabel;
    }

    public final MutableLiveData<Integer> getMagnetType() {
        return this.magnetType;
    }

    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<String> getMaterialVolume() {
        return this.materialVolume;
    }

    public final MutableLiveData<String> getTotalVolume() {
        return this.totalVolume;
    }

    public final MutableLiveData<String> getUsefulVolume() {
        return this.usefulVolume;
    }

    public final MutableLiveData<String> getUsefulVolumeLabel() {
        return this.usefulVolumeLabel;
    }

    @Override
    public void startObservers() {
        // Lets the base class start its own observers before this screen's bindings are added.
        super.startObservers();
        // The project's locked flag follows box 0's "all box dimensions set".
        addDisposable(getProject().getLocked().observeOn(getMainScheduler()).subscribe(this.isLimited::setValue));
        // Assumes the project has at least one preset and that the first one is a ProjectData;
        // otherwise the get or the cast throws. The bindings below hold this one instance, while
        // updateResult reads presets.get(0) afresh on each call.
        ProjectData projectData = (ProjectData) getProject().getPresets().get(0);
        // The viewport supplies the passive radiator values (the Rx displacement, cut-out and
        // depth bound further down).
        DriverParameterSource driverParameters = getCurrentGraph().getViewport();
        // One-way: the drawer's system object is turned into an Integer with get() before it
        // reaches selectedIndex.
        ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getCurrentDrawerState().getSystem(), this.selectedIndex, mode -> mode.get(), null, 8, null);
        ViewModelBinder.BindingDefaults.bindTwoWayWithDefaults(this, getCurrentGraph().getDisplayMode(), this.panelState, null, 4, null);
        // Two-way with mapping both ways: the box style goes out as its get() value and an integer
        // coming back becomes a BoxShape through fromValue.
        ViewModelBinder.BindingDefaults.bindTwoWayTWithDefaults(this, projectData.getBoxStyle(), this.magnetType, shape -> shape.get(), value -> BoxShape.Companion.fromValue(value), null, 16, null);
        // The source holds the inverse of the "show advanced" flag in both directions.
        ViewModelBinder.BindingDefaults.bindTwoWayTWithDefaults(this, getCurrentGraph().isLegendVisible(), this.showAdvanced, value -> !value, value -> !value, null, 16, null);
        // One-way only, so the label follows display mode changes but never writes back.
        ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getCurrentGraph().getDisplayMode(), this.magnetLabel, type -> getString(EnclosureSpecs.isRearMagnet(type) ? R.string.main_box_magnet_rear : R.string.main_box_magnet_inside), null, 8, null);
        // A box count of 2 is shown as checked; checked maps back to 2, unchecked to 1.
        ViewModelBinder.BindingDefaults.bindTwoWayTWithDefaults(this, projectData.getBoxCountSelected(), this.doubleMagnet, count -> count != null && count.intValue() == 2, selected -> selected ? 2 : 1, null, 16, null);
        // From here on, each data binding is followed by the title binding for the same row.
        // bindVol formats a volume and bindLen a length, and the title variants fill a field with
        // a string resource. Example: the drawer's displacement value goes to displacement, and
        // the main_box_displacement text goes to displacementLabel.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, getCurrentDrawerState().getSdv(), this.displacement, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_displacement, this.displacementLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxVolume(), this.totalDisplacement, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_total_displacement, this.totalDisplacementLabel, null, 9, null);
        // Here the drawer's cut-out length lands in boxVolume, and its title lands in
        // speakerCutout rather than in a separate label field.
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getCurrentDrawerState().getCutOut(), this.boxVolume, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_spk_cutout, this.speakerCutout, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getCurrentDrawerState().getDepth(), this.boxDepth, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_spk_depth, this.boxDepthLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getCurrentDrawerState().getMagnetDiam(), this.magnetDiameter, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_spk_mag_diam, this.magnetDiameterLabel, null, 9, null);
        // The box right side, formatted as a length, feeds materialThickness. The box left side,
        // as a volume, feeds portArea a few lines down, each with its own title.
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, projectData.getBoxRight(), this.materialThickness, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_iso_mat_thickness, this.materialThicknessLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxLeft(), this.portArea, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_iso_displacement, this.portAreaLabel, null, 9, null);
        // Runs updateResult on every selected-index change. The cast unboxes the emitted value, so
        // a null index would throw here.
        Binder.BinderDefaults.bindAction(this, getCurrentGraph().getSelectedIndex(), index -> {
            updateResult((Integer) index);
            return Unit.INSTANCE;
        }, null, 4, null);
        // Bound after the action above, so both react to the same index source.
        ViewModelBinder.BindingDefaults.bindWithDefaults(this, getCurrentGraph().getSelectedIndex(), this.sectionCount, null, 4, null);
        // Title-only binding; thicknessDisplay has no paired value.
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_port_mat_thickness, this.thicknessDisplay, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxFront(), this.portLength, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.port_disp, this.portLengthLabel, null, 9, null);
        // The passive radiator rows: the viewport's Rx displacement, cut-out and depth fill
        // portDiameter, tuningFrequency and cutoutDepth, each paired with the passive title texts.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, driverParameters.getRxPDV(), this.portDiameter, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_passive_displacement, this.portDiameterLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, driverParameters.getRxCutOut(), this.tuningFrequency, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_passive_cutout, this.cutoutDiameter, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, driverParameters.getRxDepth(), this.cutoutDepth, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_passive_depth, this.cutoutDepthLabel, null, 9, null);
        // The box side volume feeds portDepth under the add_volumes title, the row the view pairs
        // with the additional volumes event.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxSide(), this.portDepth, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.add_volumes, this.portDepthLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, projectData.getBoxTop(), this.cutoutWidth, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_box_mat_thickness, this.cutoutWidthLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxMargin(), this.materialDisplacement, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_mat_displacement, this.materialDisplacementLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxBottom(), this.materialVolume, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_total_vol, this.totalVolume, null, 9, null);
        // Last pair: the preset's box depth is formatted as a volume into usefulVolume with the
        // useful volume title.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults(this, projectData.getBoxDepth(), this.usefulVolume, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults(this, null, R.string.main_box_useful_vol, this.usefulVolumeLabel, null, 9, null);
    }

    /**
     * The refresh text's click: asks the view for the additional volumes screen.
     */
    public final void refreshAfterDelay() {
        // The null payload means the view acts on the code alone; it is 10000, the value targetId
        // and Companion.getTimeout expose.
        sendMessageToView(TIMEOUT_MS, null);
    }

    // Rebinds the result text to the box option at the given index, dropping the previous binding.
    protected final void updateResult(int index) {
        // Clearing first means at most one result binding is live; without it each index change
        // would add another binding writing into resultText.
        this.requestHolder.clear();
        // The index goes straight into the weights array with no range check, so an index past its
        // end throws ArrayIndexOutOfBoundsException. Example: index 1 binds weights[1], and a
        // later index 0 replaces it with weights[0].
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, ((ProjectData) getProject().getPresets().get(0)).getBoxOptions().getWeights()[index], this.resultText, false, false, this.requestHolder, 12, null);
    }

    public final MutableLiveData<String> getBoxVolume() {
        return this.boxVolume;
    }

    public final MutableLiveData<String> getSpeakerCutout() {
        return this.speakerCutout;
    }

    public final MutableLiveData<String> getBoxDepth() {
        return this.boxDepth;
    }

    public final MutableLiveData<String> getBoxDepthLabel() {
        return this.boxDepthLabel;
    }

    public final MutableLiveData<String> getMagnetDiameter() {
        return this.magnetDiameter;
    }

    public final MutableLiveData<String> getMagnetDiameterLabel() {
        return this.magnetDiameterLabel;
    }

    public final MutableLiveData<String> getPortDepth() {
        return this.portDepth;
    }

    public final MutableLiveData<String> getPortDepthLabel() {
        return this.portDepthLabel;
    }

    public final MutableLiveData<String> getMaterialDisplacement() {
        return this.materialDisplacement;
    }

    public final MutableLiveData<String> getMaterialDisplacementLabel() {
        return this.materialDisplacementLabel;
    }

    public final MutableLiveData<String> getCutoutWidth() {
        return this.cutoutWidth;
    }

    public final MutableLiveData<String> getCutoutWidthLabel() {
        return this.cutoutWidthLabel;
    }

    public final MutableLiveData<Integer> getSectionCount() {
        return this.sectionCount;
    }

    public final MutableLiveData<Boolean> getShowAdvanced() {
        return this.showAdvanced;
    }

    public final MutableLiveData<String> getMagnetLabel() {
        return this.magnetLabel;
    }

    public final MutableLiveData<String> getMaterialThicknessLabel() {
        return this.materialThicknessLabel;
    }

    public final MutableLiveData<Boolean> getDoubleMagnet() {
        return this.doubleMagnet;
    }

    public final MutableLiveData<EnclosureType> getPanelState() {
        return this.panelState;
    }

    public final MutableLiveData<String> getPortArea() {
        return this.portArea;
    }

    public final MutableLiveData<String> getPortAreaLabel() {
        return this.portAreaLabel;
    }

    public final MutableLiveData<String> getMaterialThickness() {
        return this.materialThickness;
    }

    // The layout's names: the extra row follows the all-dimensions flag, the isobaric row the
    // drawer mode (code 2).
    public final MutableLiveData<Boolean> getBusy2() {
        // Returns the field that startObservers fills from the project's locked flag, unlike
        // getIsLimited.
        return this.isLimited;
    }

    public final MutableLiveData<Integer> getSelectedIndex2() {
        // Same instance as getSelectedIndex, so both layout names observe and write one value.
        return this.selectedIndex;
    }
}

/*
 * Connects the enclosure screen's LiveData fields to the reactive subjects of the project graph
 * and runs the port sizing solver. startObservers makes the bindings that do not depend on an
 * enclosure and subscribes to the selected index. Each new index makes onEnclosureIndexChanged
 * drop its previous bindings and bind the same LiveData to that index's slot in each per-enclosure
 * subject array. Cutset and flare changes swap the title strings through their own disposable
 * sets. updateDimensions writes solver results back into the subjects, and the bindings then carry
 * them to the screen; onCleared disposes all three sets.
 */
package com.ralderia.ui.main.enclosure;

import app.binding2.Binder;

import app.binding.MeasureBindingHost;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import acoustics.formulas.AcousticConstants;
import app.graph.types.BaffleCount;
import app.graph.types.EdgeShape;
import app.graph.types.Extent;
import app.graph.types.ResizeMode;

import com.ralderia.app.R;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.main.ProjectGraphViewModel;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public final class EnclosureViewModel extends ProjectGraphViewModel {
    /**
     * Integer code of the display-mode subject, filled one way through ItemIndexToIntMapper;
     * getSelectedIndex4 returns this same object.
     */
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    /**
     * Mirrors the enclosure selected index both ways; the same subject chooses which array slot
     * onEnclosureIndexChanged binds.
     */
    private final MutableLiveData<Integer> widthIndex = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> cutsetValue = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> flareValue = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> widthEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> portKind = new MutableLiveData<>(0);
    /**
     * Shows the current slot's color index minus one; edits are written back plus one.
     */
    private final MutableLiveData<Integer> stepCount = new MutableLiveData<>(1);
    /**
     * Two-way with the current slot's visibility flag, which also gates widthCalc and lengthCalc.
     */
    private final MutableLiveData<Boolean> lengthValid = new MutableLiveData<>(false);
    /**
     * Read-only copy of the current item's box-locked state.
     */
    private final MutableLiveData<Boolean> widthValid = new MutableLiveData<>(false);
    /**
     * Text form of the current slot's delta value, bound through bindFreq.
     */
    private final MutableLiveData<String> heightInput = new MutableLiveData<>("");
    private final MutableLiveData<Integer> portIndex = new MutableLiveData<>(0);
    private final MutableLiveData<String> diameterInput = new MutableLiveData<>("");
    private final MutableLiveData<String> flareZeroLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> widthText = new MutableLiveData<>("");
    private final MutableLiveData<String> flareOneLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> diameterText = new MutableLiveData<>("");
    /**
     * Title for the cutset size field, set by onCutsetChanged from the diam or width string.
     */
    private final MutableLiveData<String> cutsetLabel = new MutableLiveData<>("");
    /**
     * True only while the series is width and the visibility flag is on; lengthCalc makes the same
     * test for length.
     */
    private final MutableLiveData<Boolean> widthCalc = new MutableLiveData<>(false);
    private final MutableLiveData<String> heightOutput = new MutableLiveData<>("");
    private final MutableLiveData<String> heightLabel = new MutableLiveData<>("");
    private final MutableLiveData<String> lengthOutput = new MutableLiveData<>("");
    /**
     * Bound to the length title in startObservers and rebound by onFlareChanged, so both bindings
     * can write it.
     */
    private final MutableLiveData<String> lengthLabel = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> lengthCalc = new MutableLiveData<>(false);
    /**
     * Holds only the current cutset title binding; it is cleared on each cutset change.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable cutsetDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Holds only the current flare title binding.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable flareDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Holds every binding to the selected enclosure's slot; it is cleared when the index changes.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable portDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public EnclosureViewModel(Application app) {
        super(app);
    }

    /**
     * Combines one series and flag pair: width with true gives true, while width with false or
     * length with true gives false.
     */
    private static final Boolean isWidthCut(Extent extent, Boolean l) {
        return (extent == Extent.width && l) ? true : false;
    }

    private static final Boolean isLengthCut(Extent extent, Boolean l) {
        return (extent == Extent.length && l) ? true : false;
    }

    public final MutableLiveData<Boolean> getLengthValid() {
        return this.lengthValid;
    }

    public final MutableLiveData<Boolean> getWidthValid() {
        return this.widthValid;
    }

    public final MutableLiveData<Integer> getStepCount() {
        return this.stepCount;
    }

    public final MutableLiveData<String> getDiameterText() {
        return this.diameterText;
    }

    public final MutableLiveData<Boolean> getWidthCalc() {
        return this.widthCalc;
    }

    public final MutableLiveData<String> getCutsetLabel() {
        return this.cutsetLabel;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose, unlike clear, also makes each set dispose anything added later, so no binding
        // added afterwards can outlive the view model.
        this.cutsetDisposables.dispose();
        this.flareDisposables.dispose();
        this.portDisposables.dispose();
    }

    /**
     * clear runs first so the previous title binding stops before the new one writes cutsetLabel;
     * a shape other than rounded or rect leaves the label at its last value with nothing bound
     * here.
     */
    protected final void onCutsetChanged(int enclosureIndex, EdgeShape cutset) {
        this.cutsetDisposables.clear();
        switch (cutset) {
            case rounded:
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.diam, this.cutsetLabel, this.cutsetDisposables, 1, null);
                return;
            case rect:
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.width, this.cutsetLabel, this.cutsetDisposables, 1, null);
                return;
            default:
                return;
        }
    }

    /**
     * One and two flares share one title, and no flares uses the plain length title; other values
     * leave lengthLabel to any binding still writing it.
     */
    protected final void onFlareChanged(BaffleCount flared) {
        this.flareDisposables.clear();
        switch (flared) {
            case one:
            case two:
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_port_length_flares, this.lengthLabel, this.flareDisposables, 1, null);
                return;
            case no:
                MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.length, this.lengthLabel, this.flareDisposables, 1, null);
                return;
            default:
                return;
        }
    }

    /**
     * Rebinds every per-enclosure field to slot enclosureIndex of each subject array, so each
     * array must hold that index. Clearing portDisposables first stops the previous slot's
     * subscriptions; without it, two slots would write the same LiveData. For index 2, cutsetValue
     * follows getLabels()[2] and stepCount follows getColorIndices()[2] minus one.
     */
    protected final void onEnclosureIndexChanged(int enclosureIndex) {
        this.portDisposables.clear();
        bindTwoWayT(getEnclosure().getLabels()[enclosureIndex], this.cutsetValue, CutsetToIntMapper.INSTANCE, IntToCutsetMapper.INSTANCE, this.portDisposables);
        bindTwoWayT(getEnclosure().getGridLines()[enclosureIndex], this.flareValue, FlareToIntMapper.INSTANCE, IntToFlareMapper.INSTANCE, this.portDisposables);
        bindTwoWayT(getEnclosure().getMarkers()[enclosureIndex], this.portKind, PortToIntMapper.INSTANCE, IntToPortMapper.INSTANCE, this.portDisposables);
        bindTwoWayT(getEnclosure().getColorIndices()[enclosureIndex], this.stepCount, DecrementMapper.INSTANCE, IncrementMapper.INSTANCE, this.portDisposables);
        bindTwoWay(getEnclosure().getVisibilityFlags()[enclosureIndex], this.lengthValid, this.portDisposables);
        bindFreq(getEnclosure().getDeltas()[enclosureIndex], this.heightInput, false, this.portDisposables);
        bindTwoWayT(getEnclosure().getSeries()[enclosureIndex], this.portIndex, DimensionToIntMapper.INSTANCE, DimensionFromIntMapper.INSTANCE, this.portDisposables);
        // combineLatest emits only after the series and the flag have each given a value, then
        // again on each change of either.
        Observable widthCut = Observable.combineLatest(getEnclosure().getSeries()[enclosureIndex], getEnclosure().getVisibilityFlags()[enclosureIndex], (extent, flag) -> isWidthCut(extent, flag));
        // Handed to PredicateKt.evaluate with portDisposables, like the other bindings of this
        // slot.
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(widthCut, this.widthCalc), this.portDisposables);
        Observable lengthCut = Observable.combineLatest(getEnclosure().getSeries()[enclosureIndex], getEnclosure().getVisibilityFlags()[enclosureIndex], (extent, flag) -> isLengthCut(extent, flag));
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(lengthCut, this.lengthCalc), this.portDisposables);
        // Each length subject of the slot is shown as text in its own LiveData, for example
        // margins in diameterInput and maxValues in diameterText.
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getEnclosure().getMargins()[enclosureIndex], this.diameterInput, false, false, this.portDisposables, 12, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getEnclosure().getStepSizes()[enclosureIndex], this.widthText, false, false, this.portDisposables, 12, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getEnclosure().getMaxValues()[enclosureIndex], this.diameterText, false, false, this.portDisposables, 12, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getEnclosure().getPadding()[enclosureIndex], this.heightOutput, false, false, this.portDisposables, 12, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults(this, getEnclosure().getOrigins()[enclosureIndex], this.lengthOutput, false, false, this.portDisposables, 12, null);
        // The title bindings use their own disposable sets, so clearing portDisposables stops
        // these two actions but keeps the last title binding until the next cutset or flare value
        // arrives.
        bindAction(getEnclosure().getLabels()[enclosureIndex], cutset -> {
            onCutsetChanged(enclosureIndex, cutset);
            return Unit.INSTANCE;
        }, this.portDisposables);
        bindAction(getEnclosure().getGridLines()[enclosureIndex], flared -> {
            onFlareChanged(flared);
            return Unit.INSTANCE;
        }, this.portDisposables);
    }

    /**
     * Solves port sizes for the selected enclosure and writes them to its subjects; resizeOrdinal
     * picks the ResizeMode. The series is set to length before any branch, so the combined flag
     * streams show lengthCalc as the visibility flag and widthCalc as false. With a non-rounded
     * cutset, changeWidth calls solveWidth with the padding value, and any other mode calls
     * solveLength with the max value.
     */
    public final void updateDimensions(int resizeOrdinal) {
        ResizeMode resize = ResizeMode.Companion.fromValue(resizeOrdinal);
        int enclosureIndex = ((Number) ValueExtKt.requireValue(getEnclosure().getSelectedIndex())).intValue();
        ValueExtKt.setValue(getEnclosure().getSeries()[enclosureIndex], Extent.length);
        // A rounded cutset recomputes only the diameter output, from Fb and the driver's Vd (the
        // volume only gates it). The height output is left as it was.
        if (ValueExtKt.requireValue(getEnclosure().getLabels()[enclosureIndex]) == EdgeShape.rounded) {
            ValueExtKt.setValue(getEnclosure().getMaxValues()[enclosureIndex], AcousticConstants.calculator.diameter(((Number) ValueExtKt.requireValue(getEnclosure().getThresholds()[enclosureIndex])).doubleValue(), ((Number) ValueExtKt.requireValue(getEnclosure().getDeltas()[enclosureIndex])).doubleValue(), ((Number) ValueExtKt.requireValue(getSpeaker().getVd())).doubleValue()));
            return;
        }
        // All solver inputs are read here, before the writes below, so solveLength sees the max
        // value from before this call.
        kotlin.Pair dimensions = resize == ResizeMode.changeWidth ? AcousticConstants.calculator.solveWidth(((Number) ValueExtKt.requireValue(getEnclosure().getThresholds()[enclosureIndex])).doubleValue(), ((Number) ValueExtKt.requireValue(getEnclosure().getDeltas()[enclosureIndex])).doubleValue(), ((Number) ValueExtKt.requireValue(getSpeaker().getVd())).doubleValue(), ((Number) ValueExtKt.requireValue(getEnclosure().getPadding()[enclosureIndex])).doubleValue()) : AcousticConstants.calculator.solveLength(((Number) ValueExtKt.requireValue(getEnclosure().getThresholds()[enclosureIndex])).doubleValue(), ((Number) ValueExtKt.requireValue(getEnclosure().getDeltas()[enclosureIndex])).doubleValue(), ((Number) ValueExtKt.requireValue(getSpeaker().getVd())).doubleValue(), ((Number) ValueExtKt.requireValue(getEnclosure().getMaxValues()[enclosureIndex])).doubleValue());
        io.reactivex.rxjava3.subjects.BehaviorSubject property = getEnclosure().getMaxValues()[enclosureIndex];
        // The pair's second value goes to the max-value subject and its first to padding, which
        // the bindings then show as diameterText and heightOutput.
        ValueExtKt.setValue(property, dimensions.getSecond());
        ValueExtKt.setValue(getEnclosure().getPadding()[enclosureIndex], (Double) dimensions.getFirst());
    }

    public final MutableLiveData<Boolean> isWidthEnabled() {
        return this.widthEnabled;
    }

    public final MutableLiveData<Integer> getPortIndex() {
        return this.portIndex;
    }

    public final MutableLiveData<Integer> getWidthIndex() {
        return this.widthIndex;
    }

    public final MutableLiveData<Integer> getCutsetValue() {
        return this.cutsetValue;
    }

    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<String> getHeightInput() {
        return this.heightInput;
    }

    public final MutableLiveData<Integer> getFlareValue() {
        return this.flareValue;
    }

    public final MutableLiveData<String> getDiameterInput() {
        return this.diameterInput;
    }

    public final MutableLiveData<String> getFlareZeroLabel() {
        return this.flareZeroLabel;
    }

    public final MutableLiveData<String> getWidthText() {
        return this.widthText;
    }

    public final MutableLiveData<String> getFlareOneLabel() {
        return this.flareOneLabel;
    }

    public final MutableLiveData<Integer> getPortKind() {
        return this.portKind;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // One-way: the display mode reaches selectedIndex as the integer ItemIndexToIntMapper
        // gives.
        ViewModelBinder.BindingDefaults.bindTWithDefaults(this, getEnclosure().getDisplayMode(), this.selectedIndex, ItemIndexToIntMapper.INSTANCE, null, 8, null);
        ViewModelBinder.BindingDefaults.bindTwoWayWithDefaults(this, getEnclosure().getSelectedIndex(), this.widthIndex, null, 4, null);
        // The flush-auto switch edits the project's flag (while it is on, the presenter derives the
        // flush ends); the per-port Fb lock can be switched while the box volume is locked.
        ViewModelBinder.BindingDefaults.bindTwoWayWithDefaults(this, getProject().getEnabledFlag(), this.widthEnabled, null, 4, null);
        // Every value of the selected index, including edits through widthIndex, calls
        // onEnclosureIndexChanged, which replaces all per-slot bindings.
        Binder.BinderDefaults.bindActionWithDefaults(this, getEnclosure().getSelectedIndex(), index -> {
            onEnclosureIndexChanged((Integer) index);
            return Unit.INSTANCE;
        }, null, 4, null);
        ViewModelBinder.BindingDefaults.bindWithDefaults(this, getCurrentItem().isBoxLocked(), this.widthValid, null, 4, null);
        // These title bindings pass no disposable set, so onCleared does not reach them through
        // the three sets above.
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_port_flare_0, this.flareZeroLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.main_port_flare_1, this.flareOneLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.height, this.heightLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults(this, null, R.string.length, this.lengthLabel, null, 9, null);
    }

    public final MutableLiveData<String> getHeightOutput() {
        return this.heightOutput;
    }

    public final MutableLiveData<String> getHeightLabel() {
        return this.heightLabel;
    }

    public final MutableLiveData<String> getLengthOutput() {
        return this.lengthOutput;
    }

    public final MutableLiveData<Boolean> getLengthCalc() {
        return this.lengthCalc;
    }

    public final MutableLiveData<String> getLengthLabel() {
        return this.lengthLabel;
    }

    // The layout's name of the enclosure type code (0 closed: no port).
    public final MutableLiveData<Integer> getSelectedIndex4() {
        return this.selectedIndex;
    }
}

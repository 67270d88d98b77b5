/*
 * Mirrors the project graph's reactive streams into LiveData for a box-dimensions screen. The
 * constructor only seeds defaults, and startObservers does all the wiring. It binds lengths and
 * volumes through the MeasureBindingHost helpers, and enum streams through small mapper objects
 * that turn values into integer codes and back. It also derives four enable flags with
 * combineLatest against the box lock, and subscribes onIndexChanged to the selected port index.
 * onIndexChanged clears a private CompositeDisposable and binds that port's shape, mount, duct and
 * axis values into it. Several getters return the same LiveData under a second name.
 */
package com.ralderia.ui.box3d.dimen;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.binding.ViewModelBinder;
import app.binding2.Binder;
import app.graph.types.BoxShape;
import app.graph.types.ChamberLayout2;
import app.graph.types.Dimension;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureType;
import app.graph.types.EnclosureSpecs;
import app.graph.types.MountType2;

import com.ralderia.app.R;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.ui.main.ProjectGraphViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Integer fields carry enum codes for the view, String fields carry formatted numbers or titles,
 * and Boolean fields carry visibility or edit state. Until startObservers runs, every field keeps
 * its constructor seed.
 */
public final class BoxDimensionsViewModel extends ProjectGraphViewModel {
    /**
     * Holds the chamber layout code read from the drawer state through XValueGetter;
     * getEnclosureType returns this same LiveData.
     */
    private final MutableLiveData<Integer> shapeCode;
    /**
     * Holds the graph's display-mode code through GValueGetter; getPortCount returns this same
     * LiveData.
     */
    private final MutableLiveData<Integer> enclosureCode;
    /**
     * Holds the selected port's mount-type code; it is bound two-way and rebound on every port
     * change.
     */
    private final MutableLiveData<Integer> materialCode;
    /**
     * Holds the selected port's edge-shape code, bound one-way; getPortType returns this same
     * LiveData.
     */
    private final MutableLiveData<Integer> boxTypeCode;
    /**
     * widthText and marginText show getBoxInner and getBoxPadding as lengths, and their titles
     * come from string resources; depthTitle is also what getWidthTitle returns.
     */
    private final MutableLiveData<String> widthText;
    private final MutableLiveData<String> depthTitle;
    private final MutableLiveData<String> marginText;
    private final MutableLiveData<String> marginTitle;
    /**
     * Holds the volume text of getBoxLeft, titled by displacementTitle.
     */
    private final MutableLiveData<String> isoDisplacementText;
    private final MutableLiveData<String> displacementTitle;
    /**
     * Mirrors the graph's selected port index; the same stream also triggers onIndexChanged.
     */
    private final MutableLiveData<Integer> selectedPortIndex;
    /**
     * Holds the selected port's duct-type code, bound two-way; getDuctTypeIndex and
     * getSelectedUnitIndex both return it.
     */
    private final MutableLiveData<Integer> selectedUnitIndex;
    /**
     * Holds the selected port's axis length, taken from the first preset; it is bound only inside
     * onIndexChanged.
     */
    private final MutableLiveData<String> portLengthText;
    private final MutableLiveData<String> portOutsideTitle;
    /**
     * Holds the volume text of getBoxFront; it is bound once in startObservers, not per port.
     */
    private final MutableLiveData<String> portInsideText;
    private final MutableLiveData<String> displacementPortTitle;
    /**
     * Mirrors the box lock stream.
     */
    private final MutableLiveData<Boolean> sealedFlag;
    /**
     * True only while the display mode is band-pass and the box is unlocked; see isPanelEnabled.
     */
    private final MutableLiveData<Boolean> panelEnabledFlag;
    /**
     * Holds the integer form of the box state (a Dimension); it is edited two-way.
     */
    private final MutableLiveData<Integer> dimensionModeIndex;
    /**
     * Holds the length text of getBoxHeight, shown under widthTitle.
     */
    private final MutableLiveData<String> innerDepthText;
    private final MutableLiveData<String> widthTitle;
    /**
     * Each of the three enabled flags turns false only when the box state names its dimension and
     * the box is locked.
     */
    private final MutableLiveData<Boolean> widthEnabledFlag;
    private final MutableLiveData<String> heightText;
    private final MutableLiveData<String> heightTitle;
    private final MutableLiveData<Boolean> heightEnabledFlag;
    private final MutableLiveData<String> lengthText;
    private final MutableLiveData<String> lengthTitle;
    private final MutableLiveData<Boolean> lengthEnabledFlag;
    private final MutableLiveData<String> innerWidthText;   // DW0
    private final MutableLiveData<String> innerWidthLabel;  // DW0
    /**
     * wallFlag is true for any box shape except rect and also backs getHoleVisible; bulkFlag is
     * true only for twoTrapez.
     */
    private final MutableLiveData<Boolean> wallFlag;
    private final MutableLiveData<String> wallText;
    private final MutableLiveData<String> wallLabel;
    private final MutableLiveData<Boolean> bulkFlag;
    private final MutableLiveData<String> bulkText;
    private final MutableLiveData<String> bulkTitle;
    /**
     * materialText, totalVolumeText and usefulVolumeText show the volumes of getBoxMargin,
     * getBoxBottom and getBoxDepth, each with a resource title.
     */
    private final MutableLiveData<String> materialText;
    private final MutableLiveData<String> materialDisplacementTitle;
    private final MutableLiveData<String> totalVolumeText;
    private final MutableLiveData<String> totalVolumeTitle;
    private final MutableLiveData<String> usefulVolumeText;
    private final MutableLiveData<String> usefulVolumeTitle;
    /**
     * Holds only the per-port subscriptions made in onIndexChanged, so clearing it leaves the
     * screen-wide bindings running.
     */
    private final CompositeDisposable disposables;

/**
     * Initialize `$this` ViewModel by putting in the value for each property.
     */
    public BoxDimensionsViewModel(Application app) {
        super(app);
        // The seeds give observers a value before any binding exists: codes and indexes start at
        // 0, text starts blank, the three dimension enable flags start true and the other flags
        // start false.
        this.shapeCode = new MutableLiveData<>(0);
        this.enclosureCode = new MutableLiveData<>(0);
        this.materialCode = new MutableLiveData<>(0);
        this.boxTypeCode = new MutableLiveData<>(0);
        this.widthText = new MutableLiveData<String>("");
        this.depthTitle = new MutableLiveData<String>("");
        this.marginText = new MutableLiveData<String>("");
        this.marginTitle = new MutableLiveData<String>("");
        this.isoDisplacementText = new MutableLiveData<String>("");
        this.displacementTitle = new MutableLiveData<String>("");
        this.selectedPortIndex = new MutableLiveData<>(0);
        this.selectedUnitIndex = new MutableLiveData<>(0);
        this.portLengthText = new MutableLiveData<String>("");
        this.portOutsideTitle = new MutableLiveData<String>("");
        this.portInsideText = new MutableLiveData<String>("");
        this.displacementPortTitle = new MutableLiveData<String>("");
        this.sealedFlag = new MutableLiveData<>(false);
        this.panelEnabledFlag = new MutableLiveData<>(false);
        this.dimensionModeIndex = new MutableLiveData<>(0);
        this.innerDepthText = new MutableLiveData<String>("");
        this.widthTitle = new MutableLiveData<String>("");
        this.widthEnabledFlag = new MutableLiveData<>(true);
        this.heightText = new MutableLiveData<String>("");
        this.heightTitle = new MutableLiveData<String>("");
        this.heightEnabledFlag = new MutableLiveData<>(true);
        this.lengthText = new MutableLiveData<String>("");
        this.lengthTitle = new MutableLiveData<String>("");
        this.lengthEnabledFlag = new MutableLiveData<>(true);
        this.innerWidthText = new MutableLiveData<String>("");
        this.innerWidthLabel = new MutableLiveData<String>("");
        this.wallFlag = new MutableLiveData<>(false);
        this.wallText = new MutableLiveData<String>("");
        this.wallLabel = new MutableLiveData<String>("");
        this.bulkFlag = new MutableLiveData<>(false);
        this.bulkText = new MutableLiveData<String>("");
        this.bulkTitle = new MutableLiveData<String>("");
        this.materialText = new MutableLiveData<String>("");
        this.materialDisplacementTitle = new MutableLiveData<String>("");
        this.totalVolumeText = new MutableLiveData<String>("");
        this.totalVolumeTitle = new MutableLiveData<String>("");
        this.usefulVolumeText = new MutableLiveData<String>("");
        this.usefulVolumeTitle = new MutableLiveData<String>("");
        this.disposables = new CompositeDisposable();
    }

    @Override()
    protected void onCleared() {
        // The base class cleans up first; this class then releases its own per-port composite.
        super.onCleared();
        // A disposed CompositeDisposable at once disposes anything added to it later, so an
        // onIndexChanged call after this point would lose its bindings immediately.
        this.disposables.dispose();
    }

    // Panel settings are editable only for band-pass enclosures while the box is unlocked.
    private static final Boolean isPanelEnabled(EnclosureType type, Boolean locked) {
        // Example: a type that EnclosureSpecs.isBandpass accepts, with locked false, gives true; a
        // locked box gives false for any type. locked must not be null, because ! unboxes it.
        return EnclosureSpecs.isBandpass(type) && !locked;
    }

    // The calculated dimension cannot be edited while the box is locked.
    private static final Boolean isWidthEnabled(Dimension dimension, Boolean locked) {
        // Example: with the state at height and locked true, width stays editable because height
        // is not width; with the state at width and locked true it is false. An unlocked box gives
        // true for any state.
        return dimension != Dimension.width || !locked;
    }

    private static final Boolean isHeightEnabled(Dimension dimension, Boolean locked) {
        // Follows the isWidthEnabled rule for height: false only when the state is height and the
        // box is locked.
        return dimension != Dimension.height || !locked;
    }

    private static final Boolean isLengthEnabled(Dimension dimension, Boolean locked) {
        // Follows the isWidthEnabled rule for length: false only when the state is length and the
        // box is locked.
        return dimension != Dimension.length || !locked;
    }

    public final MutableLiveData<String> getIsoDisplacementText() {
        return this.isoDisplacementText;
    }

    public final MutableLiveData<String> getDisplacementTitle() {
        return this.displacementTitle;
    }

    public final MutableLiveData<String> getWidthText() {
        return this.widthText;
    }

    public final MutableLiveData<String> getDepthTitle() {
        return this.depthTitle;
    }

    public final MutableLiveData<String> getMarginText() {
        return this.marginText;
    }

    public final MutableLiveData<String> getMarginTitle() {
        return this.marginTitle;
    }

    @Override()
    public void startObservers() {
        super.startObservers();
        // The chamber layout comes from the drawer state rather than the graph; its code fills
        // shapeCode.
        Observable<ChamberLayout2> rxChamberStyle = this.getCurrentDrawerState().getSystem();
        ViewModelBinder.BindingDefaults.bindTWithDefaults$default(this, rxChamberStyle, this.shapeCode, XValueGetter.INSTANCE, null, 8, null);
        // The display-mode stream fills enclosureCode here and also feeds the panel flag further
        // down.
        Observable<EnclosureType> rxEnclosureType = this.getCurrentGraph().getDisplayMode();
        ViewModelBinder.BindingDefaults.bindTWithDefaults$default(this, rxEnclosureType, this.enclosureCode, GValueGetter.INSTANCE, null, 8, null);
        // Value and title bindings come in pairs: length streams use the bindLen helpers and
        // volume streams use the bindVol helpers.
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxInner(), this.widthText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_iso_box_depth, this.depthTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxPadding(), this.marginText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_iso_box_marg, this.marginTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, this.getCurrentItem().getBoxLeft(), this.isoDisplacementText, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults$default(this, null, R.string.box_dimen_displacement, this.displacementTitle, null, 9, null);
        // Rebinds the per-port values whenever another port is selected.
        final class IndexChangeHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object arg) {
                // This untyped bridge lets the handler serve as a Function1: it casts the argument
                // to Integer and returns Unit. A non-Integer argument would throw
                // ClassCastException.
                invoke((Integer) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer index) {
                // onIndexChanged takes an int, so a null index would throw NullPointerException
                // when it is unboxed.
                BoxDimensionsViewModel.this.onIndexChanged(index);
            }

            IndexChangeHandler() {
                super(1);
            }
        }
        // The selected-index stream is used twice: once to rebind the per-port values and once to
        // mirror the index into selectedPortIndex.
        Observable<Integer> rxPort = this.getCurrentGraph().getSelectedIndex();
        Binder.BinderDefaults.bindAction(this, rxPort, new IndexChangeHandler(), null, 4, null);
        ViewModelBinder.BindingDefaults.bindWithDefaults(this, this.getCurrentGraph().getSelectedIndex(), this.selectedPortIndex, null, 4, null);
        // Only the port title is bound here; its value, portLengthText, is bound per port in
        // onIndexChanged.
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_port_outside, this.portOutsideTitle, null, 9, null);
        // Unlike the other port fields, this volume is bound once and does not follow the selected
        // index.
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, this.getCurrentItem().getBoxFront(), this.portInsideText, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults$default(this, null, R.string.box_dimen_displacement, this.displacementPortTitle, null, 9, null);
        // This is the same lock stream that gates the panel flag and the three dimension flags.
        ViewModelBinder.BindingDefaults.bindWithDefaults$default(this, this.getCurrentItem().isBoxLocked(), this.sealedFlag, null, 4, null);
        // Reading maps each Dimension to an int through CValueGetter; an int written by the view
        // goes back through CFromIntFactory, which calls Dimension.Companion.fromValue.
        ViewModelBinder.BindingDefaults.bindTwoWayTWithDefaults$default(this, this.getCurrentItem().getBoxState(), this.dimensionModeIndex, CValueGetter.INSTANCE, CFromIntFactory.INSTANCE, null, 16, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxHeight(), this.innerDepthText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_width, this.widthTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxSpacing(), this.heightText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_height, this.heightTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxBack(), this.lengthText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_length, this.lengthTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxFillRatio(), this.innerWidthText, false, false, null, 28, null);
        // The DW0 and DW1 titles pass literal strings to bindLenTitle, where the other titles pass
        // resource ids.
        MeasureBindingHost.MeasureBindings.bindLenTitleWithDefaults$default(this, null, "DW0", this.innerWidthLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxWidth(), this.wallText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleWithDefaults$default(this, null, "DW1", this.wallLabel, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, this.getCurrentItem().getBoxTotal(), this.bulkText, false, false, null, 28, null);
        MeasureBindingHost.MeasureBindings.bindLenTitleResWithDefaults$default(this, null, R.string.box_dimen_bulk_dist, this.bulkTitle, null, 9, null);
        // combineLatest emits only after both display mode and lock have emitted once, so until
        // then panelEnabledFlag keeps its false seed.
        Observable<Boolean> rxEnabled = Observable.combineLatest(this.getCurrentGraph().getDisplayMode(), this.getCurrentItem().isBoxLocked(), (type, locked) -> isPanelEnabled(type, locked));
        // The subscription goes to getSubscriptions() rather than disposables, so a port change
        // does not clear it.
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(rxEnabled, this.panelEnabledFlag), this.getSubscriptions());
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, this.getCurrentItem().getBoxMargin(), this.materialText, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults$default(this, null, R.string.box_dimen__mat_displacement, this.materialDisplacementTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, this.getCurrentItem().getBoxBottom(), this.totalVolumeText, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults$default(this, null, R.string.box_dimen_total_vol, this.totalVolumeTitle, null, 9, null);
        MeasureBindingHost.MeasureBindings.bindVolWithDefaults$default(this, this.getCurrentItem().getBoxDepth(), this.usefulVolumeText, false, false, null, 20, null);
        MeasureBindingHost.MeasureBindings.bindVolTitleResWithDefaults$default(this, null, R.string.box_dimen_useful_vol, this.usefulVolumeTitle, null, 9, null);
        // Before state and lock have both emitted, each flag keeps its true seed. Example: with
        // the state at length and locked true, width and height are true and length is false.
        Observable<Boolean> rxWidthEnabled = Observable.combineLatest(this.getCurrentItem().getBoxState(), this.getCurrentItem().isBoxLocked(), (dimension, locked) -> isWidthEnabled(dimension, locked));
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(rxWidthEnabled, this.widthEnabledFlag), this.getSubscriptions());
        Observable<Boolean> rxHeightEnabled = Observable.combineLatest(this.getCurrentItem().getBoxState(), this.getCurrentItem().isBoxLocked(), (dimension, locked) -> isHeightEnabled(dimension, locked));
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(rxHeightEnabled, this.heightEnabledFlag), this.getSubscriptions());
        Observable<Boolean> rxLengthEnabled = Observable.combineLatest(this.getCurrentItem().getBoxState(), this.getCurrentItem().isBoxLocked(), (dimension, locked) -> isLengthEnabled(dimension, locked));
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(rxLengthEnabled, this.lengthEnabledFlag), this.getSubscriptions());
        Observable<BoxShape> rxType = this.getCurrentItem().getBoxStyle();
        // The box style stream is bound twice with different filters. Example: rect gives false
        // for both flags, twoTrapez gives true for both, and any other shape gives wallFlag true
        // and bulkFlag false.
        ViewModelBinder.BindingDefaults.bindTWithDefaults$default(this, rxType, this.wallFlag, NotRectFilter.INSTANCE, null, 8, null);
        Observable<BoxShape> rxWallStyle = this.getCurrentItem().getBoxStyle();
        ViewModelBinder.BindingDefaults.bindTWithDefaults$default(this, rxWallStyle, this.bulkFlag, TwoTrapezFilter.INSTANCE, null, 8, null);
    }

    protected final void onIndexChanged(int i) {
        // Each binding below registers in disposables, so clearing them first stops the previous
        // port's streams from writing into the same LiveData.
        this.disposables.clear();
        // i indexes the graph's labels, ticks and annotations arrays and the first preset's box
        // axes; an index past any of those lengths throws ArrayIndexOutOfBoundsException.
        Observable<EdgeShape> rxEdgeShape = this.getCurrentGraph().getLabels()[i];
        bindT(rxEdgeShape, this.boxTypeCode, UValueGetter.INSTANCE, this.disposables);
        BehaviorSubject<MountType2> rxSdpTag = this.getCurrentGraph().getTicks()[i];
        // Mount and duct types are BehaviorSubjects bound two-way, so a code chosen in the view is
        // converted back through SFromIntFactory or TFromIntFactory.
        bindTwoWayT(rxSdpTag, this.materialCode, SValueGetter.INSTANCE, SFromIntFactory.INSTANCE, this.disposables);
        BehaviorSubject<DuctType> rxDuctType = this.getCurrentGraph().getAnnotations()[i];
        bindTwoWayT(rxDuctType, this.selectedUnitIndex, TValueGetter.INSTANCE, TFromIntFactory.INSTANCE, this.disposables);
        // Every port index reads its axis from preset 0.
        BehaviorSubject<Double> rxBoxAxis = this.getProject().getPresets().get(0).getBoxAxes()[i];
        // Passing disposables here puts this length binding among the ones cleared on the next
        // index change.
        MeasureBindingHost.MeasureBindings.bindLenWithDefaults$default(this, rxBoxAxis, this.portLengthText, false, false, this.disposables, 12, null);
    }

    public final MutableLiveData<Integer> getShapeCode() {
        return this.shapeCode;
    }

    public final MutableLiveData<Integer> getEnclosureCode() {
        return this.enclosureCode;
    }

    public final MutableLiveData<Integer> getMaterialCode() {
        return this.materialCode;
    }

    public final MutableLiveData<Integer> getBoxTypeCode() {
        return this.boxTypeCode;
    }

    public final MutableLiveData<String> getPortLengthText() {
        return this.portLengthText;
    }

    public final MutableLiveData<String> getPortOutsideTitle() {
        return this.portOutsideTitle;
    }

    public final MutableLiveData<String> getPortInsideText() {
        return this.portInsideText;
    }

    public final MutableLiveData<String> getDisplacementPortTitle() {
        return this.displacementPortTitle;
    }

    public final MutableLiveData<Boolean> getSealedFlag() {
        return this.sealedFlag;
    }

    public final MutableLiveData<Boolean> getPanelEnabledFlag() {
        return this.panelEnabledFlag;
    }

    public final MutableLiveData<Integer> getDimensionModeIndex() {
        return this.dimensionModeIndex;
    }

    public final MutableLiveData<Integer> getSelectedPortIndex() {
        return this.selectedPortIndex;
    }

    public final MutableLiveData<String> getInnerDepthText() {
        return this.innerDepthText;
    }

    /**
     * Returns depthTitle, the same LiveData and text as getDepthTitle; widthTitle is exposed
     * through getInnerDepthTitle.
     */
    public final MutableLiveData<String> getWidthTitle() {
        return this.depthTitle;
    }

    public final MutableLiveData<Boolean> getWidthEnabledFlag() {
        return this.widthEnabledFlag;
    }

    public final MutableLiveData<String> getHeightText() {
        return this.heightText;
    }

    public final MutableLiveData<String> getHeightTitle() {
        return this.heightTitle;
    }

    public final MutableLiveData<Boolean> getHeightEnabledFlag() {
        return this.heightEnabledFlag;
    }

    public final MutableLiveData<String> getLengthText() {
        return this.lengthText;
    }

    public final MutableLiveData<String> getLengthTitle() {
        return this.lengthTitle;
    }

    public final MutableLiveData<Boolean> getLengthEnabledFlag() {
        return this.lengthEnabledFlag;
    }

    public final MutableLiveData<String> getInnerWidthText() {
        return this.innerWidthText;
    }

    public final MutableLiveData<String> getInnerWidthLabel() {
        return this.innerWidthLabel;
    }

    public final MutableLiveData<Boolean> getWallFlag() {
        return this.wallFlag;
    }

    public final MutableLiveData<String> getWallText() {
        return this.wallText;
    }

    public final MutableLiveData<String> getWallLabel() {
        return this.wallLabel;
    }

    public final MutableLiveData<Boolean> getBulkFlag() {
        return this.bulkFlag;
    }

    public final MutableLiveData<String> getBulkText() {
        return this.bulkText;
    }

    public final MutableLiveData<String> getBulkTitle() {
        return this.bulkTitle;
    }

    public final MutableLiveData<String> getMaterialText() {
        return this.materialText;
    }

    public final MutableLiveData<String> getMaterialDisplacementTitle() {
        return this.materialDisplacementTitle;
    }

    public final MutableLiveData<String> getTotalVolumeText() {
        return this.totalVolumeText;
    }

    public final MutableLiveData<String> getTotalVolumeTitle() {
        return this.totalVolumeTitle;
    }

    public final MutableLiveData<String> getUsefulVolumeText() {
        return this.usefulVolumeText;
    }

    public final MutableLiveData<String> getUsefulVolumeTitle() {
        return this.usefulVolumeTitle;
    }

    /**
     * Shares selectedUnitIndex with getSelectedUnitIndex.
     */
    public final MutableLiveData<Integer> getDuctTypeIndex() {
        return this.selectedUnitIndex;
    }

    /*
     * The layout's names. Its width field (the box height) takes the width title and the spacing
     * field (the iso box depth) the depth title; the hole and wall fields are DW0 and DW1, shown for
     * trapezoid shapes; the iso group shows for the isobaric layout (code 2); the port group follows
     * the enclosure code (0 closed, 1 vented, 2 BP4, 3 BP6 with its two ports) and the port mode
     * segment the selected port's edge shape (1 rect).
     */
    public final MutableLiveData<String> getInnerDepthTitle() {
        return this.widthTitle;
    }

    /**
     * Shares widthEnabledFlag with getWidthEnabledFlag.
     */
    public final MutableLiveData<Boolean> getInnerDepthEnabled() {
        return this.widthEnabledFlag;
    }

    /**
     * Returns displacementPortTitle, which is bound to the box_dimen_displacement resource.
     */
    public final MutableLiveData<String> getPortInsideTitle() {
        return this.displacementPortTitle;
    }

    /**
     * Returns portOutsideTitle, which is bound to the box_dimen_port_outside resource.
     */
    public final MutableLiveData<String> getPortLengthTitle() {
        return this.portOutsideTitle;
    }

    /**
     * The hole getters expose the DW0 text and title fields.
     */
    public final MutableLiveData<String> getHoleText() {
        return this.innerWidthText;
    }

    public final MutableLiveData<String> getHoleTitle() {
        return this.innerWidthLabel;
    }

    /**
     * getHoleVisible and getWallVisible both return wallFlag, so the hole and wall rows show and
     * hide together for any shape other than rect.
     */
    public final MutableLiveData<Boolean> getHoleVisible() {
        return this.wallFlag;
    }

    public final MutableLiveData<String> getWallTitle() {
        return this.wallLabel;
    }

    public final MutableLiveData<Boolean> getWallVisible() {
        return this.wallFlag;
    }

    /**
     * Returns bulkFlag, which is true only for twoTrapez.
     */
    public final MutableLiveData<Boolean> getBulkVisible() {
        return this.bulkFlag;
    }

    public final MutableLiveData<String> getMaterialTitle() {
        return this.materialDisplacementTitle;
    }

    public final MutableLiveData<String> getIsoDisplacementTitle() {
        return this.displacementTitle;
    }

    public final MutableLiveData<Integer> getSelectedUnitIndex() {
        return this.selectedUnitIndex;
    }

    /**
     * Returns shapeCode, the chamber layout code from the drawer state, rather than the
     * display-mode code.
     */
    public final MutableLiveData<Integer> getEnclosureType() {
        return this.shapeCode;
    }

    /**
     * Returns boxTypeCode, the selected port's edge-shape code, which is refreshed on every index
     * change.
     */
    public final MutableLiveData<Integer> getPortType() {
        return this.boxTypeCode;
    }

    /**
     * Returns enclosureCode, the graph's display-mode code.
     */
    public final MutableLiveData<Integer> getPortCount() {
        return this.enclosureCode;
    }
}

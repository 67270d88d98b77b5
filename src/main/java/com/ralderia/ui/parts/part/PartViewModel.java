/*
 * Backs the part screen for one face of the active box. startObservers combines the first preset's
 * active box with the measure settings, and each combination reaches loadPart on the UI scheduler.
 * loadPart looks up the face's shape and posts its name and drawing data, an option item for each
 * category the shape actually has, and one hem item per hem length. A dispatched option click
 * toggles the category in selectedOptions. That change re-marks the option items and saves the
 * selection in PartOptions' cache under the face id. project3DWrapper must be set before
 * startObservers runs.
 */
package com.ralderia.ui.parts.part;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.R;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.Quadruple;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.UnitConversionKt;
import com.ralderia.ui.parts.PartDrawingData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.ViewModelBinder;
import app.binding2.Binder;
import app.chamber.layout.ChamberSpec;
import app.torrorix.TorroRixFiltersKt;
import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixKt;
import app.torrorix.TorroRixLength;
import app.torrorix.Shape;
import app.enclosure.ui.ProjectData;
import app.enclosure.ui.PageView;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.shared.box.labels.LabelNames;
import app.ui.base.MainViewModel;

public final class PartViewModel extends MainViewModel implements OptionSelectListener {
    /**
     * Used both for the shape lookup in loadPart and as the key into PartOptions' selection cache.
     */
    private final String faceUuid;
    private final MutableLiveData<String> partName;
    private final MutableLiveData<Integer> count;
    private final MutableLiveData<List<PartOptionItem>> options;
    private final MutableLiveData<PartDrawingData> summary;
    private final MutableLiveData<List<PartCategory>> selectedOptions;
    private final MutableLiveData<MeasureSystem> unitSystem;
    private final MutableLiveData<InchesView> precision;
    private final MutableLiveData<TapeStep> fraction;
    private final MutableLiveData<Boolean> dirty;
    private final MutableLiveData<List<PartHemItem>> hemItems;
    private final MutableLiveData<Boolean> visible;
    /**
     * Set by Project3DBinding.bindProject3D; getProject3DWrapper throws while it is unset, so it
     * must be bound before startObservers.
     */
    public PageView project3DWrapper;

    /**
     * Seeds every LiveData except summary, so the checkNotNull reads in loadPart, onOptionSelected
     * and toggleVisible find a value.
     */
    public PartViewModel(String faceUuid, Application app) {
        super(app);
        this.faceUuid = faceUuid;
        this.partName = new MutableLiveData<>("");
        this.count = new MutableLiveData<>(0);
        this.options = new MutableLiveData<>(CollectionsKt.emptyList());
        this.summary = new MutableLiveData<>();
        // Starts from the shared default list; startObservers replaces it with this face's cached
        // selection when one exists.
        this.selectedOptions = new MutableLiveData<>(PartOptions.getDefaultOptions());
        this.unitSystem = new MutableLiveData<>(MeasureSystem.metric);
        this.precision = new MutableLiveData<>(InchesView.decimal);
        this.fraction = new MutableLiveData<>(TapeStep.sixteen);
        Boolean bool = Boolean.FALSE;
        this.dirty = new MutableLiveData<>(bool);
        this.hemItems = new MutableLiveData<>(CollectionsKt.emptyList());
        this.visible = new MutableLiveData<>(bool);
    }

    /**
     * Does nothing when the spec is null or has no shape for the face, so every LiveData keeps its
     * previous value. Results go out through postValue, so this may run off the main thread and
     * observers see them later on the main thread.
     */
    private final void loadPart(ChamberSpec spec, String faceUuid, MeasureSystem system, InchesView precision, TapeStep fraction) {
        Shape hoster;
        if (spec != null && (hoster = spec.getHosterByName(faceUuid)) != null) {
            getPartName().postValue(TorroRixKt.labelFor(hoster, this));
            getSummary().postValue(new PartDrawingData(hoster));
            Object value = getSelectedOptions().getValue();
            Intrinsics.checkNotNull(value);
            List list = (List) value;
            List<PartOptionItem> arrayList = new ArrayList<>();
            // A category gets an item only when its filter finds entries among the shape's angles,
            // in the fixed order bounds, cutOuts, objects, bulkheads, measures, hems, angles, with
            // lengths always added last. A selected category the shape lacks, such as cutOuts on a
            // shape with none, stays in the selection but has no item, so onOptionSelected cannot
            // toggle it.
            if (!TorroRixFiltersKt.filterBounds(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.bounds, getString(R.string.part_view_bounds), list.contains(PartCategory.bounds), this));
            }
            if (!TorroRixFiltersKt.filterCutOuts(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.cutOuts, getString(R.string.part_view_cutouts), list.contains(PartCategory.cutOuts), this));
            }
            if (!TorroRixFiltersKt.filterObjects(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.objects, getString(R.string.part_view_objects), list.contains(PartCategory.objects), this));
            }
            if (!TorroRixFiltersKt.filterBulkheads(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.bulkheads, getString(R.string.part_view_bulkheads), list.contains(PartCategory.bulkheads), this));
            }
            if (!TorroRixFiltersKt.filterMeasures(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.measures, getString(R.string.part_view_part), list.contains(PartCategory.measures), this));
            }
            if (!TorroRixFiltersKt.filterHems(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.hems, getString(R.string.part_view_whittle), list.contains(PartCategory.hems), this));
            }
            if (!TorroRixFiltersKt.filterAngles(hoster.getAngles()).isEmpty()) {
                arrayList.add(new PartOptionItem(PartCategory.angles, getString(R.string.part_view_angles), list.contains(PartCategory.angles), this));
            }
            arrayList.add(new PartOptionItem(PartCategory.lengths, getString(R.string.part_view_lengths), list.contains(PartCategory.lengths), this));
            // The selected flags already come from the current selection, so this list needs no
            // pass through mapOptions.
            getOptions().postValue(arrayList);
            // Two passes: keep only the TorroRixLength entries among the angles, then only those
            // whose set reports isHem.
            Iterable angles = hoster.getAngles();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : angles) {
                TorroRixItem torroRixItem = (TorroRixItem) obj;
                TorroRixLength length = torroRixItem instanceof TorroRixLength ? (TorroRixLength) torroRixItem : null;
                if (length != null) {
                    arrayList2.add(length);
                }
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator iterator = arrayList2.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((TorroRixLength) next).getFromSet().isHem()) {
                    arrayList3.add(next);
                }
            }
            // Pre-sized to the hem count; every item takes the shape's radius as its start.
            Collection<PartHemItem> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator lengthIterator = arrayList3.iterator();
            // LabelNames.names() must hold at least as many entries as there are hem lengths,
            // because i2 indexes it directly.
            int i2 = 0;
            while (lengthIterator.hasNext()) {
                // The n-th active length takes the n-th entry of LabelNames.names() as
                // its title.
                int i3 = i2 + 1;
                TorroRixLength torroRixLength = (TorroRixLength) lengthIterator.next();
                // end takes its sign from isUp, e.g. value 12.5 on a non-positive set gives
                // -12.5, while the text shows 12.5 in the current units.
                arrayList4.add(new PartHemItem(LabelNames.names().get(i2), hoster.getRadius(), torroRixLength.getFromSet().isUp() ? torroRixLength.getValue() : -torroRixLength.getValue(), UnitConversionKt.formatInches(torroRixLength.getValue(), system, precision, fraction), this));
                i2 = i3;
            }
            ((MutableLiveData) getHemItems()).postValue(arrayList4);
        }
    }

    /**
     * Rebuilds every option item in o2's order, keeping its option and title and recomputing
     * selected from list. For example, with list [bounds, hems] and items bounds, cutOuts,
     * lengths, the new flags are true, false, false. The items are new objects, so options
     * receives a fresh list rather than a mutated one.
     */
    private static final List mapOptions(PartViewModel partViewModel, List list, List o2) {
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(o2, 10));
        Iterator iterator = o2.iterator();
        while (iterator.hasNext()) {
            PartOptionItem partOptionItem = (PartOptionItem) iterator.next();
            arrayList.add(new PartOptionItem(partOptionItem.getOption(), partOptionItem.getTitle(), list.contains(partOptionItem.getOption()), partViewModel));
        }
        return (List) arrayList;
    }

    /**
     * Packs the four latest values from combineLatest so that one subscriber receives them
     * together.
     */
    private static final Quadruple toQuadruple(OptionalValue spec, MeasureSystem system, InchesView precision, TapeStep fraction) {
        return new Quadruple<>(spec, system, precision, fraction);
    }

    /**
     * If the OptionalValue holds null, loadPart receives a null spec and changes nothing.
     */
    private static final void applyQuadruple(PartViewModel partViewModel, Quadruple quadruple) {
        ChamberSpec chamberSpec = (ChamberSpec) ((OptionalValue) quadruple.getFirst()).getValue();
        String faceUuid = partViewModel.getFaceUuid();
        Object second = quadruple.getSecond();
        Object third = quadruple.getThird();
        Object fourth = quadruple.getFourth();
        partViewModel.loadPart(chamberSpec, faceUuid, (MeasureSystem) second, (InchesView) third, (TapeStep) fourth);
    }

    @Override
    public void onOptionSelected(PartCategory option) {
        Object found;
        Object value = this.options.getValue();
        Intrinsics.checkNotNull(value);
        Iterator iterator = ((Iterable) value).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            } else {
                found = iterator.next();
                if (((PartOptionItem) found).getOption() == option) {
                    break;
                }
            }
        }
        PartOptionItem partOptionItem = (PartOptionItem) found;
        if (partOptionItem == null) {
            return;
        }
        Object current = this.selectedOptions.getValue();
        Intrinsics.checkNotNull(current);
        // Works on a copy so the list inside the LiveData is not changed in place. A present
        // category is removed and an absent one appended: [bounds, measures] with measures gives
        // [bounds], and with hems gives [bounds, measures, hems].
        List selected = CollectionsKt.toMutableList((Collection) current);
        if (selected.contains(partOptionItem.getOption())) {
            selected.remove(partOptionItem.getOption());
        } else {
            selected.add(partOptionItem.getOption());
        }
        // Posting the new list drives the pipelines set up in startObservers, which re-mark the
        // option items and store the selection in the cache.
        this.selectedOptions.postValue(selected);
    }

    public final MutableLiveData<PartDrawingData> getSummary() {
        return this.summary;
    }

    public final String getFaceUuid() {
        return this.faceUuid;
    }

    public final MutableLiveData<Boolean> getVisible() {
        return this.visible;
    }

    /** The part screen's name for visible: the drawing fills the screen. */
    public final MutableLiveData<Boolean> getFullScreen() {
        return this.visible;
    }

    /** The layout's name for the same flag: the option and hem lists hide while it is on. */
    public final MutableLiveData<Boolean> getHidden() {
        return this.visible;
    }

    public final MutableLiveData<List<PartHemItem>> getHemItems() {
        return this.hemItems;
    }

    public final MutableLiveData<TapeStep> getFraction() {
        return this.fraction;
    }

    public final MutableLiveData<InchesView> getPrecision() {
        return this.precision;
    }

    public final MutableLiveData<List<PartOptionItem>> getOptions() {
        return this.options;
    }

    public final MutableLiveData<Integer> getCount() {
        return this.count;
    }

    public final PageView getProject3DWrapper() {
        // Throws Kotlin's UninitializedPropertyAccessException while project3DWrapper is still
        // null.
        PageView pageView = this.project3DWrapper;
        if (pageView != null) {
            return pageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("project3DWrapper");
        return null;
    }

    public final MutableLiveData<List<PartCategory>> getSelectedOptions() {
        return this.selectedOptions;
    }

    public final MutableLiveData<MeasureSystem> getUnitSystem() {
        return this.unitSystem;
    }

    public final MutableLiveData<String> getPartName() {
        return this.partName;
    }

    public final void toggleVisible() {
        MutableLiveData<Boolean> visibleData = this.visible;
        // Throws if the flag is null. The flipped value is posted, so getValue keeps returning the
        // old value until the main thread applies it.
        Object value = visibleData.getValue();
        Intrinsics.checkNotNull(value);
        visibleData.postValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // A saved selection for this face overrides the default; faces with no saved selection
        // keep the defaults.
        if (PartOptions.getOptionCache().get(this.faceUuid) != null) {
            ((MutableLiveData) this.selectedOptions).postValue(PartOptions.getOptionCache().get(this.faceUuid));
        }
        // Re-mark the option items whenever the selection changes
        Observable mappedOptions = LiveDataKt.toObservable(this.selectedOptions).withLatestFrom(LiveDataKt.toObservable(this.options), (list, list1) -> mapOptions(this, list, list1));
        // The mapped list is written back into options, whose observers then receive the re-marked
        // items.
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(mappedOptions, this.options), getDisposables());
        // Each selection emission is handed to SaveSelectionAction, which keeps the cache in step
        // with the screen.
        Binder.BinderDefaults.bindAction$default(this, LiveDataKt.toObservable(this.selectedOptions), new SaveSelectionAction(), null, 4, null);
        // These three bindings tie the page context's measure system, inches view and tape step to
        // unitSystem, precision and fraction.
        ViewModelBinder.BindingDefaults.bindLiveData$default(this, getProject3DWrapper().getContext().getSystem(), this.unitSystem, null, 4, null);
        ViewModelBinder.BindingDefaults.bindLiveData$default(this, getProject3DWrapper().getContext().getInchesView(), this.precision, null, 4, null);
        ViewModelBinder.BindingDefaults.bindLiveData$default(this, getProject3DWrapper().getContext().getInchesTapeStep(), this.fraction, null, 4, null);
        // combineLatest waits until the first preset's active box and all three measure settings
        // have emitted, then reloads the part on the UI scheduler whenever any of them changes.
        // Only preset 0 is watched.
        Disposable disposable = Observable.combineLatest(((ProjectData) getProject3DWrapper().getDocument().getPresets().get(0)).getActiveBox(), getMeasureSettings().getSystem(), getMeasureSettings().getInchesView(), getMeasureSettings().getInchesTapeStep(),
                (spec, system, precision, fraction) -> toQuadruple(spec, system, precision, fraction))
                .observeOn(getUiScheduler()).subscribe(quadruple -> applyQuadruple(this, quadruple));
        PredicateKt.evaluate(disposable, getDisposables());
    }

    // Remembers the selected options for this face
    public final class SaveSelectionAction extends Lambda<Unit> implements Function1<List<? extends PartCategory>, Unit> {
        SaveSelectionAction() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends PartCategory> list) {
            // As an inner class it reads this view model's faceUuid. put replaces any earlier
            // entry and stores the emitted list itself, not a copy, and later view models for the
            // same face read it back in startObservers.
            Map map = PartOptions.getOptionCache();
            String faceUuid = PartViewModel.this.getFaceUuid();
            map.put(faceUuid, list);
            return Unit.INSTANCE;
        }
    }
}

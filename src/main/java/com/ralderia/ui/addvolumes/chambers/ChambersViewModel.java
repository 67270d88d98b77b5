/*
 * Keeps a list of row view models for the first preset's additional volumes and rebuilds it
 * whenever the measure system or that list changes. The project snapshot must be assigned through
 * ChambersProjectSetter before startObservers runs. startObservers combines both streams, maps
 * each volume to a ChamberViewModel and binds the result to the chambers LiveData.
 */
package com.ralderia.ui.addvolumes.chambers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PassiveSnapshot;
import app.measure.MeasureSystem;
import app.model2.ProjectAddVolume;
import app.ui.base.MainViewModel;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChambersViewModel extends MainViewModel {

    private final MutableLiveData<List<ChamberViewModel>> chambers = new MutableLiveData<>(CollectionsKt.emptyList());
    public PassiveSnapshot project;

    public ChambersViewModel(Application app) {
        super(app);
    }

    @Override
    public void startObservers() {
        super.startObservers();
        Observable<MeasureSystem> currentSystem = getMeasureSettings().getSystem();
        Observable<List<ProjectAddVolume>> currentBoxes = getProject().getPresets().get(0).getBoxes();
        // combineLatest emits only after both streams have produced a value, and then again on
        // every change of either, rebuilding all rows each time; an empty volume list gives an
        // empty row list.
        Observable<List<ChamberViewModel>> combined = Observable.combineLatest(
                currentSystem, currentBoxes,(system, av) -> {
                    List<ChamberViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(av, 10));

                    for (ProjectAddVolume volume : av) {
                        items.add(new ChamberViewModel(volume, system, this));
                    }

                    return items;
                }
        ).observeOn(this.getMainScheduler());

        // The rows are delivered on the main scheduler before they reach the LiveData, and the
        // subscription is registered with the base class's disposables.
        PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(combined, this.chambers), this.getDisposables());
    }

    public final MutableLiveData<List<ChamberViewModel>> getChambers() {
        return this.chambers;
    }

    /**
     * Throws IllegalStateException until ChambersProjectSetter has assigned a snapshot.
     */
    public final PassiveSnapshot getProject() {
        PassiveSnapshot current = this.project;
        if (current == null) {
            throw new IllegalStateException("lateinit property project has not been initialized");
        }

        return current;
    }
}

/*
 * Connects the settings screen to three injected stores. subscribeEvents follows the measure
 * system, offline flag, inch display, tape step and sync stage streams and forwards each value to
 * the view on scheduler. The public methods push user choices back into those same streams. The
 * offline switch starts a sync that is kept in subscription, and cancelSync and destroy dispose
 * it.
 */
package com.ralderia.ui.settings;

import api.client.UnitSystem;
import app.numeric.TypeMappers;
import app.measure.InchesView;
import app.measure.MeasureSettings;
import app.measure.TapeStep;
import app.billing.SettingsStore;
import app.billing.SyncController;
import app.ui.base.AdsPresenter;

import io.reactivex.rxjava3.disposables.Disposable;

public class SettingsPresenter extends AdsPresenter<SettingsView>{

    /**
     * Holds only the latest sync started by disableOffline or enableOffline, and stays null until
     * one runs.
     */
    Disposable subscription;
    SyncController offlineManager;
    SettingsStore measureManager;
    MeasureSettings inchesManager;

    private void storeMeasure(final UnitSystem measure){
        // Mirrors the chosen system into MeasureSettings after converting it with
        // TypeMappers.toMetric.
        inchesManager.getSystem().onNext(TypeMappers.toMetric(measure));
    }

    private void onOfflineEntityChanged(final SyncController.SyncStage stage){
        runOnView(v -> v.showVaryingSettings(stage));
    }

    private void onMeasureUpdated(final UnitSystem measure){
        runOnView(v -> v.setStatus(measure));
    }

    private void onOfflineChanged(final Boolean value){
        runOnView(v -> v.setVaryingEnabled(value));
    }

    private void onInchesViewChanged(final InchesView value){
        runOnView(v -> v.showGraphSettings(value));
    }

    private void onInchesStepChanged(final TapeStep step){
        runOnView(v -> v.showSpeakerSettings(step));
    }

    private void onSyncSuccess(final Boolean arg){
        runOnView(c -> c.showProgress(false));
    }

    private void onSyncError(final Boolean arg){
        runOnView(c -> c.showProgress(false));
    }

    public void cancelSync(){
        // Expects a sync to have been started, since subscription is null before that. Disposing
        // stops the sync callbacks, so progress is hidden here directly.
        subscription.dispose();
        runOnView(c -> c.showProgress(false));
    }

    public void disableOffline(){
        runOnView((v) -> v.showProgress(true));
        // When the sync completes, showProgress(false) is called; an error goes to showError and
        // leaves the progress as it was.
        subscription = offlineManager
            .syncAll()
            .observeOn(scheduler)
            .subscribe(this::onSyncSuccess, this::showError);
    }

    public void saveInchesStep(final TapeStep value){
        inchesManager.getInchesTapeStep().onNext(value);
    }

    public void saveInchesView(final InchesView value){
        inchesManager.getInchesView().onNext(value);
    }

    public void changeMeasure(final UnitSystem measure){
        showMessage(measure == UnitSystem.AEMeasureMetric ? "Measure-Metric" : "Measure-English");
        // Writes into the same stream that subscribeEvents observes twice, so one choice both
        // updates MeasureSettings and re-renders the view.
        measureManager.observeMeasureSystem().onNext(measure);
    }

    public void enableOffline(){
        // The sync runs only when the tier equals exactly 1000; any other tier shows the reset
        // prompt.
        if(countFlow.getTier() == 1000){
            runOnView(v -> v.showProgress(true));
            subscription = offlineManager.sync(true)
                .observeOn(scheduler)
                .subscribe(this::onSyncError, this::showError);
        } else{
            runOnView(SettingsView::reset);
        }
    }

    @Override
    public void destroy(){
        if(subscription != null){
            subscription.dispose();
        }
        super.destroy();
    }

    @Override
    public void subscribeEvents(){
        super.subscribeEvents();

        // Every subscription here is added to disposables; the sync is the only one kept in
        // subscription instead.
        disposables.add(measureManager.observeMeasureSystem()
        .observeOn(scheduler)
        .subscribe(this::storeMeasure));

        disposables.add(measureManager.observeMeasureSystem()
        .observeOn(scheduler)
        .subscribe(this::onMeasureUpdated));

        disposables.add(measureManager.observeOfflineEnabled()
        .observeOn(scheduler)
        .subscribe(this::onOfflineChanged));

        disposables.add(inchesManager.getInchesView()
            .observeOn(scheduler)
            .subscribe(this::onInchesViewChanged));

        disposables.add(inchesManager.getInchesTapeStep()
            .observeOn(scheduler)
            .subscribe(this::onInchesStepChanged));

        disposables.add(offlineManager.stageStream().observeOn(scheduler).subscribe(this::onOfflineEntityChanged));
    }
}

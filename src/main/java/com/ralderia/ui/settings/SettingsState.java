/*
 * Caches the inch display and tape step the activity last reported and replays both on attachView.
 * The sync flag and stage are stored by their setters but are not replayed.
 */
package com.ralderia.ui.settings;

import app.measure.InchesView;
import app.measure.TapeStep;
import app.billing.SyncController;
import app.ui.base.ViewState;

public class SettingsState extends ViewState<SettingsView>{

    /**
     * These defaults apply until the activity reports values, so a first attach shows decimal
     * display, which hides the tape-step block, with sixteen preselected.
     */
    private InchesView inchesView = InchesView.decimal;
    private TapeStep inchesStep = TapeStep.sixteen;
    private boolean syncing;
    private SyncController.SyncStage offlineEntity;

    @Override
    public void onBind(final SettingsView view){
        super.onBind(view);
    }

    public void setSyncing(final boolean syncing){
        this.syncing = syncing;
    }

    public void setOfflineEntity(final SyncController.SyncStage offlineEntity){
        this.offlineEntity = offlineEntity;
    }

    @Override
    public void attachView(SettingsView view, boolean wasRestored){
        super.attachView(view, wasRestored);
        view.showGraphSettings(inchesView);
        view.showSpeakerSettings(inchesStep);
    }

    public void setInchesStep(final TapeStep inchesStep){
        this.inchesStep = inchesStep;
    }

    public void setInchesView(final InchesView inchesView){
        this.inchesView = inchesView;
    }
}

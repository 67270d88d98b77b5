/*
 * Decides whether start-up may finish. checkAndContinue opens the main screen when the stored
 * version is current and the block count is 0. Otherwise it loads the dictionaries and, on
 * success, fetches the remote config, whose block type is passed to the view. Errors from either
 * step go to showError.
 */
package com.ralderia.ui.splash;

import api.client.ApiError;
import api.client.DataRepository;
import app.billing.SettingsStore;
import app.ui.base.AdsPresenter;
import app.util.ApiException;

public class SplashPresenter extends AdsPresenter<SplashView> {

    /**
     * Must be set through SplashPresenterInjector before checkAndContinue runs.
     */
    SettingsStore configStore;

    private void handleError(ApiError error) {
        // A null error means the dictionaries loaded, so the remote config decides the block type.
        if (error == null) {
            disposables.add(configStore.fetchRemoteConfig()
                                     .observeOn(scheduler)
                                     .subscribe(this::renderBlockType, this::showError));
        } else {
            showError(new ApiException(error));
        }
    }

    private void renderBlockType(Integer blockType) {
        runOnView(view -> view.applyBlockType(blockType));
    }

    public void checkAndContinue() {
        if (configStore.isVersionCurrent() && configStore.getBlockCount() == 0) {
            // The fast path still starts the dictionary load but ignores its result.
            DataRepository.getInstance().loadAllDictionaries(error -> {});
            runOnView(SplashView::openMainScreen);
            return;
        }
        DataRepository.getInstance().loadAllDictionaries(error -> handleError(error));
    }
}

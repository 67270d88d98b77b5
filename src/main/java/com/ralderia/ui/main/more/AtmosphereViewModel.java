package com.ralderia.ui.main.more;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.ui.main.ProjectGraphViewModel;

/**
 * More tab: the speed of sound and the air density the simulations use. The field button opens
 * the air temperature calculator.
 */
public final class AtmosphereViewModel extends ProjectGraphViewModel {
    /**
     * Asks the view to open the temperature dialog.
     */
    public static final int targetId = 330;

    /**
     * Speed of sound, m/s.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>("");
    /**
     * Air density, kg/m3.
     */
    private final MutableLiveData<String> subtitle = new MutableLiveData<>("");

    public AtmosphereViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<String> getTitle() {
        return title;
    }

    public final MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public final void onFieldButtonClick() {
        sendMessageToView(targetId, null);
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // The project keeps the speed of sound in its ratio and the density in its level.
        bindFormattedDecimals(getProject().getRatio(), this.title, 1, false, getDisposables());
        bindFormattedDecimals(getProject().getLevel(), this.subtitle, 3, false, getDisposables());
    }
}

package com.ralderia.ui.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.billing.SettingsStore;
import app.enclosure.ui.PageView;
import app.graph.types.EnclosureType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * View model of the main screen with the design tabs: the project name in the toolbar, the
 * enclosure type that decides which tabs show, and the project menu (new, save under a name) and
 * the logout item of the drawer.
 */
public final class MainViewModel extends ProjectGraphViewModel {
    /**
     * Asks the view to open the first-run units screen: on a fresh install and after a new
     * project was started.
     */
    public static final int newRequestCode = 310;
    /**
     * Asks the view to restart at the splash screen; the payload is the block type.
     */
    public static final int closeRequestCode = 311;
    /**
     * Tag of the dialog that confirms a new project.
     */
    public static final int settingsRequestCode = 312;
    /**
     * Tag of the mail-us dialog.
     */
    public static final int projectRequestCode = 1;

    /**
     * Index of the banner slot; -1 while none is shown, which leaves the pager without a bottom
     * margin.
     */
    private final MutableLiveData<Integer> activeIndex = new MutableLiveData<>(-1);
    private final MutableLiveData<String> subtitle = new MutableLiveData<>("");
    private final MutableLiveData<String> projectName = new MutableLiveData<>("");
    private final MutableLiveData<EnclosureType> state = new MutableLiveData<>();

    /**
     * Written by MainViewModelInjector with the project (in the base): the remote settings and the
     * 3D selection of the project.
     */
    public SettingsStore settingsService;
    public PageView selectionSource;

    public MainViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<Integer> getActiveIndex() {
        return activeIndex;
    }

    public final MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public final MutableLiveData<String> getProjectName() {
        return projectName;
    }

    /**
     * The enclosure type of the current preset.
     */
    public final MutableLiveData<EnclosureType> getState() {
        return state;
    }

    public final MutableLiveData<Boolean> getIsPaidMember() {
        return getPaidMember();
    }

    /**
     * Hook of the view's start; the first attach to this view model binds the streams, and asks
     * for the units screen while the user has not chosen the measure system yet.
     */
    public final void attachView(Object view, boolean restored) {
        if (!isStarted()) {
            startObservers();
        }
        if (!restored && !getMeasureSettings().hasUserSetMeasureSystem()) {
            sendMessageToView(newRequestCode, null);
        }
    }

    @Override
    public void startObservers() {
        super.startObservers();
        addDisposable(getProject().getTitle().observeOn(AndroidSchedulers.mainThread()).subscribe(name -> {
            projectName.setValue(name);
            subtitle.setValue(name);
        }));
        addDisposable(getCurrentGraph().getDisplayMode().observeOn(AndroidSchedulers.mainThread()).subscribe(state::setValue));
    }

    /**
     * Starts a new project: the current one is reset to its defaults and the view is asked to
     * show the units screen.
     */
    public final void saveProject() {
        addDisposable(getProject().getActiveStream().observeOn(AndroidSchedulers.mainThread()).subscribe(
                done -> sendMessageToView(newRequestCode, null),
                error -> sendErrorThrowable(error, true)));
    }

    /**
     * Stores the project on the server under the given name.
     */
    public final void renameProject(String name) {
        getProject().getTitle().onNext(name);
        getBusy().setValue(true);
        addDisposable(getProject().getEnabledStream().observeOn(AndroidSchedulers.mainThread()).subscribe(
                saved -> getBusy().setValue(false),
                error -> sendErrorThrowable(error, true)));
    }

    /**
     * Logs the user out and restarts at the splash screen.
     */
    public final void loadUser() {
        addDisposable(getUserService().clearSession().observeOn(AndroidSchedulers.mainThread()).subscribe(
                done -> sendMessageToView(closeRequestCode, 0),
                error -> sendErrorThrowable(error, true)));
    }
}

package com.ralderia.ui.main;

import android.app.Application;

import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.PassiveSource;
import app.enclosure.ui.PlotView;
import app.enclosure.ui.ProjectData;
import app.measure.ViewMeasures;
import app.ui.base.MainViewModel;
import app.ui.label.MeasureProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the main design screens' view models. The project and the graph settings are assigned
 * from outside by the injector; every screen edits the first preset of the project.
 */
public class ProjectGraphViewModel extends MainViewModel {
    /**
     * Target of the view event that opens the graphs screen.
     */
    public static final int showGraphsCode = 300;
    /**
     * Target of the view event that opens the varying graphs screen.
     */
    public static final int showVaryingGraphsCode = 301;

    public PassiveSnapshot project;

    public ViewMeasures graphsSettings;

    public ProjectGraphViewModel(Application app) {
        super(app);
    }

    /**
     * The injector must have run first; while the field is null this throws.
     */
    public final PassiveSnapshot getProject() {
        PassiveSnapshot snapshot = this.project;
        if (snapshot != null) {
            return snapshot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("project");
        throw null;
    }

    public final ViewMeasures getGraphsSettings() {
        ViewMeasures settings = this.graphsSettings;
        if (settings != null) {
            return settings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("graphsSettings");
        throw null;
    }

    /**
     * The preset the screens edit: the project's first one.
     */
    public final ProjectData getCurrentItem() {
        return getProject().getPresets().get(0);
    }

    /**
     * The box options (enclosure type, chambers, ports, volume presets) of the current preset.
     */
    public final PlotView getCurrentGraph() {
        return getCurrentItem().getBoxOptions();
    }

    public final PlotView getEnclosure() {
        return getCurrentGraph();
    }

    /**
     * The driver model of the current preset.
     */
    public final PassiveSource getSpeaker() {
        return getCurrentGraph().getLayout();
    }

    public final PassiveSource getCurrentDrawerState() {
        return getSpeaker();
    }

    /**
     * The screen-wide subscriptions, cleared only with the view model.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable getSubscriptions() {
        return getDisposables();
    }

    public final MeasureProvider getMeasureProvider() {
        return this;
    }

    public final void setBusy(boolean busy) {
        getBusy().setValue(busy);
    }

    public final void showGraphs() {
        sendMessageToView(showGraphsCode, null);
    }

    public final void showVaryingGraphs() {
        sendMessageToView(showVaryingGraphsCode, null);
    }
}

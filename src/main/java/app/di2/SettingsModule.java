/*
 * Builds the settings and editor objects handed out by the settings factories and used to assemble
 * the box editor. Each of the three settings methods wraps the given PreferenceStore in a
 * JsonPreferenceNode under its own name and pairs it with the bind Scheduler. On every call it
 * returns a new ViewSettingsImpl, GraphSettingsPresenter or MeasureSettingsPresenter.
 * createProjectWorld combines a VideoRepository with a ViewMeasures into an EnclosureViewModel
 * from app.enclosure.ui. createEditorWorld layers a BoxEditorPresenter over that snapshot together
 * with the editor and measure settings, so a project world must exist before an editor world. The
 * class has no fields and keeps nothing it builds.
 */
package app.di2;

import app.billing.VideoRepository;
import app.enclosure.ui.BoxEditorPresenter;
import app.enclosure.ui.PageView;
import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.EnclosureViewModel;
import app.measure.GraphSettingsPresenter;
import app.measure.MeasureSettings;
import app.measure.MeasureSettingsPresenter;
import app.measure.ViewMeasures;
import app.measure.ViewSettings;
import app.measure.ViewSettingsImpl;
import app.ui.base.StringProvider;
import app.util.PreferenceStore;

import com.ralderia.classes.JsonPreferenceNode;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;


public final class SettingsModule {

    public final ViewSettings createEditorSettings(PreferenceStore prefs, Scheduler bindScheduler) {
        // Each method checks all of its parameters first. A null argument therefore throws, with
        // the parameter name in the message, before any node or settings object is created.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");

        // The node names used in this class are editorSettings, graphsSettings, measureSettings
        // and project. They are all different, so no two methods give their objects the same name.
        JsonPreferenceNode node = new JsonPreferenceNode("editorSettings", prefs);

        // The ViewSettingsImpl is returned as the ViewSettings interface, which is the type
        // EditorSettingsFactory provides.
        ViewSettings base = new ViewSettingsImpl(node, bindScheduler);

        return base;
    }

    public final ViewMeasures createGraphsSettings(PreferenceStore prefs, Scheduler bindScheduler) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");

        JsonPreferenceNode prefNode = new JsonPreferenceNode("graphsSettings", prefs);

        // The result is returned as ViewMeasures, the type GraphsSettingsFactory provides and
        // createProjectWorld consumes.
        GraphSettingsPresenter base = new GraphSettingsPresenter(prefNode, bindScheduler);

        return base;
    }

    public final MeasureSettings createMeasureSettings(PreferenceStore prefs, Scheduler bindScheduler) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");

        JsonPreferenceNode node = new JsonPreferenceNode("measureSettings", prefs);

        // The result is returned as MeasureSettings, the type createEditorWorld takes as
        // mesaureSettings.
        MeasureSettingsPresenter base = new MeasureSettingsPresenter(node, bindScheduler);

        return base;
    }

    /**
     * Needs a VideoRepository, the type ProjectServiceFactory provides. Unlike the other methods,
     * it takes no Scheduler parameter.
     */
    public final PassiveSnapshot createProjectWorld(
            PreferenceStore prefs,
            VideoRepository projectService,
            ViewMeasures graphsSettings) {

        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(projectService, "projectService");
        Intrinsics.checkNotNullParameter(graphsSettings, "graphsSettings");

        JsonPreferenceNode prefNode = new JsonPreferenceNode("project", prefs);

        // RxJava's Schedulers.single() is one shared thread, so work this view model schedules on
        // it runs in order, one task at a time. Any other code in the process that uses the same
        // scheduler shares that thread.
        PassiveSnapshot base = new EnclosureViewModel(prefNode,
                projectService,
                graphsSettings, Schedulers.single());

        return base;
    }

    public final PageView createEditorWorld(
            PassiveSnapshot projectWorld,
            ViewSettings editorSettings,
            MeasureSettings mesaureSettings,
            Scheduler bindScheduler,
            StringProvider stringProvider) {
        // The null-check message uses the spelling mesaureSettings, so an exception for a null
        // measure settings argument names it that way.
        Intrinsics.checkNotNullParameter(projectWorld, "projectWorld");
        Intrinsics.checkNotNullParameter(editorSettings, "editorSettings");
        Intrinsics.checkNotNullParameter(mesaureSettings, "mesaureSettings");
        Intrinsics.checkNotNullParameter(bindScheduler, "bindScheduler");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");

        // The PassiveSnapshot argument is what createProjectWorld returns. Building an editor
        // world therefore first needs a project world, and through it a VideoRepository and graph
        // settings.
        PageView base = new BoxEditorPresenter(projectWorld,
                editorSettings,
                mesaureSettings,
                bindScheduler,
                stringProvider);

        return base;
    }
}

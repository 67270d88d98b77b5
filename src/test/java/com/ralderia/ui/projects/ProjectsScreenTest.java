/*
 * Runs the projects screen against the test server, with users signed in through ScreenSupport.
 * Rows are reached by position, with row 0 being the info message. Actions go through the row's
 * action sheet, found by its tag. ScreenSupport.settle polls each condition because the list, the
 * sheets and the server writes arrive asynchronously. One test saves a band-pass design from the
 * main screen, moves the box away from it, then reopens it from the list and compares the port
 * length. Another replaces the presenter's repository with a failing proxy and checks every
 * conflict action.
 */
package com.ralderia.ui.projects;

import static com.ralderia.ui.ScreenSupport.record;
import static com.ralderia.app.TestApp.server;
import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.VideoRepository;

import com.ralderia.app.R;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.projects.ProjectsActionDialog.ProjectAction;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My projects from the server (not another user's shared one), and deleting one through the action sheet and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsScreenTest {
    @Test
    public void listsMyProjectsAndDeletesOne() throws Exception {
        // Another user's shared project is seeded first, so the two-child check below proves that
        // it stays out of this user's list.
        Map<String, Object> other = ScreenSupport.signIn("other@mail.test");
        server.seed("projects", record("userId", other.get("id"), "name", "Their box", "uuid", "u-0", "shared", 1L));
        Map<String, Object> user = ScreenSupport.signIn("user@mail.test");
        // The seeded row map is kept because the server marks deleted in it, and the last check
        // polls that.
        Map<String, Object> row = server.seed("projects", record("userId", user.get("id"), "name", "Sub box", "uuid", "u-1"));
        ProjectsActivity screen = Robolectric.buildActivity(ProjectsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.List);
        // Row 0 is the info message, the projects follow.
        assertTrue(settle(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.Content) != null));
        assertEquals("Sub box", ((TextView) list.getChildAt(1).findViewById(R.id.Title)).getText().toString());

        // The row opens the action sheet; its Delete asks first, and "yes" (button 0) deletes.
        list.getChildAt(1).findViewById(R.id.Content).performClick();
        assertTrue(settle(() -> screen.getSupportFragmentManager().findFragmentByTag("ACTION_SHEET") != null));
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ACTION_SHEET")).getDialog().findViewById(R.id.Delete).performClick();
        // The confirmation's answer is delivered by calling the screen's onButtonClick directly.
        screen.onButtonClick(null, 0);
        // Success needs both the server row marked deleted (1) and the list shrunk to the message
        // row alone.
        assertTrue(settle(() -> Long.valueOf(1).equals(row.get("deleted")) && list.getChildCount() == 1));
    }

    /**
     * A band-pass box saved from the main screen and opened here loads back with its port: the port length is sized with the sound speed,
     * which was not saved (c = 0 on loading gave a 0 mm port, so a smaller box).
     */
    @Test
    public void savedBandPassBoxOpensWithItsPort() throws Exception {
        ScreenSupport.signIn("user@mail.test");
        com.ralderia.ui.main.MainTabsActivity main = com.ralderia.ui.main.MainScreen.open();
        com.ralderia.ui.main.equalizer.VolumeViewModel box = com.ralderia.ui.main.MainScreen.tab(main, 1, com.ralderia.ui.main.equalizer.VolumeFragment.class).getViewModel();
        // The band-pass design is built by pushing values into the reactive sources. Tapping the
        // vent tab's diameter calculator makes the design size its port, whose length lands in
        // origins[0].
        box.setEnclosureType(app.graph.types.EnclosureType.BP4.get());
        app.enclosure.ui.PlotView design = box.getCurrentGraph();
        design.getThresholds()[0].onNext(20.0);
        design.getThresholds()[1].onNext(10.0);
        design.getDeltas()[0].onNext(45.0);
        box.getSpeaker().getVd().onNext(0.5);
        com.ralderia.ui.main.MainScreen.tapCalculator(com.ralderia.ui.main.MainScreen.labelled(com.ralderia.ui.main.MainScreen.tab(main, 2,
                com.ralderia.ui.main.enclosure.VentFragment.class).requireView(), com.ralderia.classes.views.textinput.TextField.class, "Diameter(mm)"));
        assertTrue(settle(() -> design.getOrigins()[0].getValue() > 0));
        // The length is captured before saving so the reopened design can be compared against it
        // within 1 mm.
        double length = design.getOrigins()[0].getValue();
        // Renaming saves the project, and the busy flag returning to false marks the save as done.
        main.getViewModel().renameProject("BP box");
        assertTrue(settle(() -> Boolean.FALSE.equals(main.getViewModel().getBusy().getValue())));
        // Switching to a closed box means that seeing BP4 again later proves the design was
        // reloaded rather than left as it was.
        box.setEnclosureType(app.graph.types.EnclosureType.closed.get());

        ProjectsActivity screen = Robolectric.buildActivity(ProjectsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.List);
        assertTrue(settle(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.Content) != null));
        list.getChildAt(1).findViewById(R.id.Content).performClick();
        assertTrue(settle(() -> screen.getSupportFragmentManager().findFragmentByTag("ACTION_SHEET") != null));
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ACTION_SHEET")).getDialog().findViewById(R.id.Open).performClick();
        // Opening the project finishes the projects screen and restores BP4 on the main screen's
        // design.
        assertTrue(settle(() -> screen.isFinishing() && app.graph.types.EnclosureType.BP4 == design.getDisplayMode().getValue()));
        // The sleep and the extra settle leave time for the port to be sized again before its
        // length is read.
        Thread.sleep(300);
        com.ralderia.ui.main.MainScreen.settle();
        assertEquals(length, design.getOrigins()[0].getValue(), 1.0);
    }

    /** A sync-conflict action whose storage write fails shows the error and hides the preloader (it crashed the app, preloader left up). */
    @Test
    public void failedConflictActionsShowTheErrorAndHideThePreloader() throws Exception {
        ScreenSupport.signIn("user@mail.test");
        ProjectsActivity screen = Robolectric.buildActivity(ProjectsActivity.class).setup().get();
        // A single child means only the info message is shown, so the user has no projects yet.
        assertTrue(settle(() -> ((RecyclerView) screen.findViewById(R.id.List)).getChildCount() == 1));
        ((ProjectListPresenter) screen.getPresenter()).repository = (VideoRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoRepository.class}, (p, m, a) -> Single.error(new IOException("disk full")));
        // The repository above is a proxy that answers every call with a failing Single, so each
        // storage write fails. The toast count is taken now so that each action must add exactly
        // one toast.
        int toasts = ShadowToast.shownToastCount();
        // Each of the three actions runs on the closed 20 l box. shown is the expected running
        // total, captured in a local for the lambda, and the preloader must be gone by then.
        for (ProjectAction action : new ProjectAction[]{ProjectAction.LoadFromCloud, ProjectAction.SaveAnyway, ProjectAction.SaveNew}) {
            screen.onProjectAction(ScreenSupport.closed20LiterBox(), action);
            int shown = ++toasts;
            assertTrue(action.name(), settle(() -> ShadowToast.shownToastCount() == shown
                    && screen.getSupportFragmentManager().findFragmentByTag("PRELOADER_TAG") == null));
        }
    }
}

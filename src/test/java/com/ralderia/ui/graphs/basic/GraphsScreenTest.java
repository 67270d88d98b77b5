/*
 * Robolectric tests of the graphs screen, reached either from a shared project page or from the
 * main screen's drawer after a design is typed in. Each test drives the screen through its view
 * model and adapters, and waits with settle for asynchronous work to land before asserting.
 * openFromTheDrawer is the common setup for the last four tests, which check the first graph's
 * volume, in-place row updates, the ranges list, and how the simulation switches change the
 * design's flags.
 */
package com.ralderia.ui.graphs.basic;

import static com.ralderia.app.TestApp.server;
import static com.ralderia.ui.ScreenSupport.record;
import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.enclosure.ui.PassiveSnapshot;
import app.enclosure.ui.PlotSettings;
import app.enclosure.ui.PlotView;
import app.graph.types.ParamKind;

import com.ralderia.app.R;
import com.google.android.material.navigation.NavigationView;
import com.ralderia.ui.DriverScreens;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.graphs.settings.ranges.GraphRangesActivity;
import com.ralderia.ui.graphs.simulation.SimulationFragment;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.design.SpeakerFragment;
import com.ralderia.ui.sharedproject.SharedProjectActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The graphs screen: of the current design (drawer), of a community project (its page: one cell per
 * displayed graph type); its ranges and simulation settings.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphsScreenTest {
    @Test
    public void sharedProjectOpensItsGraphs() throws Exception {
        Map<String, Object> author = ScreenSupport.signIn("author@mail.test");
        Map<String, Object> driver = server.seed("speakers", record("name", "W12", "fs", 30.0, "vas", 60.0, "qts", 0.4));
        Map<String, Object> row = server.seed("projects", record("userId", author.get("id"), "speakerId", driver.get("id"), "name", "Club sub", "shared", 1L));
        // The page finds the project by the id that server.seed returned, passed under ID_KEY.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SharedProjectActivity.class).putExtra("ID_KEY", (Long) row.get("id"));
        SharedProjectActivity shared = Robolectric.buildActivity(SharedProjectActivity.class, page).setup().get();
        assertTrue(settle(() -> shared.findViewById(R.id.Graphs).isShown()));
        shared.findViewById(R.id.Graphs).performClick();
        // The click only queues the graphs intent; the test takes it and builds GraphsActivity
        // from it itself.
        Intent graphs = shadowOf(shared).getNextStartedActivity();

        GraphsActivity screen = Robolectric.buildActivity(GraphsActivity.class, graphs).setup().get();
        // Three cells, one for each selected graph type checked on the next line: afr, pfr and td.
        assertTrue(settle(() -> screen.dataBinding.graphsRecyclerView.getAdapter().getItemCount() == 3));
        assertEquals(Arrays.asList(ParamKind.afr, ParamKind.pfr, ParamKind.td), screen.getViewModel().getSelectedGraphs().getValue());
    }

    /** A closed 45 l box for a 30 Hz driver is typed on the main screen; the drawer opens its graphs. */
    private static GraphsActivity openFromTheDrawer() throws Exception {
        MainTabsActivity main = MainScreen.open();
        PlotView box = MainScreen.tab(main, 0, SpeakerFragment.class).getViewModel().getEnclosure();
        box.getLayout().getFs().onNext(30.0);
        box.getLayout().getVas().onNext(50.0);
        box.getLayout().getQts().onNext(0.4);
        // theCurrentDesignIsTheFirstGraph reads this 45 back as the graph's Vb.
        box.getThresholds()[0].onNext(45.0);
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.ShowPlots, 0);
        // visible() attaches the window so the screen's views get laid out.
        return Robolectric.buildActivity(GraphsActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void theCurrentDesignIsTheFirstGraph() throws Exception {
        GraphsActivity screen = openFromTheDrawer();
        assertTrue(settle(() -> screen.getViewModel().getGraphItems().getValue().size() == 1));
        // A delta of 0.0 requires exactly the 45 typed into the main screen.
        assertEquals(45.0, screen.getViewModel().getEnclosure().getState().getSelections().getValue().get(0).getVb(), 0.0);
    }

    /** Hiding the graph (its row's menu) redraws that row in place: it is not dropped and added anew. */
    @Test
    public void hidingAGraphChangesItsRowInPlace() throws Exception {
        GraphsActivity screen = openFromTheDrawer();
        assertTrue(settle(() -> screen.getInfoAdapter().getItemCount() == 1));
        // Only changes and removals are logged; the final check wants exactly one change and no
        // removal.
        StringBuilder events = new StringBuilder();
        screen.getInfoAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { events.append("changed;"); }
            @Override public void onItemRangeRemoved(int start, int count) { events.append("removed;"); }
        });
        screen.getViewModel().getGraphItems().getValue().get(0).notifyVisibilityChanged(false);
        // Waits for at least one notification so the comparison is not made against an empty log.
        assertTrue(settle(() -> events.length() > 0));
        assertEquals("changed;", events.toString());
    }

    @Test
    public void rangesListsTheFrequencyRangeAndTheGraphTypes() throws Exception {
        GraphsActivity screen = openFromTheDrawer();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.RangesItem));
        GraphRangesActivity ranges = (GraphRangesActivity) DriverScreens.follow(screen);
        RecyclerView list = ranges.dataBinding.recyclerView;
        // A second row with a nonzero height shows that the list went past its first row and laid
        // it out.
        assertTrue(settle(() -> list.getChildCount() > 1 && list.getChildAt(1).getHeight() > 0));
    }

    @Test
    public void simulationSwitchesTurnThePortAndTheBoxSimulationOff() throws Exception {
        GraphsActivity screen = openFromTheDrawer();
        PassiveSnapshot design = screen.getViewModel().getProject();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.SimItem));
        // Idling lets the fragment transaction started by the menu item commit, so SIM_FRAG can
        // then be found.
        shadowOf(Looper.getMainLooper()).idle();
        SimulationFragment sim = (SimulationFragment) screen.getSupportFragmentManager().findFragmentByTag("SIM_FRAG");
        ViewGroup panel = (ViewGroup) sim.dataBinding.getRoot();
        // The switches are picked by position in the panel, so the first two children must stay
        // the port and box switches; the label check below guards the first.
        CompoundButton port = (CompoundButton) panel.getChildAt(0);
        CompoundButton cone = (CompoundButton) panel.getChildAt(1);
        assertEquals(screen.getString(R.string.graphs_sim_port), port.getText().toString());
        assertTrue(settle(() -> port.isChecked() && cone.isChecked()));
        // MainScreen.settle idles the looper 15 times with 25 ms sleeps, about 375 ms, letting
        // worker threads and debounces finish before the switches are clicked.
        MainScreen.settle();

        // The simulation of the design's box follows: its port flag first, then its box flag.
        PlotSettings simulation = screen.getViewModel().getEnclosure().getState();
        port.performClick();
        // With port off, the design's on flag goes false and the simulation is hidden but still
        // active; the box switch below then clears muted and deactivates it.
        assertTrue(settle(() -> !design.getOn().getValue() && !simulation.isVisible().getValue() && simulation.isActive().getValue()));
        cone.performClick();
        assertTrue(settle(() -> !design.getMuted().getValue() && !simulation.isActive().getValue()));
    }
}

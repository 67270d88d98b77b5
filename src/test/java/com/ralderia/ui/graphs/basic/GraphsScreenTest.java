package com.ralderia.ui.graphs.basic;

import static com.ralderia.app.TestApp.server;
import static com.ralderia.ui.ScreenSupport.record;
import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.graph.types.ParamKind;

import com.ralderia.app.R;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.sharedproject.SharedProjectActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The graphs of a community project, opened from its page: one cell per displayed graph type. */
@RunWith(RobolectricTestRunner.class)
public class GraphsScreenTest {
    @Test
    public void sharedProjectOpensItsGraphs() throws Exception {
        Map<String, Object> author = ScreenSupport.signIn("author@mail.test");
        Map<String, Object> driver = server.seed("speakers", record("name", "W12", "fs", 30.0, "vas", 60.0, "qts", 0.4));
        Map<String, Object> row = server.seed("projects", record("userId", author.get("id"), "speakerId", driver.get("id"), "name", "Club sub", "shared", 1L));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SharedProjectActivity.class).putExtra("ID_KEY", (Long) row.get("id"));
        SharedProjectActivity shared = Robolectric.buildActivity(SharedProjectActivity.class, page).setup().get();
        assertTrue(settle(() -> shared.findViewById(R.id.Graphs).isShown()));
        shared.findViewById(R.id.Graphs).performClick();
        Intent graphs = shadowOf(shared).getNextStartedActivity();

        GraphsActivity screen = Robolectric.buildActivity(GraphsActivity.class, graphs).setup().get();
        assertTrue(settle(() -> screen.dataBinding.graphsRecyclerView.getAdapter().getItemCount() == 3));
        assertEquals(Arrays.asList(ParamKind.afr, ParamKind.pfr, ParamKind.td), screen.getViewModel().getSelectedGraphs().getValue());
    }
}

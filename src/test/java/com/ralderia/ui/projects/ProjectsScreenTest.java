package com.ralderia.ui.projects;

import static com.ralderia.ui.ScreenSupport.record;
import static com.ralderia.app.TestApp.server;
import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.app.R;
import com.ralderia.ui.ScreenSupport;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My projects from the server (not another user's shared one), and deleting one through the action sheet and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsScreenTest {
    @Test
    public void listsMyProjectsAndDeletesOne() throws Exception {
        Map<String, Object> other = ScreenSupport.signIn("other@mail.test");
        server.seed("projects", record("userId", other.get("id"), "name", "Their box", "uuid", "u-0", "shared", 1L));
        Map<String, Object> user = ScreenSupport.signIn("user@mail.test");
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
        screen.onButtonClick(null, 0);
        assertTrue(settle(() -> Long.valueOf(1).equals(row.get("deleted")) && list.getChildCount() == 1));
    }
}

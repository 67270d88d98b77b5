/*
 * Tests the share page, which opens from a project row's action sheet on the projects screen. The
 * test server's stored row is kept in a field so its shared and descr columns can be polled. Menu
 * state is read by rebuilding the activity's options menu until a condition holds, because the
 * share page supplies the items and updates them asynchronously. Publishing writes shared 1 and
 * the description, and unpublishing goes through a DELETE_SHARE confirmation that writes shared 0.
 * A project without a speakerId shows an error and keeps Share disabled.
 */
package com.ralderia.ui.projects.share;

import static com.ralderia.ui.ScreenSupport.record;
import static com.ralderia.app.TestApp.server;
import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.app.R;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.dialog.SimpleDialogFragment;
import com.ralderia.ui.projects.ProjectsActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** Sharing one of my projects from the projects screen: publish with a description, unpublish; without a driver it is explained. */
@RunWith(RobolectricTestRunner.class)
public class ShareProjectScreenTest {
    /**
     * The server row of the project that myProjects seeds; the tests poll this map for the
     * server's writes.
     */
    private Map<String, Object> row;

    private ProjectsActivity myProjects() {
        Map<String, Object> user = ScreenSupport.signIn("user@mail.test");
        // speakerId 5 gives the project a driver, so Share can be enabled.
        row = server.seed("projects", record("userId", user.get("id"), "name", "Sub box", "speakerId", 5L));
        return Robolectric.buildActivity(ProjectsActivity.class).setup().get();
    }

    /** Opens the share page of the project (it has a driver) through the row's action sheet. */
    private static ShareProjectFragment openShare(ProjectsActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.List);
        // Row 0 is the info message, so the project is child 1, and its Content view opens the
        // action sheet.
        assertTrue(settle(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.Content) != null));
        list.getChildAt(1).findViewById(R.id.Content).performClick();
        assertTrue(settle(() -> screen.getSupportFragmentManager().findFragmentByTag("ACTION_SHEET") != null));
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ACTION_SHEET")).getDialog().findViewById(R.id.Share).performClick();
        // The share page is placed in the activity's content, so it is the fragment found by
        // android.R.id.content.
        assertTrue(settle(() -> current(screen) instanceof ShareProjectFragment));
        return (ShareProjectFragment) current(screen);
    }

    /** The screen's options menu, built anew until it shows the wanted state. */
    private static RoboMenu menu(ProjectsActivity screen, java.util.function.Predicate<RoboMenu> ready) throws InterruptedException {
        RoboMenu menu = new RoboMenu(screen);
        assertTrue(settle(() -> {
            // The menu is cleared before each rebuild so that items from an earlier pass do not
            // linger and findItem sees the current state.
            menu.clear();
            screen.onCreateOptionsMenu(menu);
            return ready.test(menu);
        }));
        return menu;
    }

    private static Fragment current(ProjectsActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void publishesWithADescriptionThenUnpublishes() throws Exception {
        ProjectsActivity screen = myProjects();
        ShareProjectFragment share = openShare(screen);
        ((EditText) share.getView().findViewById(R.id.Descr)).setText("Tight and deep");
        // the projects screen's menu is the share page's: Share enabled, Delete hidden until published
        RoboMenu menu = menu(screen, m -> m.findItem(R.id.Share).isEnabled());
        // Delete stays hidden because the project is not published yet.
        assertFalse(menu.findItem(R.id.Delete).isVisible());
        screen.onOptionsItemSelected(menu.findItem(R.id.Share));
        assertTrue(settle(() -> Long.valueOf(1).equals(row.get("shared"))));
        assertEquals("Tight and deep", row.get("descr"));

        // Saving closes the page; opened again, it offers to unpublish.
        assertTrue(settle(() -> current(screen) == null));
        ShareProjectFragment again = openShare(screen);
        RoboMenu againMenu = menu(screen, m -> m.findItem(R.id.Delete).isVisible());
        screen.onOptionsItemSelected(againMenu.findItem(R.id.Delete));
        // The unpublish confirmation is a child of the share page, not of the activity, and Accept
        // is called on it directly.
        assertTrue(settle(() -> again.getChildFragmentManager().findFragmentByTag("DELETE_SHARE") != null));
        ((SimpleDialogFragment) again.getChildFragmentManager().findFragmentByTag("DELETE_SHARE")).Accept();
        assertTrue(settle(() -> Long.valueOf(0).equals(row.get("shared"))));
    }

    @Test
    public void anEmptyDescriptionIsPublishedEmpty() throws Exception {
        ShareProjectFragment share = openShare(myProjects());
        // The description field is left untouched, and Share goes straight to the fragment instead
        // of through the activity's menu.
        share.onOptionsItemSelected(new RoboMenuItem(R.id.Share));
        assertTrue(settle(() -> Long.valueOf(1).equals(row.get("shared"))));
        // An untouched field is stored as an empty string.
        assertEquals("", row.get("descr"));
    }

    @Test
    public void aProjectWithoutADriverIsExplainedAndNotShared() throws Exception {
        Map<String, Object> user = ScreenSupport.signIn("user@mail.test");
        // No speakerId is seeded, so this project has no driver.
        server.seed("projects", record("userId", user.get("id"), "name", "Own driver box"));
        ProjectsActivity screen = Robolectric.buildActivity(ProjectsActivity.class).setup().get();
        ShareProjectFragment share = openShare(screen);
        // The page covers the list under it and says why Share stays off.
        assertTrue(share.getView().getBackground() instanceof ColorDrawable && ((ColorDrawable) share.getView().getBackground()).getAlpha() == 255);
        // After settling the error text shows, and the attention text stays hidden.
        TextView error = share.getView().findViewById(R.id.ErrorText);
        assertTrue(settle(() -> error.isShown()));
        assertEquals(screen.getString(R.string.share_project_error), error.getText().toString());
        assertFalse(share.getView().findViewById(R.id.AttText).isShown());
        // The menu is rebuilt until it holds a Share item at all, and that item must then be
        // disabled.
        assertFalse(menu(screen, m -> m.findItem(R.id.Share) != null).findItem(R.id.Share).isEnabled());
    }
}

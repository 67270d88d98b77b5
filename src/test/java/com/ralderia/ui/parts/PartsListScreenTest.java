package com.ralderia.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.enclosure.ui.PassiveSnapshot;
import app.model2.SpeakerProject;
import app.navigation.ScreenNavigator;

import com.ralderia.app.R;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.parts.list.PartsListFragment;
import com.ralderia.ui.parts.part.PartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The cut list of the loaded project's closed box, opened from the main screen, and one panel of it. */
@RunWith(RobolectricTestRunner.class)
public class PartsListScreenTest {

    @Test
    public void closedBoxShowsItsPanelsAndOneOpens() throws InterruptedException {
        MainTabsActivity main = MainScreen.open();
        ScreenNavigator.openParts(main);
        PartsHostActivity parts = Robolectric.buildActivity(PartsHostActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        PartsListFragment list = MainScreen.find(parts, PartsListFragment.class);
        // a project loaded as the projects screen loads it: closed 20 L box, 18 mm walls, height solved
        SpeakerProject project = ScreenSupport.closed20LiterBox();
        PassiveSnapshot world = list.getViewModel().getProject3D().getDocument();
        world.setFrom(project, false);
        RecyclerView rows = list.getBinding().recyclerView;

        // the box-parts header and the six walls, once the height is solved (the solved box is composed anew)
        assertTrue(ScreenSupport.settle(() -> world.getPresets().get(0).getBoxSpacing().getValue() > 200.0
                && rows.getAdapter().getItemCount() == 7 && rows.getChildCount() >= 3));
        assertEquals(20e6 / 264.0 / 364.0 + 36.0, world.getPresets().get(0).getBoxSpacing().getValue(), 0.5);
        MainScreen.settle();
        // each wall's row shows its drawing above its name
        android.view.View drawing = ((android.view.ViewGroup) ((android.view.ViewGroup) rows.getChildAt(1)).getChildAt(0)).getChildAt(0);
        assertTrue(drawing instanceof com.ralderia.ui.parts.part.PartView && drawing.getHeight() > 100);
        // the host's menu is the list's: Show measures turns the measures on and offers to hide them
        assertEquals(parts.getString(R.string.parts_list_view_title), parts.getTitle().toString());
        RoboMenu menu = new RoboMenu(parts);
        parts.onCreateOptionsMenu(menu);
        parts.onOptionsItemSelected(menu.findItem(R.id.showMeasures));
        MainScreen.settle();
        assertEquals(Boolean.TRUE, list.getViewModel().getLoading2().getValue());
        assertEquals(parts.getString(R.string.part_view_hide_measures), menu.findItem(R.id.showMeasures).getTitle().toString());
        // a wall opens its part screen under the wall's name
        rows.getChildAt(1).performClick();
        assertTrue(ScreenSupport.settle(() -> MainScreen.find(parts, PartFragment.class) != null
                && !MainScreen.find(parts, PartFragment.class).getViewModel().getPartName().getValue().isEmpty()));
        MainScreen.settle();
        PartFragment part = MainScreen.find(parts, PartFragment.class);
        assertEquals(part.getViewModel().getPartName().getValue(), parts.getTitle().toString());
        // its Help item opens the part help
        RoboMenu partMenu = new RoboMenu(parts);
        parts.onCreateOptionsMenu(partMenu);
        parts.onOptionsItemSelected(partMenu.findItem(R.id.showHelp));
        MainScreen.settle();
        androidx.fragment.app.DialogFragment help = (androidx.fragment.app.DialogFragment) parts.getSupportFragmentManager().findFragmentByTag("PART_HELP");
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        help.getDialog().getWindow().getDecorView().findViewsWithText(found, parts.getString(R.string.part_help_options), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /**
     * A band-pass box (20 + 10 l, 300 x 400 mm, its width solved, 18 mm walls): seven panels, the bulkhead 264 x 364 mm inside the walls, and the walls as
     * long as the box over both chambers (they were cut to the last chamber's length), so the panels' areas x 18 mm make the material displacement.
     */
    @Test
    public void bandPassBoxListsTheBulkheadAndWallsOverBothChambers() throws InterruptedException {
        MainTabsActivity main = MainScreen.open();
        ScreenNavigator.openParts(main);
        PartsHostActivity parts = Robolectric.buildActivity(PartsHostActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        PartsListFragment list = MainScreen.find(parts, PartsListFragment.class);
        SpeakerProject project = ScreenSupport.bandPass20And10LiterBox();
        PassiveSnapshot world = list.getViewModel().getProject3D().getDocument();
        world.setFrom(project, false);
        assertTrue(ScreenSupport.settle(() -> world.getPresets().get(0).getBoxHeight().getValue() > 200.0 && list.getBinding().recyclerView.getAdapter().getItemCount() == 8));
        MainScreen.settle();
        double volume = 0;
        for (java.util.List<com.ralderia.ui.parts.list.PartListItem> group : list.getViewModel().getItemsByGroup().getValue().values()) {
            for (com.ralderia.ui.parts.list.PartListItem panel : group) {
                java.util.List<app.geometry.Vector2D> outline = panel.getPart().getBounds();
                double area = 0;
                for (int i = 0; i < outline.size(); i++) {
                    app.geometry.Vector2D a = outline.get(i), b = outline.get((i + 1) % outline.size());
                    area += (a.getX() * b.getY() - b.getX() * a.getY()) / 2;
                }
                volume += Math.abs(area) * 18 / 1e6;
                if (panel.getTitle().equals(parts.getString(R.string.side_part) + " #7")) {
                    assertEquals(364.0 * 264.0, Math.abs(area), 1e-6);
                }
            }
        }
        assertEquals(((app.enclosure.ui.ProjectData) world.getPresets().get(0)).getBoxMargin().getValue(), volume, 0.01);
    }
}

package com.ralderia.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.enclosure.ui.PassiveSnapshot;
import app.graph.types.Dimension;
import app.graph.types.EnclosureType;
import app.model2.SpeakerProject;
import app.navigation.ScreenNavigator;

import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.parts.list.PartsListFragment;
import com.ralderia.ui.parts.part.PartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        SpeakerProject project = new SpeakerProject();
        project.setBoxType(EnclosureType.closed);
        project.setVbClose(20f);
        project.setLockVB(true);
        project.setCompDim(Dimension.height);
        project.setBoxMatWidth(18f);
        project.setBoundWidth(300f);
        project.setBoundLength(400f);
        PassiveSnapshot world = list.getViewModel().getProject3D().getDocument();
        world.setFrom(project, false);
        RecyclerView rows = list.getBinding().recyclerView;

        // the box-parts header and the six walls, once the height is solved (the solved box is composed anew)
        assertTrue(ScreenSupport.settle(() -> world.getPresets().get(0).getBoxSpacing().getValue() > 200.0
                && rows.getAdapter().getItemCount() == 7 && rows.getChildCount() == 7));
        assertEquals(20e6 / 264.0 / 364.0 + 36.0, world.getPresets().get(0).getBoxSpacing().getValue(), 0.5);
        MainScreen.settle();
        // a wall opens its part screen under the wall's name
        rows.getChildAt(1).performClick();
        assertTrue(ScreenSupport.settle(() -> MainScreen.find(parts, PartFragment.class) != null
                && !MainScreen.find(parts, PartFragment.class).getViewModel().getPartName().getValue().isEmpty()));
    }
}

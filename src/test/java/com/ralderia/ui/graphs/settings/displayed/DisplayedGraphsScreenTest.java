/*
 * Robolectric test of the displayed-graphs screen opened with no intent. It counts enabled rows
 * through the view model, enables hidden rows one at a time with the two helpers, and checks that
 * the step past four raises the PRO dialog instead of adding the row.
 */
package com.ralderia.ui.graphs.settings.displayed;

import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import app.solmevia.SolmeViaFragment;

import com.ralderia.ui.pro.full.PROActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the displayed graphs at tier 0: a fourth one is taken, a fifth asks for PRO (whose button opens PRO) and is not added. */
@RunWith(RobolectricTestRunner.class)
public class DisplayedGraphsScreenTest {
    @Test
    public void moreThanFourGraphsNeedPro() throws Exception {
        DisplayedGraphsActivity screen = Robolectric.buildActivity(DisplayedGraphsActivity.class).setup().get();
        DisplayedViewModel model = screen.getViewModel();
        // More than five rows means hidden graph types are listed beside the three shown by
        // default.
        assertTrue(settle(() -> screen.dataBinding.recyclerView.getAdapter().getItemCount() > 5));
        assertEquals(3, displayed(model));

        hidden(model).setDisplayed(true);
        assertTrue(settle(() -> displayed(model) == 4));
        // This fifth enable is refused: the dialog appears and the count below stays at 4.
        hidden(model).setDisplayed(true);
        assertTrue(settle(() -> screen.getSupportFragmentManager().findFragmentByTag("FRAG_DIALOG_PRO") != null));
        assertEquals(4, displayed(model));

        // The prompt's one button says what it does, and does it: it opens PRO.
        SolmeViaFragment prompt = (SolmeViaFragment) screen.getSupportFragmentManager().findFragmentByTag("FRAG_DIALOG_PRO");
        // The button is taken as the second child of the prompt's root view.
        Button open = (Button) ((ViewGroup) prompt.dataBinding.getRoot()).getChildAt(1);
        assertEquals("Get PRO", open.getText().toString());
        open.performClick();
        assertTrue(settle(() -> {
            // peekNextStartedActivity leaves the intent queued, so settle can check again on each
            // try; next is null until the click has started something.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && PROActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    private static int displayed(DisplayedViewModel model) {
        int n = 0;
        // Counts enabled items, since the list also holds the hidden ones.
        for (DisplayedGraphItem item : model.getDisplayedItems().getValue()) if (item.getEnabled()) n++;
        return n;
    }

    /** The first row not displayed yet. */
    private static DisplayedGraphItem hidden(DisplayedViewModel model) {
        for (DisplayedGraphItem item : model.getDisplayedItems().getValue()) if (!item.getEnabled()) return item;
        throw new AssertionError("every graph is displayed");
    }
}

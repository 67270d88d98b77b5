package com.ralderia.ui.graphs.varying;

import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.SeekBar;

import app.config.SimulationModel;
import app.model2.SpeakerSettings;
import app.enclosure.ui.PlotView;

import com.google.android.material.navigation.NavigationView;
import com.ralderia.app.R;
import com.ralderia.ui.DriverScreens;
import com.ralderia.ui.main.MainScreen;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.main.design.SpeakerFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The varying screen, opened from the drawer: it shows the current design, its Vb slider varies it, its settings name their bounds. */
@RunWith(RobolectricTestRunner.class)
public class VaryingGraphsScreenTest {
    private PlotView box;

    /** A closed 45 l box for a 30 Hz driver is typed on the main screen; the drawer opens the varying screen. */
    private VaryingGraphsActivity openFromTheDrawer() throws Exception {
        MainTabsActivity main = MainScreen.open();
        box = MainScreen.tab(main, 0, SpeakerFragment.class).getViewModel().getEnclosure();
        box.getLayout().getFs().onNext(30.0);
        box.getLayout().getVas().onNext(50.0);
        box.getLayout().getQts().onNext(0.4);
        box.getThresholds()[0].onNext(45.0);
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.ShowVarying, 0);
        VaryingGraphsActivity screen = Robolectric.buildActivity(VaryingGraphsActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        assertTrue(settle(() -> screen.getViewModel().getSections().getValue().size() == 1));
        return screen;
    }

    @Test
    public void showsTheDesignOnOpeningAndLeavesItAsTyped() throws Exception {
        VaryingGraphsActivity screen = openFromTheDrawer();
        // The slider panel lies in the screen, with the volume it shows.
        ViewGroup panel = screen.findViewById(R.id.varyingSliders);
        assertTrue(panel.getChildCount() == 1 && panel.getHeight() > 0);
        assertEquals(45.0, screen.getViewModel().getEnclosure().getState().getSelections().getValue().get(0).getVb(), 0.0);

        screen.onBackPressed();
        assertEquals(45.0, box.getThresholds()[0].getValue(), 0.0);
        // Left unchanged, the design is not copied into the history (the graphs would draw it twice).
        assertEquals(1, box.getState().getSelections().getValue().size());
    }

    @Test
    public void vbSliderChangesTheCurve() throws Exception {
        VaryingGraphsActivity screen = openFromTheDrawer();
        VaryingGraphsFragment model = screen.getViewModel();
        SimulationModel before = model.getSections().getValue().get(0);

        // The first chamber's Vb slider to its end: Vb goes to the varying maximum and the curve follows.
        SeekBar vb = firstSeekBar((ViewGroup) screen.findViewById(R.id.varyingSliders));
        vb.setProgress(100);
        double max = model.getGraphsSettings().getDimensionOffsets()[0].getValue();
        assertTrue(settle(() -> box.getThresholds()[0].getValue() == max && model.getSections().getValue().get(0) != before));
        assertEquals(max, model.getEnclosure().getState().getSelections().getValue().get(0).getVb(), 0.0);
        assertEquals(String.format(java.util.Locale.US, "%.1f", max), model.getPortSubtitles()[0].getValue());
        // The design the slider started from stays in the history, once, to compare with and rewind to.
        vb.setProgress(0);
        assertTrue(settle(() -> box.getThresholds()[0].getValue() < max));
        List<SpeakerSettings> graphs = box.getState().getSelections().getValue();
        assertEquals(2, graphs.size());
        assertEquals(45.0, graphs.get(1).getVb(), 0.0);
    }

    @Test
    public void settingsNameTheBoundsOfBothChambers() throws Exception {
        VaryingGraphsActivity screen = openFromTheDrawer();
        screen.dataBinding.settingsButton.performClick();
        String shown = DriverScreens.texts(DriverScreens.follow(screen).findViewById(android.R.id.content));
        String first = shown.substring(0, shown.indexOf(screen.getString(R.string.varying_settings_chamber1) + "|"));
        String second = shown.substring(first.length());
        for (String chamber : new String[] {first, second}) {
            for (int label : new int[] {R.string.varying_settings_vb_min, R.string.varying_settings_vb_max,
                    R.string.varying_settings_fb_min, R.string.varying_settings_fb_max}) {
                assertTrue(shown, chamber.contains(screen.getString(label)));
            }
        }
        assertTrue(first.startsWith(screen.getString(R.string.varying_settings_chamber0) + "|"));
    }

    private static SeekBar firstSeekBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof SeekBar) return (SeekBar) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                SeekBar found = firstSeekBar((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

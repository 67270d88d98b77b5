package com.ralderia.app.findvolume;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import api.client.DataRepository;
import app.config.GraphScale;
import app.config.SimulationModel;
import app.enclosure.ui.PassiveSource;
import app.geometry.Vector2D;
import app.graph.types.EnclosureType;
import app.graph.types.ParamKind;
import app.navigation.Navigator;
import com.ralderia.app.R;
import com.ralderia.ui.ScreenSupport;
import com.ralderia.ui.graphs.basic.GraphsActivity;
import com.ralderia.ui.settings.SettingsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindVolumeActivityTest {

    /** Job 7: every box type takes a volume; without one the search is refused; with one the results list only the drivers whose box range holds it. */
    @Test
    public void volumeSearchListsFittingDrivers() {
        Map<String, Object> box = new LinkedHashMap<>();
        box.put("vb0", 40);
        box.put("vbu0", 60);
        long wavex = seed("manufacturers", "name", "Wavex");
        seed("speakers", "name", "W10", "diam", 10, "manufId", wavex, "boxOut", box);
        seed("speakers", "name", "W12", "diam", 12, "manufId", wavex);
        Map<String, Object> bigBox = new LinkedHashMap<>();
        bigBox.put("vb0", 70);
        bigBox.put("vbu0", 90);
        seed("speakers", "name", "W15", "diam", 15, "manufId", wavex, "boxOut", bigBox);
        Activity host = host();
        Navigator.openFindVolume(host);
        FindVolumeActivity finder = (FindVolumeActivity) follow(host);
        assertEquals(PresentationActivity.class.getName(), shadowOf(finder).getNextStartedActivity().getComponent().getClassName());

        finder.findViewById(R.id.BtnChoice).performClick();
        assertNull(shadowOf(finder).getNextStartedActivity());

        // Vented and closed boxes both take a volume.
        finder.findViewById(R.id.ToggleVented).performClick();
        finder.findViewById(R.id.ItemParams).performClick();
        assertEquals(View.VISIBLE, follow(finder).findViewById(R.id.VolumeBlock).getVisibility());
        finder.findViewById(R.id.ToggleClosed).performClick();
        finder.findViewById(R.id.ItemParams).performClick();
        Activity params = follow(finder);
        assertEquals(View.VISIBLE, params.findViewById(R.id.VolumeBlock).getVisibility());
        ((EditText) params.findViewById(R.id.InputVB0)).setText("50");
        params.onBackPressed();

        finder.findViewById(R.id.BtnChoice).performClick();
        ResultsActivity results = (ResultsActivity) follow(finder);
        ListView rows = results.findViewById(R.id.ListView);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Wavex W10, 10\"", rows.getAdapter().getItem(0));

        // A band-pass box by chambers: W15's front range holds 80 l, but it has no rear range for 50 l.
        finder.findViewById(R.id.ToggleBP4).performClick();
        finder.findViewById(R.id.ItemParams).performClick();
        Activity bp = follow(finder);
        bp.findViewById(R.id.ToggleChamber).performClick();
        ((EditText) bp.findViewById(R.id.InputVB0)).setText("80");
        ((EditText) bp.findViewById(R.id.InputVB1)).setText("50");
        bp.onBackPressed();
        finder.findViewById(R.id.BtnChoice).performClick();
        assertEquals(0, ((ListView) follow(finder).findViewById(R.id.ListView)).getAdapter().getCount());
    }

    /**
     * Jobs 21, 25: a result's Graphs draws the found driver in the box searched for (closed 30 l,
     * vented 30 l at 35 Hz, then a Ready box at the FB its parameters screen shows), and the current
     * design keeps its own driver until Choose takes the found one.
     */
    @Test
    public void resultGraphsDrawTheFoundDriverInTheSearchedBox() throws Exception {
        Map<String, Object> box = new LinkedHashMap<>();
        box.put("vb0", 20);
        box.put("vbu0", 60);
        box.put("fb0", 25);
        box.put("fbu0", 45);
        seed("speakers", "name", "W10", "diam", 10, "fs", 25.0, "vas", 150.0, "qts", 0.6, "boxOut", box,
                "manufId", seed("manufacturers", "name", "Wavex"));
        FindVolumeActivity finder = searchClosed("30");
        ResultsActivity results = (ResultsActivity) follow(finder);
        PassiveSource own = results.resultsHeader.getPresets().get(0).getBoxOptions().getLayout();
        own.getFs().onNext(31.5);

        SimulationModel curve = graphsOf(results);
        GraphScale scale = curve.getMaxStep();
        double f3 = 0;
        for (Vector2D p : curve.getPaths().get(ParamKind.afr)) {
            // afr is drawn as (dB - its maximum) / its limit + 1
            if ((p.getY() - 1) * scale.getAfrLimit() + scale.getMaxValue(ParamKind.afr) >= -3) {
                f3 = scale.toFrequency(p.getX());
                break;
            }
        }
        double qtc = 0.6 * Math.sqrt(1 + 150.0 / 30), fc = 25 * Math.sqrt(1 + 150.0 / 30), k = 1 / (qtc * qtc) - 2;
        // The app's box losses (Ql 7) lift the curve's -3 dB point about 2.6 % over the lossless formula.
        assertEquals(fc * Math.sqrt((k + Math.sqrt(k * k + 4)) / 2), f3, 2.0);
        assertEquals(31.5, own.getFs().getValue(), 0.0);
        // Choose, unlike Graphs, takes the found driver into the design.
        sheetOf(results).rChooseBtn.performClick();
        assertEquals(25.0, own.getFs().getValue(), 0.0);

        finder.findViewById(R.id.ToggleVented).performClick();
        finder.findViewById(R.id.ItemParams).performClick();
        Activity params = follow(finder);
        params.findViewById(R.id.ConsiderFB).performClick();
        ((EditText) params.findViewById(R.id.InputFB0)).setText("35");
        params.onBackPressed();
        finder.findViewById(R.id.BtnChoice).performClick();
        curve = graphsOf((ResultsActivity) follow(finder));
        assertEquals(EnclosureType.vented, curve.getGraph().getBoxType());
        assertEquals(35.0, curve.getGraph().getFb(), 0.01);

        // Ready: a box of given sizes; the graphs take the FB its parameters screen shows.
        finder.findViewById(R.id.ToggleReady).performClick();
        finder.findViewById(R.id.ItemParams).performClick();
        params = follow(finder);
        int[] ids = {R.id.InputMatWidth, R.id.InputWidth, R.id.InputHeight, R.id.InputLength, R.id.InputPortWidth, R.id.InputPortLength, R.id.InputPortMatW};
        String[] sizes = {"18", "300", "400", "350", "70", "200", "3"};
        for (int i = 0; i < ids.length; i++) ((EditText) params.findViewById(ids[i])).setText(sizes[i]);
        String fb = ((TextView) params.findViewById(R.id.TotalFB0)).getText().toString();
        // 264 x 364 x 314 mm inside = 30.17 l, less one 70 mm port in 3 mm walls: pi x 38^2 x (200 - 18) mm = 0.83 l
        assertEquals("29.35", ((TextView) params.findViewById(R.id.TotalVB0)).getText().toString());
        params.onBackPressed();
        finder.findViewById(R.id.BtnChoice).performClick();
        assertEquals(Double.parseDouble(fb), graphsOf((ResultsActivity) follow(finder)).getGraph().getFb(), 0.05);
    }

    /** In inches (chosen on the settings screen), a result's sheet gives the cutout in the inches its label names. */
    @Test
    public void sheetGivesTheCutoutInInches() {
        Map<String, Object> box = new LinkedHashMap<>();
        box.put("vb0", 20);
        box.put("vbu0", 60);
        seed("speakers", "name", "W10", "diam", 10, "cutOut", 254, "boxOut", box, "manufId", seed("manufacturers", "name", "Wavex"));
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.BtnEnglish).performClick();
        ShadowLooper.idleMainLooper();
        SpeakerShortFragment sheet = sheetOf((ResultsActivity) follow(searchClosed("1")));
        // 254 mm = 10 in (it showed 254 under "in")
        assertEquals("Cut-out diameter, in", sheet.rCutOutLab.getText().toString());
        assertEquals("10", sheet.rCutOutOut.getText().toString());
    }

    /** A search the server does not answer says so, instead of showing the no-results text. */
    @Test
    public void aFailedSearchShowsTheErrorNotNoResults() {
        FindVolumeActivity finder = searchClosed("30");
        DataRepository.setSiteUrl("http://127.0.0.1:1/");
        ResultsActivity results = (ResultsActivity) follow(finder);
        assertEquals(View.GONE, results.findViewById(R.id.EmptyText).getVisibility());
        assertEquals("Connection error", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.Message)).getText().toString());
    }

    /** Opens the finder from the main screen and searches for a closed box of the given volume; returns the finder. */
    private static FindVolumeActivity searchClosed(String volume) {
        Activity host = host();
        Navigator.openFindVolume(host);
        FindVolumeActivity finder = (FindVolumeActivity) follow(host);
        finder.findViewById(R.id.ToggleClosed).performClick();
        finder.findViewById(R.id.ItemParams).performClick();
        Activity params = follow(finder);
        ((EditText) params.findViewById(R.id.InputVB0)).setText(volume);
        params.onBackPressed();
        finder.findViewById(R.id.BtnChoice).performClick();
        return finder;
    }

    /** Taps the first result; returns the sheet it opens. */
    private static SpeakerShortFragment sheetOf(ResultsActivity results) {
        ((ListView) results.findViewById(R.id.ListView)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        return (SpeakerShortFragment) results.getSupportFragmentManager().findFragmentByTag("SPEAKER_SHORT");
    }

    /** Taps the first result's Graphs; returns the first curve of the graphs screen it opens. */
    private static SimulationModel graphsOf(ResultsActivity results) throws Exception {
        sheetOf(results).rPlotsBtn.performClick();
        GraphsActivity graphs = (GraphsActivity) follow(results);
        assertTrue(ScreenSupport.settle(() -> !graphs.getViewModel().getSections().getValue().isEmpty()));
        return graphs.getViewModel().getSections().getValue().get(0);
    }
}

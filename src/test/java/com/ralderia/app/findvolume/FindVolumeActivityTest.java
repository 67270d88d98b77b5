package com.ralderia.app.findvolume;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.navigation.Navigator;
import com.ralderia.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}

package com.ralderia.app.findvolume;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    /** Job 7: without a box volume the search is refused; with one the results list the drivers that fit. */
    @Test
    public void volumeSearchListsFittingDrivers() {
        Map<String, Object> box = new LinkedHashMap<>();
        box.put("vb0", 40);
        box.put("vb1", 60);
        long wavex = seed("manufacturers", "name", "Wavex");
        seed("speakers", "name", "W10", "diam", 10, "manufId", wavex, "boxOut", box);
        seed("speakers", "name", "W12", "diam", 12, "manufId", wavex);
        Activity host = host();
        Navigator.openFindVolume(host);
        FindVolumeActivity finder = (FindVolumeActivity) follow(host);
        assertEquals(PresentationActivity.class.getName(), shadowOf(finder).getNextStartedActivity().getComponent().getClassName());

        finder.findViewById(R.id.BtnChoice).performClick();
        assertNull(shadowOf(finder).getNextStartedActivity());

        finder.findViewById(R.id.ItemParams).performClick();
        Activity params = follow(finder);
        ((EditText) params.findViewById(R.id.InputVB0)).setText("50");
        params.onBackPressed();

        finder.findViewById(R.id.BtnChoice).performClick();
        ResultsActivity results = (ResultsActivity) follow(finder);
        ListView rows = results.findViewById(R.id.ListView);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Wavex W10, 10\"", rows.getAdapter().getItem(0));
    }
}

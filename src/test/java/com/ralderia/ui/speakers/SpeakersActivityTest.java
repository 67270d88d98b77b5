package com.ralderia.ui.speakers;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;
import com.ralderia.app.R;
import com.ralderia.ui.manufacturer.ManufacturerActivity;
import com.ralderia.ui.speaker.SpeakerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakersActivityTest {

    /** Job 3: a manufacturer's drivers under its header; a row opens the driver, the header the maker. */
    @Test
    public void driversOfAManufacturer() {
        long wavex = seed("manufacturers", "name", "Wavex");
        seed("speakers", "name", "W10", "manufId", wavex);
        seed("speakers", "name", "Z8", "manufId", seed("manufacturers", "name", "Zeta"));
        Activity host = host();
        Navigator.openSpeakers(host, wavex, null);
        SpeakersActivity screen = (SpeakersActivity) follow(host);

        assertEquals("Wavex", ((TextView) screen.findViewById(R.id.Title)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.List);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("W10"));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SpeakerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.Header).performClick();
        assertEquals(ManufacturerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

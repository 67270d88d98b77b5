/*
 * Robolectric test that opens the manufacturers list, opens its filter through the options menu,
 * reads the fs limits the filter loaded from the seeded drivers, then narrows fs and goes back to
 * check that the list shrinks.
 */
package com.ralderia.ui.filter;

import static com.ralderia.ui.DriverScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.SpeakerFilter;
import app.navigation.Navigator;
import com.ralderia.app.R;
import com.ralderia.ui.manufacturers.ManufacturersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /** Job 2: the filter opened from the manufacturers list loads its limits; back narrows the list. */
    @Test
    public void filterNarrowsManufacturers() {
        seed("speakers", "name", "W10", "fs", 30, "manufId", seed("manufacturers", "name", "Wavex"));
        seed("speakers", "name", "Z8", "fs", 60, "manufId", seed("manufacturers", "name", "Zeta"));
        Activity host = host();
        Navigator.openManufacturers(host);
        ManufacturersActivity list = (ManufacturersActivity) follow(host);
        RecyclerView rows = list.findViewById(R.id.List);
        // Both seeded makers are listed before any filter applies.
        assertEquals(2, rows.getAdapter().getItemCount());

        list.onOptionsItemSelected(new RoboMenuItem(R.id.Filter));
        FilterActivity filter = (FilterActivity) follow(list);
        SpeakerFilter f = filter.getPresenter().getFilter();
        // The limits are the lowest and highest fs of the seeded drivers: 30 from W10 and 60 from
        // Z8.
        assertEquals(30, f.getFsMinLimit(), 0.01);
        assertEquals(60, f.getFsMaxLimit(), 0.01);

        // With fsMax at 40, W10 at 30 stays in range and Z8 at 60 drops out, leaving only Wavex in
        // the list.
        f.fsMax = 40;
        filter.onBackPressed();
        idle(1500);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(texts(rows).contains("Wavex"));
    }
}

package com.ralderia.ui.graphs.varying;

import static com.ralderia.ui.ScreenSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralderia.classes.TextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Vb slider of the first chamber sets the project's Vb within the varying bounds and shows it. */
@RunWith(RobolectricTestRunner.class)
public class VaryingGraphsScreenTest {
    @Test
    public void vbSliderSetsTheChamberVolume() throws Exception {
        VaryingGraphsActivity screen = Robolectric.buildActivity(VaryingGraphsActivity.class).setup().get();
        VaryingGraphsFragment model = screen.getViewModel();
        assertTrue(settle(() -> model.getPortSubtitles()[0].getValue() != null));

        model.getVbSliders()[0].setValue(100);
        double max = model.getGraphsSettings().getDimensionOffsets()[0].getValue();
        assertTrue(settle(() -> model.getEnclosure().getThresholds()[0].getValue() == max));
        assertEquals(TextHelper.formatUs("%.1f", max), model.getPortSubtitles()[0].getValue());
        assertEquals(3, screen.dataBinding.varyingGraphView.getAdapter().getItemCount());
    }
}

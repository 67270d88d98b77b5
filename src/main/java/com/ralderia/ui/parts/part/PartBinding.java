/*
 * Static helpers that push measuring settings, option lists and drawing data into a PartView. Each
 * helper except bindVm skips a null value, so the view keeps the setting it already had.
 */
package com.ralderia.ui.parts.part;

import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;

import com.ralderia.ui.parts.PartDrawingData;

import java.util.List;

public final class PartBinding {
    /**
     * INSTANCE holds no state, and every helper is static.
     */
    public static final PartBinding INSTANCE = new PartBinding();

    private PartBinding() {
    }

    public static final void bindInchesStep(PartView partView, TapeStep step) {
        if (step != null) {
            partView.setInchesStep(step);
        }
    }

    public static final void bindOptions(PartView partView, List<? extends PartCategory> options) {
        if (options != null) {
            partView.setOptions(options);
        }
    }

    public static final void bindInchesView(PartView partView, InchesView inchesView) {
        if (inchesView != null) {
            partView.setInchesView(inchesView);
        }
    }

    public static final void bindSystem(PartView partView, MeasureSystem system) {
        if (system != null) {
            partView.setSystem(system);
        }
    }

    /**
     * Unlike the other helpers, this passes null straight through to the view.
     */
    public static final void bindVm(PartView partView, PartDrawingData part) {
        partView.setVm(part);
    }
}

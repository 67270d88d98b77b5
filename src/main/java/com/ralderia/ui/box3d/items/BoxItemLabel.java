/*
 * Builds the numbered title of a box item from its mount type and its zero-based index within its
 * group.
 */
package com.ralderia.ui.box3d.items;

import app.graph.types.MountType;
import app.ui.base.StringProvider;

import com.ralderia.app.R;

public final class BoxItemLabel {
    /**
     * Public entry point; it only delegates to buildLabel.
     */
    public static final String labelFor(MountType mountType, int index, StringProvider strings) {
        return buildLabel(mountType, index, strings);
    }

    private static final String buildLabel(MountType mountType, int index, StringProvider strings) {
        String str;
        // Speakers and isobaric boxes share one speaker title. The index is shown one-based, so
        // index 0 gives the format argument 1. Any other type gets the unknown title with no
        // number.
        switch (mountType) {
            case speaker:
            case isobaricBox:
                int i2 = R.string.box_items_speaker;
                str = strings.getStringFormatted(i2, index + 1);
                break;
            case port:
                str = strings.getStringFormatted(R.string.box_items_port, index + 1);
                break;
            case portBetween:
                str = strings.getStringFormatted(R.string.box_items_port_between, index + 1);
                break;
            case passiveRadiator:
                str = strings.getStringFormatted(R.string.box_items_passive, index + 1);
                break;
            case brace:
                str = strings.getStringFormatted(R.string.box_items_brace, index + 1);
                break;
            default:
                str = strings.getString(R.string.box_items_unknown);
                break;
        }
        return str;
    }
}

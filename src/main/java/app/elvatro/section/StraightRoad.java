/*
 * Wraps a FixedVolumeElement as a Tag, adding no behavior.
 */
package app.elvatro.section;

import app.chamber.layout.elements.FixedVolumeElement;

public final class StraightRoad extends Tag {
    public StraightRoad(FixedVolumeElement info) {
        super(info);
    }
}

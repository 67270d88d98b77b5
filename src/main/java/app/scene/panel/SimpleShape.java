/*
 * Builds a BaseShape for an ElvaTroSection with no extra behaviour.
 */
package app.scene.panel;

import app.elvatro.section.ElvaTroSection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class SimpleShape extends BaseShape {
    public SimpleShape(ElvaTroSection obj, String texture) {
        super(obj, texture);
    }

    public SimpleShape(ElvaTroSection elvaTroSection, String str, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask makes the texture empty.
        this(elvaTroSection, (mask & 2) != 0 ? "" : str);
    }
}

package app.elvatro.section;

import app.torrorix.OffsetPolygon;
import app.chamber.layout.elements.Port;
import app.chamber.layout.ChamberCountProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Passes all arguments through to `ElvaTroParentSection` unchanged.
 */
public class SimpleFlap extends ElvaTroParentSection {
    private List<?> extras = CollectionsKt.emptyList();

    // Default-argument constructor: bit 2 of the mask selects the default for fixed.
    public SimpleFlap(Port port, boolean fixed, OffsetPolygon parent, ChamberCountProvider context, int mask, DefaultConstructorMarker marker) {
        // When (mask & 2) is set, `fixed` becomes false whatever value was passed.
        this(port, (mask & 2) != 0 ? false : fixed, parent, context);
    }

    public SimpleFlap(Port info, boolean fixed, OffsetPolygon parent, ChamberCountProvider context) {
        super(info, fixed, parent, context);
    }
}

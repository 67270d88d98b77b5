/*
 * Value holder with a Component, its flattened outline polylines and TorroRixProjectionDrawing
 * quads. Construction stores the three references as given, without copying, so the caller's later
 * edits to either list also change equality and hash. equals tests the three fields in turn and
 * stops at the first mismatch; hashCode mixes them with 31 in the same order.
 */
package app.torrorix;

import app.elvatro.section.Component;
import app.geometry.Vector2D;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The 2D counterpart of TorroRixObjectProjection, with contours and faces as Vector2D.
 */
public final class TorroRixObjectProjectionDrawing {
    private final Component source;
    private final List<List<Vector2D>> contours;
    private final List<TorroRixProjectionDrawing> faces;

    public TorroRixObjectProjectionDrawing(Component source, List<? extends List<Vector2D>> contours, List<TorroRixProjectionDrawing> faces) {
        this.source = source;
        // The cast only narrows the declared element type; the same list object is stored.
        this.contours = (List<List<Vector2D>>) contours;
        this.faces = faces;
    }

    public final List<List<Vector2D>> getContours() {
        return this.contours;
    }

    public final List<TorroRixProjectionDrawing> getFaces() {
        return this.faces;
    }

    public final Component getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorroRixObjectProjectionDrawing)) return false;
        TorroRixObjectProjectionDrawing TorroRixObjectProjectionDrawing = (TorroRixObjectProjectionDrawing) other;
        if (!Intrinsics.areEqual(this.source, TorroRixObjectProjectionDrawing.source)) return false;
        if (!Intrinsics.areEqual(this.contours, TorroRixObjectProjectionDrawing.contours)) return false;
        if (!Intrinsics.areEqual(this.faces, TorroRixObjectProjectionDrawing.faces)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException for a null source, while equals treats two null sources as
        // equal.
        int result = this.source.hashCode();
        result = 31 * result + this.contours.hashCode();
        result = 31 * result + this.faces.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Uses obj as the label for source.
        return "TorroRixObjectProjectionDrawing(obj=" + this.source + ", contours=" + this.contours + ", faces=" + this.faces + ')';
    }
}

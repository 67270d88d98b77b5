/*
 * Extends the port-based section with a child shape list, a parent chamber counter, a reversed
 * flag and a one-way finished flag. The children list starts empty and is replaced as a whole
 * through setChildren or its aliases. getSegments, getSideQuads and getShapes all return that same
 * list object. Several methods are second names for the same state: the level, chamber index and
 * parent face all come from the parent's count. initialize and updateSegments only set the
 * finished flag, which isInitialized and isPropagated read.
 */
package app.elvatro.section;

import app.chamber.layout.ChamberCountProvider;
import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.NearestBoundsFinder;
import app.torrorix.OffsetPolygon;
import app.torrorix.Shape;
import app.torrorix.TrackEdge;
import app.chamber.layout.elements.Port;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ElvaTroParentSection extends ElvaTroSection implements Routable {
    /**
     * Starts false and only ever becomes true; nothing in this class clears it.
     */
    private boolean finished;
    private ChamberCountProvider parent;
    private boolean reversed;
    private List<? extends Shape> children;

    public ElvaTroParentSection(Port info, boolean reversed, OffsetPolygon offsetPolygon, ChamberCountProvider chamberCountProvider) {
        super(info, offsetPolygon);
        Intrinsics.checkNotNullParameter(info, "info");
        this.parent = chamberCountProvider;
        this.reversed = reversed;
        this.children = CollectionsKt.emptyList();
    }

    // Bit 2 of mask makes reversed default to false.
    public ElvaTroParentSection(Port info, boolean reversed, OffsetPolygon offsetPolygon, ChamberCountProvider chamberCountProvider, int mask, DefaultConstructorMarker marker) {
        this(info, (mask & 2) != 0 ? false : reversed, offsetPolygon, chamberCountProvider);
    }

    public final void markFinished() {
        this.finished = true;
    }

    public final int getLevel() {
        ChamberCountProvider parent = this.parent;
        // A missing parent counts as level 0, so a section without a ChamberCountProvider reports
        // index 0.
        return parent == null ? 0 : parent.getCount();
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final ChamberCountProvider getParent2() {
        return this.parent;
    }

    public final boolean isReversed() {
        return this.reversed;
    }

    public void setChildren(List<? extends Shape> children) {
        Intrinsics.checkNotNullParameter(children, "<set-?>");
        this.children = children;
    }

    @Override
    public List<Shape> getSegments() {
        // Returns the stored list object as it is, with its element type widened by a cast; no
        // copy is made.
        return (List<Shape>) this.children;
    }

    @Override
    public List<TorroRixItem> buildRoutes(NearestBoundsFinder provider, TorroRixObjectProjectionDrawing projection) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(projection, "projection");
        // Checks both arguments for null, then always returns an empty list, so this class builds
        // no routes.
        return CollectionsKt.emptyList();
    }

    // The same state under the names the bent and rectangular sections use.
    public final List<TrackEdge> getSideQuads() {
        return (List<TrackEdge>) this.children;
    }

    public final List<TrackEdge> getShapes() {
        return getSideQuads();
    }

    public final void setSideQuads(List<? extends Shape> quads) {
        // Both setters replace the children list, so once setSideQuads has run, no getter returns
        // the old list.
        setChildren(quads);
    }

    public final void setSegments(List<? extends Shape> segments) {
        setChildren(segments);
    }

    public final ChamberCountProvider getChambers() {
        return this.parent;
    }

    public final int getChamberIndex() {
        return getLevel();
    }

    public final int getParentFace() {
        return getLevel();
    }

    public final boolean isInitialized() {
        return this.finished;
    }

    public final boolean isPropagated() {
        return this.finished;
    }

    public final void initialize() {
        markFinished();
    }

    public final void updateSegments() {
        markFinished();
    }
}

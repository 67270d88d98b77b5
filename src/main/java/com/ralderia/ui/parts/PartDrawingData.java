/*
 * Holds the lists needed to draw one part: outline and point lists, hem points, object and
 * bulkhead drawings, measures, tags and projections. It is built either from explicit lists or
 * from a Shape, whose accessors are mapped onto those lists by position. Every list is stored as
 * given, so later changes to a passed list show through the getters.
 */
package com.ralderia.ui.parts;

import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixObjectProjection;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.TorroRixProjection;
import app.torrorix.TorroRixProjectionDrawing;
import app.torrorix.Shape;
import app.elvatro.section.Tag;
import app.geometry.Vector2D;
import app.ui.base.WeakViewItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PartDrawingData
    extends WeakViewItem
{
    @NotNull
    private final List<Vector2D> bounds;
    @NotNull
    private final List<TorroRixProjectionDrawing> bulkheads;
    @NotNull
    private final List<Vector2D> hemsPoints;
    @NotNull
    private final List<TorroRixObjectProjectionDrawing> objects;
    @NotNull
    private final List<Vector2D> points;
    @NotNull
    private final List<Tag> insideObjects;
    @NotNull
    private final List<TorroRixItem> measures;
    @NotNull
    private final List<TorroRixObjectProjection> projectionObjects;
    @NotNull
    private final List<TorroRixProjection> projectionBulkheads;

    public PartDrawingData(@NotNull List<Vector2D> drawingBounds,
                           @NotNull List<Vector2D> drawingPoints,
                           @NotNull List<Vector2D> drawingHemsPoints,
                           @NotNull List<TorroRixObjectProjectionDrawing> drawingObjects,
                           @NotNull List<TorroRixProjectionDrawing> drawingBulkheads,
                           @NotNull List<? extends TorroRixItem> measures,
                           @NotNull List<Tag> insideObjects,
                           @NotNull List<TorroRixObjectProjection> projectionObjects,
                           @NotNull List<TorroRixProjection> projectionBulkheads)
    {
        // Each argument is null-checked after the superclass call, so a null list makes
        // construction throw.
        super(null, null, 3, null);
        Intrinsics.checkNotNullParameter(drawingBounds, "drawingBounds");
        Intrinsics.checkNotNullParameter(drawingPoints, "drawingPoints");
        Intrinsics.checkNotNullParameter(drawingHemsPoints, "drawingHemsPoints");
        Intrinsics.checkNotNullParameter(drawingObjects, "drawingObjects");
        Intrinsics.checkNotNullParameter(drawingBulkheads, "drawingBulkheads");
        Intrinsics.checkNotNullParameter(measures, "measures");
        Intrinsics.checkNotNullParameter(insideObjects, "insideObjects");
        Intrinsics.checkNotNullParameter(projectionObjects, "projectionObjects");
        Intrinsics.checkNotNullParameter(projectionBulkheads, "projectionBulkheads");

        this.bounds = drawingBounds;
        this.points = drawingPoints;
        this.hemsPoints = drawingHemsPoints;
        this.objects = drawingObjects;
        this.bulkheads = drawingBulkheads;
        // This unchecked cast accepts a list of any TorroRixItem subtype. Treat getMeasures as
        // read-only, because the list's real element type may be narrower than TorroRixItem.
        this.measures = (List<TorroRixItem>) measures;
        this.insideObjects = insideObjects;
        this.projectionObjects = projectionObjects;
        this.projectionBulkheads = projectionBulkheads;
    }

    @NotNull
    public final List<Vector2D> getBounds()
    {
        return this.bounds;
    }

    @NotNull
    public final List<TorroRixProjectionDrawing> getBulkheads()
    {
        return this.bulkheads;
    }

    @NotNull
    public final List<Vector2D> getHemsPoints()
    {
        return this.hemsPoints;
    }

    @NotNull
    public final List<TorroRixObjectProjectionDrawing> getObjects()
    {
        return this.objects;
    }

    @NotNull
    public final List<Vector2D> getPoints()
    {
        return this.points;
    }

    @NotNull
    public final List<Tag> getInsideObjects()
    {
        return this.insideObjects;
    }

    @NotNull
    public final List<TorroRixItem> getMeasures()
    {
        return this.measures;
    }

    public PartDrawingData(@NotNull Shape face)
    {
        // The mapping is by position: getPoints becomes bounds, getSidePoints the points,
        // getNormals the hem points, getSegments the object drawings, getAnnotations the bulkhead
        // drawings, getAngles the measures, getVertexPoints the tags, getFaceList the projected
        // objects and getLabels the projected bulkheads; swapping two arguments of the same type
        // would still compile but store the lists in the wrong fields.
        this(face.getPoints(),
             face.getSidePoints(),
             face.getNormals(),
             face.getSegments(),
             face.getAnnotations(),
             face.getAngles(),
             face.getVertexPoints(),
             face.getFaceList(),
             face.getLabels());
    }
}

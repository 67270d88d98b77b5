/*
 * Sizes an extruded body from a 2D outline, per-section volumes and material thicknesses. It does
 * this in one of two ways: it extrudes one face of the outline until the cross-section area fits a
 * given extrude length, or it derives the length from the fixed outline. The constructor copies
 * the attributes, builds per-face offsets and picks a layout from calcSide. Each layout writes its
 * results into this object's fields: up, down, the section and bulkhead polygons, the bulkhead
 * positions and the length. The getters expose those fields. relaxSegments is the shared step that
 * splits the offset outline into sections, and both layouts call it on the current down outline.
 */
package app.chamber.layout;

import app.geometry.PolylineKt;
import app.geometry.Vector2D;
import app.graph.types.Dimension;
import app.graph.types.Plane;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoxSizesExtruder implements BoxSizes {
    /**
     * Plane the bulkheads lie in. When it equals cutSet, the outline is not split, and bulkhead
     * positions are computed along the extrude length instead.
     */
    private final Plane bulkHeadCutSet;
    /**
     * One four-corner polygon per boundary between neighbouring sections, built in relaxSegments
     * from the fillet points on both sides of a bulkhead.
     */
    private List<List<Vector2D>> bulkSegments;
    private final Plane cutSet;
    private final Dimension calcSide;
    private final double downMaterial;
    private final double downPadding;
    private final List<Double> materials;
    private final List<Double> paddings;
    private final double upMaterial;
    private final double upPadding;
    /**
     * Per-section amounts. Their shares of the total set each section's target area, and their sum
     * sets the target cross-section area or the extrude length.
     */
    private final List<Double> volumes;
    /**
     * Four indices into the outline, used by extrudeOnce. The first two fix the start face, the
     * last two pick the face that moves, and they also bound the moved range.
     */
    private final List<Integer> extrudeIndices;
    /**
     * One thickness per boundary between sections, so one fewer than volumes whenever bulkheads
     * are used. relaxSegments reads one entry per boundary, and its correction loop reads areas
     * and segmentLengths at each bulkhead index.
     */
    private final List<Double> bulkheadMaterials;
    /**
     * The raw down outline cut at the bulkhead values found in relaxSegments. It is returned by
     * getDownSections.
     */
    private List<List<Vector2D>> lowerSegments;
    /**
     * The offset outline split into sections, with fillet corners at each bulkhead. Their areas
     * are what relaxSegments and layoutFromCutSet compare with targets.
     */
    private List<List<Vector2D>> upperSegments;
    /**
     * Bulkhead positions along the extrude length. Only the same-plane branches of both layouts
     * append to it, and nothing here clears it.
     */
    private List<Double> lengths;
    /**
     * Starts as the given height. After layoutFromLength it holds the computed total extrude size.
     */
    private double length;
    /**
     * Holds the polygon area of each bulkhead quad from the last relaxSegments pass, in boundary
     * order. The layouts use its sum as extra area or volume.
     */
    private List<Double> segmentLengths;
    /**
     * Per-face values passed to smoothPoints: each face's material plus the padding at the same
     * index.
     */
    private List<Double> offsets;
    /**
     * Lower-end material plus padding. Both layouts take it out of, or add it to, the extrude
     * length.
     */
    private double downExtent;
    private List<Boolean> flags;
    /**
     * The outline being sized. layoutFromCutSet replaces it with each extruded result, so later
     * passes start from the previous outline.
     */
    private List<Vector2D> down;
    /**
     * Upper-end material plus padding, used like downExtent.
     */
    private double upExtent;
    /**
     * layoutFromCutSet sets this to the same extruded list as down. layoutFromLength leaves the
     * given value.
     */
    private List<Vector2D> up;

    /**
     * Copies the attributes, derives offsets and extents, then runs one layout, so results are
     * ready when construction returns. Any calcSide other than width, height or length leaves the
     * section lists empty.
     */
    public BoxSizesExtruder(BoxSizesExtruderAttrs boxSizesExtruderAttrs) {
        Intrinsics.checkNotNullParameter(boxSizesExtruderAttrs, "attrs");
        this.cutSet = boxSizesExtruderAttrs.getCutSet();
        this.up = boxSizesExtruderAttrs.getUp();
        this.down = boxSizesExtruderAttrs.getDown();
        this.length = boxSizesExtruderAttrs.getHeight();
        this.volumes = boxSizesExtruderAttrs.getVolumes();
        this.bulkHeadCutSet = boxSizesExtruderAttrs.getBulkHeadCutSet();
        this.calcSide = boxSizesExtruderAttrs.getCalcSide();
        this.extrudeIndices = boxSizesExtruderAttrs.getExtrudeIndices();
        this.materials = boxSizesExtruderAttrs.getMaterials();
        this.upMaterial = boxSizesExtruderAttrs.getUpMaterial();
        this.downMaterial = boxSizesExtruderAttrs.getDownMaterial();
        this.bulkheadMaterials = boxSizesExtruderAttrs.getBulkheadMaterials();
        this.paddings = boxSizesExtruderAttrs.getPaddings();
        this.upPadding = boxSizesExtruderAttrs.getUpPadding();
        this.downPadding = boxSizesExtruderAttrs.getDownPadding();
        // Example: upMaterial 3 and upPadding 2 give an upExtent of 5.
        this.upExtent = getUpMaterial() + getUpPadding();
        this.downExtent = getDownMaterial() + getDownPadding();
        this.lengths = new ArrayList();
        this.upperSegments = new ArrayList();
        this.lowerSegments = new ArrayList();
        this.bulkSegments = new ArrayList();
        this.segmentLengths = new ArrayList();
        this.flags = CollectionsKt.emptyList();
        // Offsets start as a new mutable list built from materials, so adding paddings leaves the
        // materials list unchanged.
        this.offsets = CollectionsKt.toMutableList(getMaterials());
        // Paddings are added index by index onto that list, so paddings may not have more entries
        // than materials, and faces past the last padding keep only their material. Example:
        // materials [2, 3] and paddings [1] give offsets [3, 3].
        int sizeBulkheadPadding = getPaddings().size();
        if (sizeBulkheadPadding > 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                List<Double> offsets = this.offsets;
                offsets.set(index, Double.valueOf(offsets.get(index).doubleValue() + getPaddings().get(index).doubleValue()));
                if (nextIndex >= sizeBulkheadPadding) {
                    break;
                } else {
                    index = nextIndex;
                }
            }
        }
        // width keeps the outline and derives the extrude length. height and length keep the
        // extrude length and reshape the outline.
        switch (this.calcSide) {
            case width:
                layoutFromLength();
                break;
            case height:
            case length:
                layoutFromCutSet();
                break;
            default:
                break;
        }
    }

    /**
     * When the bulkhead plane differs from cutSet, cuts the smoothed outline by volume shares. It
     * then runs up to 20 passes; each pass fillets every boundary with the current half
     * thicknesses, measures the section areas, and shifts each half thickness by its area error.
     * Passes stop once every section passes isNear against its share of the total area. Otherwise
     * the smoothed outline and the raw outline each become a single section.
     */
    private final void relaxSegments() {
        Vector2D.Vector2DMath vector2DMath = Vector2D.helper;
        List<Vector2D> listSmoothPoints = vector2DMath.smoothPoints(getDown(), this.offsets);
        // Results from an earlier call are dropped, so the layouts can call this repeatedly.
        setUpperSegments(new ArrayList());
        setBulkSegments(new ArrayList());
        this.segmentLengths = new ArrayList();
        if (getBulkHeadCutset() != getCutSet()) {
            // Each section's ratio is its volume over the total. Example: volumes [1, 3] give
            // ratios [0.25, 0.75].
            double totalVolume = CollectionsKt.sumOfDouble(getDownMasses());
            List downMasses = getDownMasses();
            ArrayList ratios = new ArrayList(CollectionsKt.collectionSizeOrDefault(downMasses, 10));
            Iterator it = downMasses.iterator();
            while (it.hasNext()) {
                ratios.add(Double.valueOf(((Number) it.next()).doubleValue() / totalVolume));
            }
            // One zero per section. Each boundary index is later overwritten with a cut value and
            // the last entry stays zero; the list then cuts the raw outline into lower sections.
            List listGenerateList = ListExtKt.generateList(getDownMasses().size(), ZeroFunction.INSTANCE);
            Plane bulkHeadCutset = getBulkHeadCutset();
            Plane plane = Plane.XZ;
            // Component read from fillet points for the cut values: 1 when the bulkheads lie in
            // XZ, otherwise 0, matching the flag passed to both split calls.
            int axis = bulkHeadCutset == plane ? 1 : 0;
            List<List<Vector2D>> listSplitByRatios = PolylineKt.splitByRatios(listSmoothPoints, ratios, getBulkHeadCutset() == plane);
            ArrayList splitSegments = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSplitByRatios, 10));
            Iterator<List<Vector2D>> it2 = listSplitByRatios.iterator();
            while (it2.hasNext()) {
                splitSegments.add(CollectionsKt.toMutableList(it2.next()));
            }
            List segments = CollectionsKt.toMutableList(splitSegments);
            // segments and upperSegments are the same list. Each pass starts again from fresh
            // copies of the split points, so only that pass's fillet edits are kept.
            setUpperSegments(segments);
            List bulkheadMaterialList = getBulkheadMaterials();
            ArrayList halves = new ArrayList(CollectionsKt.collectionSizeOrDefault(bulkheadMaterialList, 10));
            Iterator it3 = bulkheadMaterialList.iterator();
            while (it3.hasNext()) {
                halves.add(Double.valueOf(((Number) it3.next()).doubleValue() * 0.5d));
            }
            // Each bulkhead starts centred: half its thickness goes to the lower fillet and the
            // remainder to the upper fillet. The correction loop then moves this split.
            List halfThicknesses = CollectionsKt.toMutableList(halves);
            int iteration = 0;
            while (true) {
                iteration++;
                ArrayList passSegments = new ArrayList(listSplitByRatios.size());
                for (List<Vector2D> split : listSplitByRatios) {
                    passSegments.add(CollectionsKt.toMutableList(split));
                }
                segments = passSegments;
                setUpperSegments(segments);
                int size = getUpperSegments().size();
                // With one section there are no boundaries, so no fillets, bulkheads or bulkhead
                // areas are made.
                if (1 < size) {
                    int segment = 1;
                    while (true) {
                        int nextSegment = segment + 1;
                        int previous = segment - 1;
                        // Each boundary pairs section previous with section segment. The previous
                        // section's first and last points are its ends on the shared cut.
                        List previousPoints = (List) segments.get(previous);
                        List points = (List) segments.get(segment);
                        Object firstPoint = CollectionsKt.firstOrNull(previousPoints);
                        Intrinsics.checkNotNull(firstPoint);
                        Vector2D start = (Vector2D) firstPoint;
                        Object lastPoint = CollectionsKt.lastOrNull(previousPoints);
                        Intrinsics.checkNotNull(lastPoint);
                        Vector2D end = (Vector2D) lastPoint;
                        // Finds those end points in the next section using equalsWithin with its
                        // default tolerance. The neighbours at startIndex - 1 and endIndex + 1 are
                        // read below, so both points are expected inside the next section with a
                        // point on the far side of each.
                        Iterator it4 = points.iterator();
                        int startIndex = 0;
                        while (true) {
                            if (it4.hasNext()) {
                                if (Vector2D.equalsWithin$default(start, (Vector2D) it4.next(), 0.0d, 2, null)) {
                                    break;
                                }
                                startIndex++;
                            } else {
                                startIndex = -1;
                                break;
                            }
                        }
                        Iterator it5 = points.iterator();
                        int endIndex = 0;
                        while (true) {
                            if (it5.hasNext()) {
                                if (Vector2D.equalsWithin$default(end, (Vector2D) it5.next(), 0.0d, 2, null)) {
                                    break;
                                }
                                endIndex++;
                            } else {
                                endIndex = -1;
                                break;
                            }
                        }
                        // The lower fillet uses the half thickness, with the previous section's
                        // second-to-last and second points as neighbours. The upper fillet uses
                        // the rest of the thickness, with the next section's points beside the
                        // shared ones.
                        Pair<Vector2D, Vector2D> lowerFillet = Vector2D.helper.filletPoints(((Number) halfThicknesses.get(previous)).doubleValue(), start, end, (Vector2D) previousPoints.get(previousPoints.size() - 2), (Vector2D) previousPoints.get(1));
                        Pair<Vector2D, Vector2D> upperFillet = Vector2D.helper.filletPoints(getBulkheadMaterials().get(previous).doubleValue() - ((Number) halfThicknesses.get(previous)).doubleValue(), start, end, (Vector2D) points.get(endIndex + 1), (Vector2D) points.get(startIndex - 1));
                        // The previous section's ends and the matching points of the next section
                        // become fillet points, so the sections no longer share the cut and the
                        // gap between them is the bulkhead.
                        getUpperSegments().get(previous).set(0, lowerFillet.getSecond());
                        getUpperSegments().get(previous).set(previousPoints.size() - 1, lowerFillet.getFirst());
                        getUpperSegments().get(segment).set(startIndex, upperFillet.getSecond());
                        getUpperSegments().get(segment).set(endIndex, upperFillet.getFirst());
                        // Cut value for this boundary on the raw outline: the lower fillet's
                        // coordinate on axis plus the full bulkhead thickness.
                        listGenerateList.set(previous, Double.valueOf(lowerFillet.getSecond().getComponent(axis) + getBulkheadMaterials().get(previous).doubleValue()));
                        // The four fillet points, upper pair first then lower pair, form the
                        // bulkhead polygon. Its area is stored at the same boundary index.
                        List<Vector2D> corners = CollectionsKt.mutableListOf(upperFillet.getFirst(), upperFillet.getSecond(), lowerFillet.getSecond(), lowerFillet.getFirst());
                        getBulkSegments().add(corners);
                        this.segmentLengths.add(Double.valueOf(vector2DMath.polygonArea(corners)));
                        if (nextSegment >= size) {
                            break;
                        } else {
                            segment = nextSegment;
                        }
                    }
                }
                // Each section's target is its ratio times the summed area of all sections, and
                // each pair is checked with isNear and tolerance 3.0. Example: areas [240, 760]
                // with ratios [0.25, 0.75] give targets [250, 750].
                List<List<Vector2D>> upperSegments = getUpperSegments();
                ArrayList<Double> areas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(upperSegments, 10));
                Iterator<List<Vector2D>> it6 = upperSegments.iterator();
                while (it6.hasNext()) {
                    areas.add(Double.valueOf(Vector2D.helper.polygonArea(it6.next())));
                }
                double totalArea = CollectionsKt.sumOfDouble(areas);
                ArrayList<Double> targetAreas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ratios, 10));
                Iterator it7 = ratios.iterator();
                while (it7.hasNext()) {
                    targetAreas.add(Double.valueOf(((Number) it7.next()).doubleValue() * totalArea));
                }
                boolean z = true;
                int ratioCount = ratios.size();
                if (ratioCount > 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        z = z && DoubleUtils.isNear(areas.get(index).doubleValue(), targetAreas.get(index).doubleValue(), 3.0d);
                        if (nextIndex >= ratioCount) {
                            break;
                        } else {
                            index = nextIndex;
                        }
                    }
                }
                if (z) {
                    break;
                }
                // Each half thickness moves by its section's area error divided by that bulkhead's
                // area, times the bulkhead thickness. Example: error 50, bulkhead area 200 and
                // thickness 4 add 1.0.
                int bulkheadCount = getBulkheadMaterials().size();
                if (bulkheadCount > 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        double areaError = areas.get(index).doubleValue() - targetAreas.get(index).doubleValue();
                        halfThicknesses.set(index, Double.valueOf(((Number) halfThicknesses.get(index)).doubleValue() + ((areaError / this.segmentLengths.get(index).doubleValue()) * getBulkheadMaterials().get(index).doubleValue())));
                        if (nextIndex >= bulkheadCount) {
                            break;
                        } else {
                            index = nextIndex;
                        }
                    }
                }
                // The next pass rebuilds the bulkheads and their areas. On a converged pass the
                // loop leaves before this, so that pass's bulkheads stay. The cap of 20 passes is
                // checked after this clearing.
                getBulkSegments().clear();
                this.segmentLengths.clear();
                if (iteration >= 20) {
                    break;
                }
            }
            // The raw down outline, not the smoothed one, is cut at the recorded values to give
            // the lower sections.
            List<List<Vector2D>> listSplitByValues = PolylineKt.splitByValues(getDown(), listGenerateList, getBulkHeadCutset() == Plane.XZ);
            ArrayList lowerSplit = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSplitByValues, 10));
            Iterator<List<Vector2D>> it8 = listSplitByValues.iterator();
            while (it8.hasNext()) {
                lowerSplit.add(CollectionsKt.toMutableList(it8.next()));
            }
            setLowerSegments(CollectionsKt.toMutableList(lowerSplit));
            return;
        }
        // Same-plane case: no split, so the offset outline and the raw outline each form a single
        // section and no bulkheads are made.
        setUpperSegments(CollectionsKt.mutableListOf(CollectionsKt.toMutableList(vector2DMath.smoothPoints(getDown(), this.offsets))));
        setLowerSegments(CollectionsKt.mutableListOf(CollectionsKt.toMutableList(getDown())));
    }

    /**
     * Moves one face so that the smoothed copy's cross-section reaches area d. The four indexed
     * smoothed points feed solveYIntercept when calcSide is length, otherwise solveXIntercept.
     * Every raw point in the moved range is then shifted along that one axis; the rest are copied
     * unchanged. indices needs at least four entries.
     */
    private final List<Vector2D> extrudeOnce(List<Vector2D> points, List<Double> pointOffsets, List<Integer> indices, double d) {
        Vector2D.Vector2DMath vector2DMath = Vector2D.helper;
        List<Vector2D> listSmoothPoints = vector2DMath.smoothPoints(points, pointOffsets);
        Vector2D point0 = listSmoothPoints.get(indices.get(0).intValue());
        Vector2D point1 = listSmoothPoints.get(indices.get(1).intValue());
        Vector2D point2 = listSmoothPoints.get(indices.get(2).intValue());
        Vector2D point3 = listSmoothPoints.get(indices.get(3).intValue());
        boolean z = this.calcSide == Dimension.length;
        double intercept = z ? vector2DMath.solveYIntercept(d, point0, point1, point2, point3) : vector2DMath.solveXIntercept(d, point0, point1, point2, point3);
        // startShift takes the larger start coordinate; endShift takes the larger y, or the
        // smaller x, of the moved face. A point moves by start minus end plus intercept. Example:
        // startShift 10, endShift 40 and intercept 25 move y 40 to 35.
        Vector2D startShift = z ? new Vector2D(0.0d, Math.max(point0.getY(), point1.getY())) : new Vector2D(Math.max(point0.getX(), point1.getX()), 0.0d);
        Vector2D endShift = z ? new Vector2D(0.0d, Math.max(point2.getY(), point3.getY())) : new Vector2D(Math.min(point2.getX(), point3.getX()), 0.0d);
        Vector2D interceptShift = z ? new Vector2D(0.0d, intercept) : new Vector2D(intercept, 0.0d);
        List<Vector2D> extruded = CollectionsKt.toMutableList(points);
        // indices of the points that are moved; the range wraps around when it passes the end of the outline
        Iterable shiftedRange = indices.get(2).intValue() < indices.get(3).intValue() ? new IntRange(indices.get(2).intValue(), indices.get(3).intValue()) : CollectionsKt.plus(new IntRange(0, indices.get(3).intValue()), (Iterable<Integer>) RangesKt.until(indices.get(2).intValue(), points.size()));
        // Example of the wrapped range: with 8 points, indices[2] = 6 and indices[3] = 1 move
        // points 0, 1, 6 and 7.
        int size = points.size();
        if (size > 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                // Each shift vector is zero on the other axis, so moved points slide along one
                // axis only.
                extruded.set(index, CollectionsKt.contains(shiftedRange, Integer.valueOf(index)) ? points.get(index).minus(endShift).plus(startShift).plus(interceptShift) : points.get(index));
                if (nextIndex >= size) {
                    break;
                }
                index = nextIndex;
            }
        }
        return extruded;
    }

    /**
     * Repeats extrudeOnce on its own result until the smoothed outline's area is within 1.0 of d,
     * or until 20 passes have run. The last result is returned either way, with no failure signal.
     */
    private final List<Vector2D> extrudeToConvergence(List<Vector2D> points, List<Double> pointOffsets, List<Integer> indices, double d) {
        int i = 0;
        List<Vector2D> result = points;
        while (true) {
            i++;
            result = extrudeOnce(result, pointOffsets, indices, d);
            Vector2D.Vector2DMath vector2DMath = Vector2D.helper;
            if (Math.abs(vector2DMath.polygonArea(vector2DMath.smoothPoints(result, pointOffsets)) - d) < 1.0d || i >= 20) {
                break;
            }
        }
        return result;
    }

    /**
     * Keeps the extrude length and reshapes the outline. The target cross-section area is the
     * total volume over the length left after both end extents, times 1E06; same-plane bulkheads
     * also take their thicknesses out of that length.
     */
    private final void layoutFromCutSet() {
        int i = 0;
        if (getCutSet() != getBulkHeadCutset()) {
            // Example: volumes summing to 2.0, extrude size 120, upExtent 5 and downExtent 15 give
            // d = 2.0 / 100 * 1E06 = 20000.
            double d = CollectionsKt.sumOfDouble(getDownMasses()) / (getExtrudeSize() - this.upExtent - this.downExtent) * 1E06;
            double bulkArea = 0.0d;
            // Each pass extrudes the current down outline toward d plus the previous pass's
            // bulkhead area, so the sections alone can reach d. The loop returns once isNearZero
            // with 0.1 accepts the gap between d and the summed section areas, or stops after 20
            // passes.
            do {
                i++;
                List<Vector2D> listExtrudeToConvergence = extrudeToConvergence(getDown(), this.offsets, this.extrudeIndices, d + bulkArea);
                // up and down become the same list. relaxSegments reads down.
                setUp(listExtrudeToConvergence);
                setDown(listExtrudeToConvergence);
                relaxSegments();
                List<List<Vector2D>> upperSegments = getUpperSegments();
                ArrayList<Double> areas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(upperSegments, 10));
                Iterator<List<Vector2D>> it = upperSegments.iterator();
                while (it.hasNext()) {
                    areas.add(Double.valueOf(Vector2D.helper.polygonArea(it.next())));
                }
                if (DoubleUtils.isNearZero(d - CollectionsKt.sumOfDouble(areas), 0.1d)) {
                    return;
                }
                bulkArea = CollectionsKt.sumOfDouble(this.segmentLengths);
            } while (i < 20);
            return;
        }
        // Same-plane case: bulkhead thicknesses come out of the extrude length, one extrusion sets
        // the area, and each section gets a position along the length.
        double totalVolume = CollectionsKt.sumOfDouble(getDownMasses());
        double available = getExtrudeSize() - this.upExtent - this.downExtent - CollectionsKt.sumOfDouble(getBulkheadMaterials());
        List<Vector2D> listExtrudeToConvergence = extrudeToConvergence(getDown(), this.offsets, this.extrudeIndices, totalVolume / available * 1E06);
        setUp(listExtrudeToConvergence);
        setDown(listExtrudeToConvergence);
        int size = getDownMasses().size();
        if (size > 0) {
            while (true) {
                int nextIndex = i + 1;
                // Position of section i: its volume share of the available length plus the
                // thickness on each side. That is downExtent before the first section, upExtent
                // after the last, and bulkhead thicknesses between sections. Example: volumes [1,
                // 3], available 100, bulkheads [4], downExtent 15 and upExtent 5 give 25 + 4 + 15
                // = 44 and 75 + 5 + 4 = 84.
                double dDoubleValue = i == getDownMasses().size() - 1 ? this.upExtent : getBulkheadMaterials().get(i).doubleValue();
                double dDoubleValue2 = i == 0 ? this.downExtent : getBulkheadMaterials().get(i - 1).doubleValue();
                getBulkheadPositions().add(Double.valueOf(((getDownMasses().get(i).doubleValue() * available) / totalVolume) + dDoubleValue + dDoubleValue2));
                if (nextIndex >= size) {
                    break;
                } else {
                    i = nextIndex;
                }
            }
        }
        // With equal planes this takes the single-section branch of relaxSegments.
        relaxSegments();
    }

    /**
     * Keeps the outline and derives the extrude length. The inner length is total volume over the
     * smoothed outline area times 1E06, enlarged for bulkheads, and the stored length adds both
     * end extents.
     */
    private final void layoutFromLength() {
        double innerLength;
        // Runs first so segmentLengths holds the bulkhead areas used below. The outline does not
        // change afterwards, so those areas stay fixed.
        relaxSegments();
        Vector2D.Vector2DMath vector2DMath = Vector2D.helper;
        double dPolygonArea = vector2DMath.polygonArea(vector2DMath.smoothPoints(getDown(), this.offsets));
        double totalVolume = CollectionsKt.sumOfDouble(getDownMasses());
        double d = (totalVolume / dPolygonArea) * 1E06;
        if (getBulkheadMaterials().isEmpty()) {
            innerLength = d;
        } else {
            // Bulkheads inside the outline add volume in proportion to the length. The loop
            // repeats d = (bulk area sum * d / 1E06 + total volume) / area * 1E06 until isNearZero
            // with 0.1 accepts the change, or 20 passes run. Example: area 20000, bulk area 2000
            // and volume 2 give d 100, 110, 111, tending to about 111.1.
            if (getCutSet() != getBulkHeadCutset()) {
                int i = 0;
                while (true) {
                    i++;
                    List<Double> bulkAreas = this.segmentLengths;
                    ArrayList<Double> bulkVolumes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bulkAreas, 10));
                    Iterator<Double> it = bulkAreas.iterator();
                    while (it.hasNext()) {
                        bulkVolumes.add(Double.valueOf((it.next().doubleValue() * d) / 1E06));
                    }
                    double dPolygonArea2 = ((CollectionsKt.sumOfDouble(bulkVolumes) + totalVolume) / dPolygonArea) * 1E06;
                    if (DoubleUtils.isNearZero(d - dPolygonArea2, 0.1d)) {
                        break;
                    }
                    if (i >= 20) {
                        d = dPolygonArea2;
                        break;
                    }
                    d = dPolygonArea2;
                }
                innerLength = d;
            } else {
                // Same-plane bulkheads stack along the length. Positions follow the same
                // share-plus-neighbours rule as in layoutFromCutSet with d as the length shared
                // out, and the bulkhead thicknesses are added to the inner length.
                int size = getDownMasses().size();
                if (size > 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        double dDoubleValue = index == getDownMasses().size() - 1 ? this.upExtent : getBulkheadMaterials().get(index).doubleValue();
                        double dDoubleValue2 = index == 0 ? this.downExtent : getBulkheadMaterials().get(index - 1).doubleValue();
                        getBulkheadPositions().add(Double.valueOf(((getDownMasses().get(index).doubleValue() * d) / totalVolume) + dDoubleValue + dDoubleValue2));
                        if (nextIndex >= size) {
                            break;
                        } else {
                            index = nextIndex;
                        }
                    }
                }
                innerLength = d + CollectionsKt.sumOfDouble(getBulkheadMaterials());
            }
        }
        // Total extrude size: both end extents around the inner length.
        setLength(this.upExtent + innerLength + this.downExtent);
    }

    /**
     * Filled only by the same-plane branches of the layouts; empty otherwise.
     */
    @Override // app.chamber.layout.BoxSizes
    public List<Double> getBulkheadPositions() {
        return this.lengths;
    }

    public List<List<Vector2D>> getBulkSegments() {
        return this.bulkSegments;
    }

    @Override // app.chamber.layout.BoxSizes
    public Plane getBulkHeadCutset() {
        return this.bulkHeadCutSet;
    }

    @Override // app.chamber.layout.BoxSizes
    public double getDownMaterial() {
        return this.downMaterial;
    }

    public double getDownPadding() {
        return this.downPadding;
    }

    /**
     * Lower sections cut from the raw outline. When the planes are equal, this is a single section
     * holding the whole outline.
     */
    @Override // app.chamber.layout.BoxSizes
    public List<List<Vector2D>> getDownSections() {
        return this.lowerSegments;
    }

    @Override // app.chamber.layout.BoxSizes
    public List<Double> getBulkheadMaterials() {
        return this.bulkheadMaterials;
    }

    /**
     * The given height until layoutFromLength replaces it with the computed size.
     */
    @Override // app.chamber.layout.BoxSizes
    public double getExtrudeSize() {
        return this.length;
    }

    @Override // app.chamber.layout.BoxSizes
    public Plane getCutSet() {
        return this.cutSet;
    }

    @Override // app.chamber.layout.BoxSizes
    public List<Double> getMaterials() {
        return this.materials;
    }

    public List<Double> getPaddings() {
        return this.paddings;
    }

    public List<List<Vector2D>> getUpperSegments() {
        return this.upperSegments;
    }

    @Override // app.chamber.layout.BoxSizes
    public List<Vector2D> getUp() {
        return this.up;
    }

    @Override // app.chamber.layout.BoxSizes
    public List<Vector2D> getDown() {
        return this.down;
    }

    // The presenter's names for the solved lower and upper outlines.
    public List<Vector2D> getPoints() {
        return getDown();
    }

    public List<Vector2D> getOffsets() {
        return getUp();
    }

    @Override // app.chamber.layout.BoxSizes
    public double getUpMaterial() {
        return this.upMaterial;
    }

    public double getUpPadding() {
        return this.upPadding;
    }

    public void setBulkSegments(List<List<Vector2D>> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.bulkSegments = list;
    }

    public void setDown(List<Vector2D> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.down = list;
    }

    /**
     * Only stores the value. No layout runs again.
     */
    public void setLength(double length) {
        this.length = length;
    }

    public void setLowerSegments(List<List<Vector2D>> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.lowerSegments = list;
    }

    public void setUp(List<Vector2D> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.up = list;
    }

    public void setUpperSegments(List<List<Vector2D>> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.upperSegments = list;
    }

    @Override // app.chamber.layout.BoxSizes
    public List<Double> getDownMasses() {
        return this.volumes;
    }
}

/*
 * Builds the 3D shell of one chamber from its attributes and turns its mounts into operations that
 * later reshape faces. The constructor creates one side patch per perimeter width plus a top and a
 * bottom cover face. It rejects self-intersecting outlines, then calls applyLayout to link the
 * faces and set their corners and cut heights, and finally calls buildOperations to fill the
 * operation list. The lazy length sums read that list on first access and keep the value.
 * transformFace and expandFaces pass faces through the operations that are projectors or
 * splitters, in list order.
 */
package app.chamber.layout;

import app.torrorix.TorroRixNode;
import app.torrorix.CoverFace;
import app.torrorix.OffsetPolygon;
import app.torrorix.QuadPatch;
import app.elvatro.section.BaseFlap;
import app.elvatro.section.BendLayout;
import app.elvatro.section.ElvaTroSection;
import app.elvatro.section.ElvaTroSphereSection;
import app.elvatro.section.ElvaTroVolumeSection;
import app.elvatro.section.CurvedRoad;
import app.elvatro.section.Enclosure;
import app.elvatro.section.FaceUnfolder;
import app.elvatro.section.Projector;
import app.elvatro.section.RoofPlane;
import app.elvatro.section.Slab;
import app.elvatro.section.Splitter;
import app.elvatro.section.StraightRoad;
import app.elvatro.section.StripFlap;
import app.elvatro.section.Tag;
import app.chamber.layout.elements.BentPort;
import app.chamber.layout.elements.BraceElement;
import app.chamber.layout.elements.Element;
import app.chamber.layout.elements.FixedVolumeElement;
import app.chamber.layout.elements.IsobaricBox;
import app.chamber.layout.elements.PassiveRadiator;
import app.chamber.layout.elements.RectangularPort;
import app.chamber.layout.elements.RoundPort;
import app.chamber.layout.elements.SlotPort;
import app.chamber.layout.elements.Speaker;
import app.chamber.layout.elements.TypedElement;
import app.geometry.PolylineKt;
import app.geometry.Vector2D;
import app.graph.types.Plane;
import app.graph.types.PortedEnclosure;
import com.ralderia.classes.util.ListExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ShapeLayout {
    /**
     * Extrude size of the chamber. Patch tops and the top face sit at this value plus gap.
     */
    private final double height;
    /**
     * Offset added to every height used in applyLayout, which lifts the whole shell by this amount
     * in the frame.
     */
    private final double gap;

    /**
     * Cut-set plane through which 2D outline points are lifted to 3D and against which every face
     * is cut.
     */
    private final Plane frame;

    /**
     * Handed to the operations built for isobaric boxes, rectangular, slot and bent ports and
     * braces.
     */
    private ChamberCountProvider owner;

    /**
     * Side patches, one per perimeter width, kept in creation order. getPoints and getOuterPatches
     * both return this list.
     */
    private final List<QuadPatch> points;

    /**
     * Upper foundation outline. It is checked for self-intersection and stored, and the layout
     * itself does not use it.
     */
    private final List<Vector2D> startPoints;
    /**
     * Lower foundation outline. Its points are the inner corners used by applyLayout, and its size
     * sets the edge count of both cover faces.
     */
    private final List<Vector2D> endPoints;

    private List<Vector2D> previousPoints;
    private List<Vector2D> nextPoints;
    private Map<Integer, PortedEnclosure> labelsById;

    // operations built from the mounts
    private List<Tag> operations;

    // Верхнее основание.
    private final CoverFace topEdge;

    // Нижнее основание
    private final CoverFace bottomEdge;

    // side patches followed by the top and bottom faces
    private final List<OffsetPolygon> segments;

    /**
     * Each sum is computed from the operation list on its first read and then cached, so
     * operations added after that read are not counted.
     */
    private final Lazy<Double> sumStripFlapLengths;
    private final Lazy<Double> sumSlabLengths;
    private final Lazy<Double> sumSectionLengths;
    private final Lazy<Double> sumEnclosureLengths;
    private final Lazy<Double> sumStraightRoadLengths;
    private final Lazy<Double> sumAllLengths;

    /**
     * Sum of getLengthValue over every operation, whatever its type.
     */
    public final double getSumAllLengths() {
        return ((Number)sumAllLengths.getValue()).doubleValue();
    }

    public final double getSumStripFlapLengths() {
        return ((Number)sumStripFlapLengths.getValue()).doubleValue();
    }

    public final double getSumSlabLengths() {
        return ((Number)sumSlabLengths.getValue()).doubleValue();
    }

    public final double getSumSectionLengths() {
        return ((Number)sumSectionLengths.getValue()).doubleValue();
    }

    public final double getSumEnclosureLengths() {
        return ((Number)sumEnclosureLengths.getValue()).doubleValue();
    }

    public final double getSumStraightRoadLengths() {
        return ((Number)sumStraightRoadLengths.getValue()).doubleValue();
    }

    // The per-chamber values the enclosure lists: the volume that speakers, passive radiators and
    // isobaric boxes take, the extrude size and offset, and the side patches.
    public final double getSideWidth() {
        return getSumStripFlapLengths();
    }

    public final double getHeight() {
        // Returns the Slab length sum (operations built from passive radiators), not the extrude
        // size; that is getExtrudeSize.
        return getSumSlabLengths();
    }

    public final double getMatWidth() {
        return getSumEnclosureLengths();
    }

    public final double getExtrudeSize() {
        return this.height;
    }

    public final double getOffset() {
        return this.gap;
    }

    public final List<QuadPatch> getOuterPatches() {
        return this.points;
    }

    public final List<OffsetPolygon> getSegments() {
        return this.segments;
    }

    /**
     * Same list as getOuterPatches.
     */
    public final List<QuadPatch> getPoints() {
        return this.points;
    }

    public final CoverFace getTopEdge() {
        return this.topEdge;
    }

    public final CoverFace getBottomEdge() {
        return this.bottomEdge;
    }

    public final ChamberCountProvider getOwner() {
        return this.owner;
    }

    public final List<Tag> getOperations() {
        return this.operations;
    }

    /** Bit 1 of {@code mask} gives chamber index 0. */
    public ShapeLayout(int chamberIndex, BoxChamberAttrs attrs, ChamberCountProvider owner, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Kotlin default-argument entry point. When the lowest mask bit is set, the chamber index
        // falls back to 0. The marker is ignored.
        this((mask & 1) != 0 ? 0 : chamberIndex, attrs, owner);
    }

    /**
     * The order of steps matters here. Patches and cover faces must exist before applyLayout links
     * them, and buildOperations runs last because operations can receive the segments list and
     * this layout.
     */
    public ShapeLayout(int chamberIndex, BoxChamberAttrs attrs, ChamberCountProvider owner) {
        super();
        this.height = attrs.getExtrudeSize();
        this.gap = attrs.getOffset();
        this.startPoints = attrs.getFoundationUp();
        this.endPoints = attrs.getFoundationDown();
        this.frame = attrs.getCutSet();
        this.owner = owner;

        this.previousPoints = CollectionsKt.emptyList();
        this.nextPoints = CollectionsKt.emptyList();
        this.labelsById = MapsKt.emptyMap();
        // Mutable so that buildOperations can append to it after the lazy sums below are set up.
        this.operations = new ArrayList<>();

        // Keeps only the StripFlap operations, which are built from speakers, and adds up their
        // lengths. The result is 0.0 when there are none.
        this.sumStripFlapLengths = LazyKt.lazy(() -> {
            List<StripFlap> flaps = new ArrayList<>();
            for (Tag tag : getOperations()) {
                StripFlap flap;
                if (tag instanceof StripFlap) {
                    flap = (StripFlap) tag;
                } else {
                    flap = null;
                }
                if (flap != null) {
                    flaps.add(flap);
                }
            }
            double sum = 0.0;
            for (BaseFlap flap : flaps) {
                sum += flap.getLengthValue();
            }
            return sum;
        });

        // Keeps only the Slab operations and adds up their lengths. The result is 0.0 when there
        // are none.
        this.sumSlabLengths = LazyKt.lazy(() -> {
            List<Slab> slabs = new ArrayList<>();
            for (Tag tag : getOperations()) {
                Slab slab;
                if (tag instanceof Slab) {
                    slab = (Slab) tag;
                } else {
                    slab = null;
                }
                if (slab != null) {
                    slabs.add(slab);
                }
            }
            double sum = 0.0;
            for (BaseFlap slab : slabs) {
                sum += slab.getLengthValue();
            }
            return sum;
        });

        // Keeps only the operations that are an ElvaTroSection and adds up their lengths.
        this.sumSectionLengths = LazyKt.lazy(() -> {
            List<ElvaTroSection> sections = new ArrayList<>();
            for (Tag tag : getOperations()) {
                ElvaTroSection section;
                if (tag instanceof ElvaTroSection) {
                    section = (ElvaTroSection) tag;
                } else {
                    section = null;
                }
                if (section != null) {
                    sections.add(section);
                }
            }
            double sum = 0.0;
            for (BaseFlap section : sections) {
                sum += section.getLengthValue();
            }
            return sum;
        });

        // Keeps only the Enclosure operations, which are built from isobaric boxes, and adds up
        // their lengths.
        this.sumEnclosureLengths = LazyKt.lazy(() -> {
            List<Enclosure> enclosures = new ArrayList<>();
            for (Tag tag : getOperations()) {
                Enclosure enclosure;
                if (tag instanceof Enclosure) {
                    enclosure = (Enclosure) tag;
                } else {
                    enclosure = null;
                }
                if (enclosure != null) {
                    enclosures.add(enclosure);
                }
            }
            double sum = 0.0;
            for (BaseFlap enclosure : enclosures) {
                sum += enclosure.getLengthValue();
            }
            return sum;
        });

        // StraightRoad operations come from FixedVolumeElement mounts that are not typed elements.
        this.sumStraightRoadLengths = LazyKt.lazy(() -> {
            List<StraightRoad> roads = new ArrayList<>();
            for (Tag tag : getOperations()) {
                StraightRoad road;
                if (tag instanceof StraightRoad) {
                    road = (StraightRoad) tag;
                } else {
                    road = null;
                }
                if (road != null) {
                    roads.add(road);
                }
            }
            double sum = 0.0;
            for (Tag road : roads) {
                sum += road.getLengthValue();
            }
            return sum;
        });

        this.sumAllLengths = LazyKt.lazy(() -> {
            double sum = 0.0;
            for (Tag tag : getOperations()) {
                sum += tag.getLengthValue();
            }
            return sum;
        });

        // one side patch per perimeter width
        List<QuadPatch> patches = new ArrayList<>();
        int index = 0;
        for (Object width : attrs.getPerimeterMatWidths()) {
            // Each patch gets its position in the list, the chamber index and its own width.
            patches.add(new QuadPatch(index, chamberIndex, ((Number) width).doubleValue()));
            index++;
        }

        this.points = patches;
        // Both faces get one edge per lower foundation point. The boolean argument is false for
        // the top face and true for the bottom one, and the top face goes through the Kotlin
        // default-argument constructor.
        this.topEdge = new CoverFace(attrs.getDownLayerCount(), chamberIndex, this.endPoints.size(), attrs.getUpMatWidth(), false, 16, null);
        this.bottomEdge = new CoverFace(attrs.getUpLayerCount(), chamberIndex, this.endPoints.size(), attrs.getDownMatWidth(), true);

        // With n patches, segment index n is the top face and n + 1 is the bottom face.
        // buildOperations picks each mount's segment by this index.
        this.segments = CollectionsKt.plus(this.points, CollectionsKt.listOf(this.topEdge, this.bottomEdge));

        // Join the points by offsets into a common (собирательная) spline.
        List<Vector2D> splineEnd = Vector2D.helper.offsetPoints(attrs.getFoundationDown(), attrs.getPerimeterMatWidths());
        // If either foundation outline or the offset outline crosses itself, the chamber is
        // rejected before any layout work starts.
        if (PolylineKt.selfIntersects(attrs.getFoundationUp())
                || PolylineKt.selfIntersects(attrs.getFoundationDown())
                || PolylineKt.selfIntersects(splineEnd))
        {
            throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossiblePointsConfiguration);
        }

        // The lower foundation serves as the inner outline. covers decides which patch owns each
        // side corner, while upCovers and downCovers set the joints with the top and bottom faces.
        applyLayout(this.endPoints, splineEnd, attrs.getCovers(), attrs.getUpCovers(), attrs.getDownCovers());
        buildOperations(attrs.getMounts());
    }

    /**
     * Runs four passes in order: claim corners; fill unclaimed corners from neighbours and set 3D
     * points; link the cover faces; cut every face to height. The second pass reads neighbour
     * corners that the first pass must already have set on all patches.
     */
    private final void applyLayout(List<Vector2D> initialPoints,
                                   List<Vector2D> outsetPoints,
                                   List<Boolean> coverFlags,
                                   List<Boolean> upperFlags,
                                   List<Boolean> lowerFlags)
    {
        // link each side patch to its neighbours and set its corner points
        int size1 = initialPoints.size();
        if(size1 > 0) {
            for (int i = 0; i < size1; ++i) {
                OffsetPolygon pItem = this.points.get(i);

                // Neighbour slots are 0 for the previous patch, 1 for the bottom face, 2 for the
                // next patch and 3 for the top face, wrapping around the outline. The partner
                // indices give the matching slot on that neighbour, and on the faces that slot is
                // edge i.
                pItem.getNeighbors().set(0, this.points.get((i + initialPoints.size() - 1) % initialPoints.size()));
                pItem.getNeighbors().set(1, this.bottomEdge);
                pItem.getNeighbors().set(2, this.points.get((i + 1) % initialPoints.size()));
                pItem.getNeighbors().set(3, this.topEdge);
                pItem.getPartnerIndices().set(0, 2);
                pItem.getPartnerIndices().set(1, i);
                pItem.getPartnerIndices().set(2, 0);
                pItem.getPartnerIndices().set(3, i);
                // Flag 0 is covers[i] and flag 2 is the negation of covers[i+1]. So each corner
                // between two patches is claimed by exactly one of them: patch i takes corner i+1
                // exactly when patch i+1 does not take it as its start.
                pItem.getLinkedFlags().set(0, ListExtKt.getWrapped(coverFlags, i));
                pItem.getLinkedFlags().set(1, !((Boolean)lowerFlags.get(i)).booleanValue());
                pItem.getLinkedFlags().set(2, !ListExtKt.getWrapped(coverFlags, i + 1).booleanValue());
                pItem.getLinkedFlags().set(3, !((Boolean)upperFlags.get(i)).booleanValue());

                // Claims both corners. The inner corners are the foundation points, and the outer
                // ones are where this patch's offset edge meets the neighbouring inner edge lines,
                // so the patch covers the ends of both neighbours.
                if (pItem.getLinkedFlags().get(2).booleanValue() && pItem.getLinkedFlags().get(0).booleanValue()) {
                    Vector2D pPa = ListExtKt.getWrapped(initialPoints, i);
                    Vector2D pPb = ListExtKt.getWrapped(initialPoints, i + 1);

                    pItem.getBasePoints().set(0, pPa);
                    pItem.getTangentPoints().set(0, pPa);
                    pItem.getBasePoints().set(1, pPb);
                    pItem.getTangentPoints().set(1, pPb);

                    pPa = this.intersectPoint(i, true, initialPoints, outsetPoints);
                    pPb = this.intersectPoint(i, false, initialPoints, outsetPoints);
                    pItem.getBasePoints().set(2, pPa);
                    pItem.getTangentPoints().set(2, pPa);
                    pItem.getBasePoints().set(3, pPb);
                    pItem.getTangentPoints().set(3, pPb);


                } else if ( !pItem.getLinkedFlags().get(0).booleanValue() &&
                        pItem.getLinkedFlags().get(2).booleanValue()) {
                    // Claims only the end corner: the inner end point, plus its outer point on the
                    // next edge's line.
                    pItem.getBasePoints().set(1, ListExtKt.getWrapped(initialPoints, i + 1));
                    pItem.getTangentPoints().set(1, ListExtKt.getWrapped(initialPoints, i + 1));

                    Vector2D pPb = this.intersectPoint(i, true, initialPoints, outsetPoints);
                    pItem.getBasePoints().set(2, pPb);
                    pItem.getTangentPoints().set(2, pPb);

                } else if (pItem.getLinkedFlags().get(0).booleanValue() &&
                        !pItem.getLinkedFlags().get(2).booleanValue()) {
                    // The patch owns only its start corner. The end corners are filled in the
                    // second pass from the next patch.
                    pItem.getBasePoints().set(0, ListExtKt.getWrapped(initialPoints, i));
                    pItem.getTangentPoints().set(0, ListExtKt.getWrapped(initialPoints, i));

                    Vector2D pPa = this.intersectPoint(i, false, initialPoints, outsetPoints);
                    pItem.getBasePoints().set(3, pPa);
                    pItem.getTangentPoints().set(3, pPa);
                }
            }
        }

        // Worked example: height 100, gap 5 and face thicknesses of 18 give bottomMatThickness 23
        // and topMatThickness 87, with patch vertices at 5 and 105.
        double offsetValue = this.gap;
        double bottomMatThickness = this.bottomEdge.getThickness() + offsetValue;
        double topMatThickness = this.height - this.topEdge.getThickness() + offsetValue;

        int size2 = this.points.size();

        if(size2 > 0) {
            int i = 0;

            while (true) {
                int next = i + 1;
                QuadPatch pItem = (QuadPatch) this.points.get(i);

                // An unclaimed start corner reuses the previous patch's outer end point from the
                // first pass, so both patches meet at the same point. It then takes the plain
                // offset point as the outer corner. A patch with neither corner claimed gets all
                // four here.
                if (!pItem.getLinkedFlags().get(0).booleanValue()) {

                    QuadPatch pPrevPart = (QuadPatch) ListExtKt.getWrapped(this.points, i - 1);

                    pItem.getBasePoints().set(0, pPrevPart.getBasePoints().get(2));
                    pItem.getTangentPoints().set(0, pPrevPart.getTangentPoints().get(2));
                    pItem.getBasePoints().set(3, ListExtKt.getWrapped(outsetPoints, i));
                    pItem.getTangentPoints().set(3, ListExtKt.getWrapped(outsetPoints, i));
                }

                // An unclaimed end corner takes the next patch's outer start corner and the plain
                // offset point at i + 1.
                if (!pItem.getLinkedFlags().get(2).booleanValue()) {
                    QuadPatch pNextPart = (QuadPatch) ListExtKt.getWrapped(this.points, i + 1);
                    pItem.getBasePoints().set(1, pNextPart.getBasePoints().get(3));
                    pItem.getTangentPoints().set(1, pNextPart.getTangentPoints().get(3));

                    pItem.getBasePoints().set(2, ListExtKt.getWrapped(outsetPoints, i + 1));
                    pItem.getTangentPoints().set(2, ListExtKt.getWrapped(outsetPoints, i + 1));
                }

                // Vertices run top-start, bottom-start, bottom-end, top-end on the inner outline,
                // at height plus gap and at gap.
                pItem.getVertices3D().set(0, ListExtKt.getWrapped(initialPoints, i)
                        .toVector3D(this.frame, this.height + offsetValue));

                pItem.getVertices3D().set(1, ListExtKt.getWrapped(initialPoints, i)
                        .toVector3D(this.frame, offsetValue));

                pItem.getVertices3D().set(2, ListExtKt.getWrapped(initialPoints, i + 1)
                        .toVector3D(this.frame, offsetValue));

                pItem.getVertices3D().set(3, ListExtKt.getWrapped(initialPoints, i + 1)
                        .toVector3D(this.frame, this.height + offsetValue));

                // Edge vectors repeat that order on the offset outline, but at the inner face
                // heights, inset by each cover thickness.
                pItem.getEdgeVectors().set(0, ListExtKt.getWrapped(outsetPoints,i)
                        .toVector3D(this.frame, topMatThickness));

                pItem.getEdgeVectors().set(1, ListExtKt.getWrapped(outsetPoints,i)
                        .toVector3D(this.frame, bottomMatThickness));

                pItem.getEdgeVectors().set(2, ListExtKt.getWrapped(outsetPoints,i+1)
                        .toVector3D(this.frame, bottomMatThickness));

                pItem.getEdgeVectors().set(3, ListExtKt.getWrapped(outsetPoints,i + 1)
                        .toVector3D(this.frame, topMatThickness));

                final int count = 4;
                int idx3 = 0;

                while (true) {
                    int next2 = idx3 + 1;
                    // The segment index of each of the four slots is set to the slot number
                    // itself, 0 to 3.
                    pItem.getSegmentIndices().set(idx3, idx3);
                    if (next2 >= count) {
                        break;
                    }

                    idx3 = next2;
                }

                if (next >= size2) {
                    break;
                }
                i = next;
            }
        }

        int edgeCount = this.points.size();

        if( edgeCount > 0) {
            int i = 0;

            while (true) {
                int next = i + 1;
                // Edge i of each cover face points back at patch i, with partner slot 3 for the
                // top and 1 for the bottom. This matches the slots set on the patches in the first
                // pass.
                this.topEdge.getNeighbors().set(i, this.points.get(i));
                this.topEdge.getPartnerIndices().set(i, 3);
                this.topEdge.getEdgeVectors().set(i, ListExtKt.getWrapped(outsetPoints, i)
                        .toVector3D(this.frame, topMatThickness));

                this.topEdge.getVertices3D().set(i, ListExtKt.getWrapped(initialPoints, i)
                        .toVector3D(this.frame, this.height + offsetValue));

                this.topEdge.getSegmentIndices().set(i, i);
                this.bottomEdge.getVertices3D().set(i, ListExtKt.getWrapped(initialPoints, i)
                        .toVector3D(this.frame, offsetValue));

                this.bottomEdge.getNeighbors().set(i, this.points.get(i));
                this.bottomEdge.getPartnerIndices().set(i, 1);
                this.bottomEdge.getEdgeVectors().set(i, ListExtKt.getWrapped(outsetPoints, i)
                        .toVector3D(this.frame, bottomMatThickness));

                this.bottomEdge.getSegmentIndices().set(i, i);
                if (next >= edgeCount) {
                    break;
                }
                i = next;
            }
        }

        // join the top cover and bottom cover faces with pivots
        this.topEdge.assignCovers(this.points, upperFlags);
        this.topEdge.buildBoundaries(this.points);
        this.bottomEdge.assignCovers(this.points, lowerFlags);
        this.bottomEdge.buildBoundaries(this.points);

        int cornerCount = this.points.size();

        if( cornerCount > 0 ) {
            int i = 0;

            while (true) {
                int next = i + 1;
                // A patch is trimmed only where a face's linked flag is set. With the numbers
                // above, the top cut is 87 if linked and 105 otherwise, and the bottom cut is 23
                // if linked and 5 otherwise.
                double bottomDepth = this.bottomEdge.getLinkedFlags().get(i).booleanValue() ?
                        this.bottomEdge.getThickness() : 0.0;
                double topDepth = (double)this.height;
                double topAdjust = this.topEdge.getLinkedFlags().get(i).booleanValue() ?
                        this.topEdge.getThickness() : 0.0;

                ((QuadPatch) this.points.get(i)).applyCutSet( this.frame,
                        topDepth - topAdjust + offsetValue, bottomDepth + offsetValue);

                if (next >= cornerCount) {
                    break;
                }

                i = next;
            }
        }

        // With the same numbers, the bottom face is cut between 23 and 5, and the top face between
        // 105 and 87.
        this.bottomEdge.applyCutSet(this.frame, bottomMatThickness, offsetValue);
        this.topEdge.applyCutSet(this.frame, (double)this.height + offsetValue,
                (double)this.height - this.topEdge.getThickness() + offsetValue);

    }

    // Find the intersection point between point pos segment and opposite
    // in group.
    private final Vector2D intersectPoint(int index, boolean forward, List<Vector2D> source1, List<Vector2D> source2) {
        // part starts
        Vector2D pA = ListExtKt.getWrapped(source1, index);
        // Indices wrap around both outlines, so index + 2 and index - 1 stay valid at the ends.
        Vector2D pB = ListExtKt.getWrapped(source1, index + 1);

        // Forward works at corner index + 1. It intersects the line from source1[index+1] toward
        // source1[index+2] with the offset segment from source2[index] to source2[index+1].
        if(forward) {
            Vector2D pC = ListExtKt.getWrapped(source1, index + 2);
            Vector2D pD = ListExtKt.getWrapped(source2, index);
            Vector2D pE = ListExtKt.getWrapped(source2, index + 1);

            Pair<Double, Double> result = Vector2D.helper.lineIntersectionParams(pB, pC, pD, pE);
            // A null result from the intersection helper rejects the whole chamber configuration.
            if(result == null) {
                throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossiblePointsConfiguration);
            }

            // The first parameter locates the point along the inner line from pB toward pC.
            return pB.lerp(pC, ((Number) result.getFirst()).doubleValue());

        } else {
            // Backward mirrors this at corner index, using the line from source1[index] toward the
            // previous foundation point.
            Vector2D pC = ListExtKt.getWrapped(source1, index - 1);
            Vector2D pD = ListExtKt.getWrapped(source2, index);
            Vector2D pE = ListExtKt.getWrapped(source2, index + 1);

            Pair<Double, Double> result = Vector2D.helper.lineIntersectionParams(pA, pC, pD, pE);
            if(result == null) {
                throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossiblePointsConfiguration);
            }

            return pA.lerp(pC, ((Number) result.getFirst()).doubleValue());
        }
    }


    // Creates an operation for each mount, highest code first.
    private final void buildOperations(List<? extends Element> data) {
        // Sorting first fixes the order of operations, which is also the order in which projectors
        // and splitters run later.
        for (Element pComponent : CollectionsKt.sortedWith(data, new PriorityComparator<Element>())) {
            Tag pTag = null;
            TypedElement pSpecific;
            if (pComponent instanceof TypedElement) {
                pSpecific = (TypedElement) pComponent;
            } else {
                pSpecific = null;
            }

            if (pSpecific != null) {
                OffsetPolygon pSegment;
                // With n patches, numbers 0 to n-1 select a side patch, n the top face and n+1 the
                // bottom face. An unnumbered mount or a number of n+2 or more gets no segment.
                if (pSpecific.getNumbered() && pSpecific.getNumber() < this.getSegments().size()) {
                    pSegment = this.getSegments().get(pSpecific.getNumber());
                } else {
                    pSegment = null;
                }

                // The first matching type wins. Each mount type maps to one operation class, and
                // only some of them receive the owner.
                if (pSpecific instanceof Speaker) {
                    pTag = new StripFlap((Speaker) pSpecific, pSegment);
                } else if (pSpecific instanceof PassiveRadiator) {
                    pTag = new Slab((PassiveRadiator) pSpecific, pSegment);
                } else if (pSpecific instanceof IsobaricBox) {
                    pTag = new Enclosure((IsobaricBox) pSpecific, pSegment, this.getOwner());
                } else if (pSpecific instanceof RoundPort) {
                    pTag = new ElvaTroSphereSection((RoundPort) pSpecific, pSegment);
                } else if (pSpecific instanceof RectangularPort) {
                    pTag = new BendLayout((RectangularPort) pSpecific, pSegment, this.getOwner());
                } else if (pSpecific instanceof SlotPort) {
                    pTag = new ElvaTroVolumeSection((SlotPort) pSpecific, pSegment, this.getOwner());
                } else if (pSpecific instanceof BentPort) {
                    BentPort bentPort = (BentPort) pSpecific;
                    // Bends other than L and Lab produce no operation, so that mount is dropped.
                    switch (bentPort.getBend()) {
                        case L:
                            pTag = new RoofPlane(bentPort, pSegment, this.getOwner());
                            break;
                        case Lab:
                            pTag = new CurvedRoad(bentPort, pSegment, this.getOwner());
                            break;
                        default:
                            break;
                    }
                } else if (pSpecific instanceof BraceElement) {
                    // Braces are the only mounts that also receive this layout.
                    pTag = new FaceUnfolder((BraceElement) pSpecific, pSegment, this, this.getOwner());
                }
            } else if (pComponent instanceof FixedVolumeElement) {
                pTag = new StraightRoad((FixedVolumeElement) pComponent);
            }

            // Mounts that match no branch add nothing.
            if (pTag != null) {
                this.getOperations().add(pTag);
            }
        }

    }

    // Passes the face through every projector in turn; null if none of them applied.
    public final TorroRixNode transformFace(TorroRixNode face) {
        // Projectors are taken in operation order, which means descending mount code.
        List<Projector> projectors = new ArrayList<>();
        for (Tag tag : this.operations) {
            Projector projector;
            if (tag instanceof Projector) {
                projector = (Projector) tag;
            } else {
                projector = null;
            }

            if (projector != null) {
                projectors.add(projector);
            }
        }

        TorroRixNode pResult = null;

        for (Projector it : projectors) {
            // Each projector works on the latest result, or on the original face until one
            // succeeds. For example, if the first projector returns null and the second returns
            // f1, the third gets f1.
            TorroRixNode projected = it.projectFace(pResult == null ? face : pResult);
            if (projected == null) {
                continue;
            }

            pResult = projected;
        }

        return pResult;
    }

    // Splits the faces by every splitter; a part replaces the face with the same id.
    public final List<TorroRixNode> expandFaces(TorroRixNode face) {
        // The working list starts with the input face and is returned unchanged when no splitter
        // produces parts.
        List<TorroRixNode> candidates = CollectionsKt.mutableListOf(face);
        ArrayList<Splitter> splitters = new ArrayList<>();

        for (Tag tag : this.operations) {
            Splitter splitter;
            if (tag instanceof Splitter) {
                splitter = (Splitter) tag;
            } else {
                splitter = null;
            }

            if (splitter != null) {
                splitters.add(splitter);
            }
        }

        // Splitters run in operation order, and each one sees the candidates left by the ones
        // before it.
        for (Splitter tag : splitters) {
            List<TorroRixNode> pack = new ArrayList<>();

            for (TorroRixNode it : candidates) {
                // Every current candidate is offered to this splitter. A null result leaves that
                // face in place.
                List<TorroRixNode> parts = tag.splitFace(it);
                if (parts == null) {
                    continue;
                }

                pack.addAll(parts);
            }

            if (!pack.isEmpty()) {
                for (TorroRixNode part : pack) {
                    // Each part replaces the first candidate with the same id, otherwise it is
                    // appended. Splitting face 1 into parts with ids 1 and 7 leaves part 1
                    // followed by part 7.
                    int index = -1;
                    for (int j = 0; j < candidates.size(); j++) {
                        if (candidates.get(j).getId() == part.getId()) {
                            index = j;
                            break;
                        }
                    }

                    if (index != -1) {
                        candidates.set(index, part);
                    } else {
                        candidates.add(part);
                    }
                }
            }
        }

        return candidates;
    }

}

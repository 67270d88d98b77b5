/*
 * Splits an enclosure's down outline into cells and gives each cell a value equal to its area
 * times a length, divided by 1e6. The constructor copies the attribute values, derives the up and
 * down extents and a padded copy of the materials, and then calls layout. layout takes one of two
 * paths. When the cut set and bulkhead plane match, or there are no bulkhead materials, one area
 * is scaled by each cell's own length along the extrusion. Otherwise the outline is cut across its
 * width and each piece's area is scaled by the net extrusion length. Results live in mutable
 * lists, read through getters and replaced through setters.
 */
package app.chamber.layout;

import app.geometry.PolylineKt;
import app.geometry.Vector2D;
import app.graph.types.Plane;
import com.ralderia.classes.util.ListExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Fields taken from the attributes hold the same list objects, not copies. A change to such a list
 * after construction shows through the getters, but the computed results stay as they were.
 */
public final class BoxSizesSimple implements BoxSizes {
    private Plane cutSet;
    private List<Vector2D> up;
    private List<Vector2D> down;
    private double extrudeSize;
    private Plane bulkHeadCutset;
    /**
     * Read only by layout. In the first path, entry i is where cell i ends. In the second path, it
     * is the length of cell i, followed by bulkhead i's width.
     */
    private final List<Double> bulkheadDistances;
    private List<Double> materials;
    private double upMaterial;
    private double downMaterial;
    private List<Double> bulkheadMaterials;
    private List<Double> paddings;
    private double upPadding;
    private double downPadding;
    private List<Double> downMasses;
    private List<Double> bulkheadPositions;
    private List<List<Vector2D>> cellSections;
    private List<List<Vector2D>> downSections;
    private List<List<Vector2D>> gapSections;
    private List<Boolean> flags;
    // Material width plus padding on each end of the extrusion.
    private double upExtent;
    private double downExtent;
    // Materials with their paddings added, index by index.
    private List<Double> adjustedMaterials;

    public BoxSizesSimple(BoxSizesSimpleAttrs attrs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.cutSet = attrs.getCutSet();
        this.up = attrs.getUp();
        this.down = attrs.getDown();
        this.extrudeSize = attrs.getExtrudeSize();
        this.bulkHeadCutset = attrs.getBulkHeadCutset();
        this.bulkheadDistances = attrs.getBulkheadDistances();
        this.materials = attrs.getMaterials();
        this.upMaterial = attrs.getUpMaterial();
        this.downMaterial = attrs.getDownMaterial();
        this.bulkheadMaterials = attrs.getBulkheadMaterials();
        this.paddings = attrs.getPaddings();
        this.upPadding = attrs.getUpPadding();
        this.downPadding = attrs.getDownPadding();
        // downMasses and bulkheadPositions must be mutable and empty before layout runs, because
        // its first path appends to them instead of replacing them.
        this.downMasses = new ArrayList<>();
        this.bulkheadPositions = new ArrayList<>();
        this.cellSections = new ArrayList<>();
        this.downSections = new ArrayList<>();
        this.gapSections = new ArrayList<>();
        this.flags = new ArrayList<>();
        // Example: upMaterial 18 with upPadding 2 gives upExtent 20. downExtent follows the same
        // rule using the down values.
        this.upExtent = this.getUpMaterial() + attrs.getUpPadding();
        this.downExtent = this.getDownMaterial() + attrs.getDownPadding();
        // toMutableList builds a new list, so adding the paddings below leaves the attributes'
        // materials list unchanged.
        this.adjustedMaterials = kotlin.collections.CollectionsKt.toMutableList(attrs.getMaterials());
        int mat_idx = 0;
        // The loop runs once per padding and adds padding i to material i. If there are more
        // paddings than materials, set throws IndexOutOfBoundsException. Materials past the last
        // padding stay as they are. Example: materials [18, 18] and paddings [2] give [20, 18].
        int mat_idx_len = attrs.getPaddings().size();
        if (mat_idx_len > 0) while (true) {
            int index = mat_idx++;
            this.adjustedMaterials.set(index, ((Number) this.adjustedMaterials.get(index)).doubleValue() + ((Number) attrs.getPaddings().get(index)).doubleValue());
            if (mat_idx >= mat_idx_len) break;
        }
        // Runs last, once every input and derived field is set. A ChamberConfigException thrown by
        // layout escapes the constructor, so no instance is made for an impossible bulkhead
        // layout.
        this.layout();
    }

    @Override
    public Plane getCutSet() {
        return this.cutSet;
    }

    @Override
    public List<Vector2D> getUp() {
        return this.up;
    }

    @Override
    public List<Vector2D> getDown() {
        return this.down;
    }

    @Override
    public double getExtrudeSize() {
        return this.extrudeSize;
    }

    @Override
    public Plane getBulkHeadCutset() {
        return this.bulkHeadCutset;
    }

    @Override
    public List<Double> getMaterials() {
        return this.materials;
    }

    @Override
    public double getUpMaterial() {
        return this.upMaterial;
    }

    @Override
    public double getDownMaterial() {
        return this.downMaterial;
    }

    @Override
    public List<Double> getBulkheadMaterials() {
        return this.bulkheadMaterials;
    }

    @Override
    public List<Double> getDownMasses() {
        // Returns the stored list itself, so a caller's changes show in later reads.
        return this.downMasses;
    }

    @Override
    public List<Double> getBulkheadPositions() {
        return this.bulkheadPositions;
    }

    public List<List<Vector2D>> getCellSections() {
        return this.cellSections;
    }

    @Override
    public List<List<Vector2D>> getDownSections() {
        return this.downSections;
    }

    public List<List<Vector2D>> getGapSections() {
        return this.gapSections;
    }

    public final void layout() {
        Vector2D.Vector2DMath helper = Vector2D.Companion;
        // smoothPoints receives the down outline and the padded materials. Only the first path
        // uses the result, as its single cell and the source of its area.
        List<Vector2D> smoothDownPad = helper.smoothPoints(this.getDown(), this.adjustedMaterials);
        // Example: extrudeSize 500 with both extents 20 gives 460. This length scales the area in
        // the no-bulkhead case and every cell in the second path.
        double netExtent = this.getExtrudeSize() - this.upExtent - this.downExtent;
        // Planes are compared with ==, so this is a test of identity.
        if (this.getCutSet() == this.getBulkHeadCutset() || this.getBulkheadMaterials().isEmpty()) {
            double area_0 = helper.polygonArea(smoothDownPad);
            this.setCellSections(kotlin.collections.CollectionsKt.mutableListOf(smoothDownPad));
            this.setDownSections(kotlin.collections.CollectionsKt.mutableListOf(this.getDown()));
            if (this.getBulkheadMaterials().isEmpty()) {
                // (double) 1e6F is exactly 1000000.0. Example: area 40000 and netExtent 460 give
                // 18.4.
                this.setDownMasses(kotlin.collections.CollectionsKt.mutableListOf(netExtent * area_0 / (double) 1e6F));
                this.getBulkheadPositions().add(this.getExtrudeSize());
            } else {
                // One cell per gap between bulkheads along the extrusion; each must be wider than 2.0.
                int mat_idx = 0;
                // Runs bulkheadMaterials.size() + 1 times. bulkheadDistances needs at least as
                // many entries as bulkheadMaterials, or get throws IndexOutOfBoundsException.
                for (int nextIdx = mat_idx + 1; mat_idx < this.getBulkheadMaterials().size() + 1; mat_idx = nextIdx, ++nextIdx) {
                    double nextBendPosition_0;
                    double prevMatWidth;
                    double pos;
                    double nextMatWidth;
                    double nextBendPosition;
                    // The last pass has no bulkhead after it, so it uses upExtent as its far width
                    // and extrudeSize as its end. The first pass uses downExtent as its near
                    // width.
                    if (mat_idx == this.getBulkheadMaterials().size()) {
                        nextMatWidth = this.upExtent;
                    } else {
                        nextMatWidth = ((Number) this.getBulkheadMaterials().get(mat_idx)).doubleValue();
                    }
                    if (mat_idx != 0) {
                        prevMatWidth = ((Number) this.getBulkheadMaterials().get(mat_idx - 1)).doubleValue();
                    } else {
                        prevMatWidth = this.downExtent;
                    }
                    if (mat_idx == this.getBulkheadMaterials().size()) {
                        pos = this.getExtrudeSize();
                    } else {
                        pos = ((Number) this.bulkheadDistances.get(mat_idx)).doubleValue();
                    }
                    // For later passes, this adds the current pass's far width (nextMatWidth) to
                    // the previous bulkhead's distance. It does not use the previous bulkhead's
                    // own width.
                    if (mat_idx == 0) {
                        nextBendPosition = 0.0;
                    } else {
                        nextBendPosition_0 = nextMatWidth;
                        nextBendPosition = ((Number) this.bulkheadDistances.get(mat_idx - 1)).doubleValue() + nextBendPosition_0;
                    }
                    // Example with one 18-wide bulkhead at 200, extrudeSize 500 and both extents
                    // 20. Pass 0: 200 - 0 - 20 = 180, position 180 + 20 + 18 = 218. Pass 1: 500 -
                    // (200 + 20) - 18 = 262, position 262 + 18 + 20 = 300.
                    double lerp = pos - nextBendPosition - prevMatWidth;
                    // A gap of 2 or less, including a negative gap, ends the layout with
                    // ImpossibleBulkheadConfiguration.
                    if (lerp <= 2) throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossibleBulkheadConfiguration);
                    this.getDownMasses().add(lerp * area_0 / (double) 1e6F);
                    // Each entry is one cell's gap plus the widths on both of its sides, not a
                    // running total along the extrusion.
                    this.getBulkheadPositions().add(lerp + prevMatWidth + nextMatWidth);
                }
            }
        } else {
            // Split the down outline at alternating bulkhead distances and bulkhead widths.
            List distances = new ArrayList();
            // bulkheadMaterials needs at least as many entries as bulkheadDistances. Example:
            // distances [100, 150] and widths [18, 18] give the list [100, 18, 150, 18] and a sum
            // of 286.
            double sum = 0.0;
            int mat_idx = 0;
            int mat_idx_len = this.bulkheadDistances.size();
            if (mat_idx_len > 0) while (true) {
                int idx = mat_idx++;
                sum += ((Number) this.bulkheadDistances.get(idx)).doubleValue() + ((Number) this.getBulkheadMaterials().get(idx)).doubleValue();
                distances.add(this.bulkheadDistances.get(idx));
                distances.add(this.getBulkheadMaterials().get(idx));
                if (mat_idx >= mat_idx_len) break;
            }
            Iterable downPoints = this.getDown();
            Iterator downIterator = downPoints.iterator();
            // Starts at 0.0, so an outline with only negative values yields 0; the component read
            // follows the bulkhead plane.
            double maxY = 0.0;
            while (downIterator.hasNext()) {
                maxY = Math.max(maxY, ((Vector2D) downIterator.next()).getComponent(this.getBulkHeadCutset() == Plane.XZ ? 1 : 0));
            }
            // Appending this remainder makes the split values add up to maxY. Example: maxY 400
            // with sum 286 appends 114, giving [100, 18, 150, 18, 114].
            double quarter = maxY - sum;
            distances.add(quarter);
            List polySections = PolylineKt.splitByValues(this.getDown(), distances, this.getBulkHeadCutset() == Plane.XZ);
            this.setCellSections(new ArrayList());
            this.setGapSections(new ArrayList());
            // One zero per cell, polySections.size() / 2 + 1 in all (3 for 5 sections). The loop
            // below overwrites every entry but the last, which reaches the second split as 0.0.
            List centers = ListExtKt.generateList(polySections.size() / 2 + 1, ZeroDoubleLambda.INSTANCE);
            int axis = this.getBulkHeadCutset() == Plane.XZ ? 1 : 0;
            // Even sections are cells, odd sections are the gaps taken by bulkheads.
            mat_idx = 0;
            mat_idx_len = polySections.size() / 2;
            // The test always passes, so at least one pass runs and polySections needs one or more
            // entries; the last pass has section equal to size / 2.
            if (mat_idx_len >= 0) while (true) {
                int section = mat_idx++;
                // Cells sit at even indices and gaps at odd ones. The last pass reads index 2 *
                // (size / 2), so polySections must have an odd number of entries.
                List cell = (List) polySections.get(section * 2);
                if (section < polySections.size() / 2) {
                    // Example: a cell whose first point is at 0 on the axis, followed by an
                    // 18-wide bulkhead, gets center 9.
                    centers.set(section, ((Vector2D) cell.get(0)).getComponent(axis) + ((Number) this.getBulkheadMaterials().get(section)).doubleValue() / 2.0);
                }
                this.getCellSections().add(cell);
                if (section < mat_idx_len) this.getGapSections().add((List) polySections.get(section * 2 + 1));
                if (section == mat_idx_len) break;
            }
            Iterable cells = this.getCellSections();
            Collection area = new ArrayList<Double>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cells, 10));
            for (Object cellSection : cells) {
                // Every cell here shares netExtent, unlike the first path, where each cell has its
                // own length.
                area.add(Vector2D.Companion.polygonArea((List) cellSection) * netExtent / (double) 1e6F);
            }
            this.setDownMasses(kotlin.collections.CollectionsKt.toMutableList(area));
            // The outline is split a second time, at the centers, so downSections differ from the
            // cells and gaps stored above.
            List xs = PolylineKt.splitByValues(this.getDown(), (List<Double>) centers, this.getBulkHeadCutset() == Plane.XZ);
            this.setDownSections(kotlin.collections.CollectionsKt.toMutableList(xs));
            // A new one-entry list holding extrudeSize replaces any earlier positions.
            this.setBulkheadPositions(kotlin.collections.CollectionsKt.mutableListOf(this.getExtrudeSize()));
        }
    }

    /**
     * Each setter rejects null through checkNotNullParameter and stores the given list itself.
     * layout uses these setters to install its results.
     */
    public void setGapSections(List<List<Vector2D>> gapSections) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gapSections, "<set-?>");
        this.gapSections = gapSections;
    }

    public void setBulkheadPositions(List<Double> bulkheadPositions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bulkheadPositions, "<set-?>");
        this.bulkheadPositions = bulkheadPositions;
    }

    public void setCellSections(List<List<Vector2D>> cellSections) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cellSections, "<set-?>");
        this.cellSections = cellSections;
    }

    public void setDownSections(List<List<Vector2D>> downSections) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downSections, "<set-?>");
        this.downSections = downSections;
    }

    public void setDownMasses(List<Double> downMasses) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downMasses, "<set-?>");
        this.downMasses = downMasses;
    }
}

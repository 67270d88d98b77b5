/*
 * Builds a box's chamber layout from PrineVioAttrs in the constructor: one ShapeLayout per chamber
 * in coverTypes, mount types set on their faces, the shapes gathered as hosters, and per-chamber
 * and whole-box figures. After reading the outline and sizes it takes one of three paths: a single
 * chamber, chambers stacked along the extrusion, or chambers side by side with their own outlines.
 * The two multi-chamber paths fill a list of face pairs and a list of face groups, which then
 * become MergedFace and ChainSet hosters. Last, each chamber's volume is computed and checked
 * against a tolerance, and the box volume, freeVolume and freeLength follow from it. The getters
 * return these stored values or lazily mapped views of coverTypes, and getCount hands out rising
 * numbers from a counter seeded by material counts.
 */
package app.chamber.layout;

import app.torrorix.ChainSet;
import app.torrorix.MergedFace;
import app.torrorix.OffsetPolygon;
import app.torrorix.QuadPatch;
import app.torrorix.Shape;
import app.elvatro.section.Routable;
import app.geometry.PolylineKt;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;
import com.ralderia.classes.util.ListExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeakerEnclosure implements ChamberCountProvider, ChamberSpec {
   private double volume;
   private double freeVolume;
   private double freeLength;
   private List<ShapeLayout> coverTypes;
   private List<Shape> components;
   private List<Vector3D> ports;
   private List<Vector3D> rearPorts;
   /**
    * These five lazy lists each map coverTypes to one value per chamber. Each is computed on first
    * read and then kept, so a read made before the constructor has added every layout would fix a
    * shorter list.
    */
   private final Lazy widths;
   private final Lazy heights;
   private final Lazy depths;
   private final Lazy areas;
   private final Lazy surfaces;
   /**
    * One entry per chamber, zero until the constructor sets entry i to lengths[i] minus that
    * chamber's getSumAllLengths.
    */
   private List<Double> volumes;
   private final List<Double> lengths;
   private final List<Vector2D> positions;
   private final List<Vector2D> down;
   private final double depth;
   private final Vector2D dimensions;
   /**
    * Seeded once in the constructor and afterwards changed only by getCount; it is never reset.
    */
   private int counter;
   private final BoxSizes sizes;

   public SpeakerEnclosure(PrineVioAttrs attrs) {
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      this.coverTypes = new ArrayList<>();
      this.components = new ArrayList<>();
      this.ports = CollectionsKt.emptyList();
      this.rearPorts = CollectionsKt.emptyList();
      final class WidthsSupplier extends Lambda<List<? extends Double>> implements Function0<List<? extends Double>> {
         @Override
         public final List<Double> invoke() {
            Iterable iterable = SpeakerEnclosure.this.getCoverTypes();
            ArrayList<Double> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ShapeLayout layout : (Iterable<ShapeLayout>) iterable) {
               list.add(layout.getSideWidth());
            }
            return list;
         }

         WidthsSupplier() {
            super(0);
         }
      }

      this.widths = LazyKt.lazy(new WidthsSupplier());
      final class HeightsSupplier extends Lambda<List<? extends Double>> implements Function0<List<? extends Double>> {
         @Override
         public final List<Double> invoke() {
            Iterable iterable = SpeakerEnclosure.this.getCoverTypes();
            ArrayList<Double> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ShapeLayout layout : (Iterable<ShapeLayout>) iterable) {
               list.add(layout.getHeight());
            }
            return list;
         }

         HeightsSupplier() {
            super(0);
         }
      }

      this.heights = LazyKt.lazy(new HeightsSupplier());
      final class DepthsSupplier extends Lambda<List<? extends Double>> implements Function0<List<? extends Double>> {
         @Override
         public final List<Double> invoke() {
            Iterable iterable = SpeakerEnclosure.this.getCoverTypes();
            ArrayList<Double> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ShapeLayout layout : (Iterable<ShapeLayout>) iterable) {
               list.add(layout.getExtrudeSize());
            }
            return list;
         }

         DepthsSupplier() {
            super(0);
         }
      }

      this.depths = LazyKt.lazy(new DepthsSupplier());
      final class AreasSupplier extends Lambda<List<? extends Double>> implements Function0<List<? extends Double>> {
         @Override
         public final List<Double> invoke() {
            Iterable iterable = SpeakerEnclosure.this.getCoverTypes();
            ArrayList<Double> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ShapeLayout layout : (Iterable<ShapeLayout>) iterable) {
               list.add(layout.getMatWidth());
            }
            return list;
         }

         AreasSupplier() {
            super(0);
         }
      }

      this.areas = LazyKt.lazy(new AreasSupplier());
      final class VolumesSupplier extends Lambda<List<? extends Double>> implements Function0<List<? extends Double>> {
         @Override
         public final List<Double> invoke() {
            Iterable iterable = SpeakerEnclosure.this.getCoverTypes();
            ArrayList<Double> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ShapeLayout layout : (Iterable<ShapeLayout>) iterable) {
               list.add(layout.getOffset());
            }
            return list;
         }

         VolumesSupplier() {
            super(0);
         }
      }

      this.surfaces = LazyKt.lazy(new VolumesSupplier());
      this.volumes = ListExtKt.filledList(attrs.getChambers(), ZeroVolumeMapper.INSTANCE);
      this.lengths = attrs.getSizes().getMaterials2();
      BoxSizes sizes = attrs.getSizes();
      this.sizes = sizes;
      this.positions = sizes.getOutline();
      this.down = sizes.getDown();
      this.depth = sizes.getExtrudeSize();
      // If maxPoint or minPoint returns null, the zero vector is used instead; e.g. a null min
      // with max (300, 200) gives dimensions (300, 200).
      Vector2D maxPoint = PolylineKt.maxPoint(sizes.getOutline(), null, 1, null);
      Vector2D max = maxPoint == null ? new Vector2D(0.0D, 0.0D, 3, null) : maxPoint;
      Vector2D minPoint = PolylineKt.minPoint(sizes.getOutline(), null, 1, null);
      this.dimensions = max.minus(minPoint == null ? new Vector2D(0.0D, 0.0D, 3, null) : minPoint);
      // hosterIndex is the first id given to MergedFace hosters further down; e.g. 4 materials
      // give hosterIndex 6.
      int hosterIndex = sizes.getMaterials().size() + 2;
      // The counter starts bulkheadMaterials.size() above hosterIndex: with hosterIndex 6 and 2
      // bulkhead materials it is 8, so the first getCount returns 9. It is set here, before any
      // ShapeLayout is handed this object.
      this.counter = sizes.getBulkheadMaterials().size() + hosterIndex;
      // A single chamber has one layout covering the whole outline and extrusion, and each of its
      // segments becomes its own ChainSet hoster.
      if (attrs.getChambers() == 1) {
         // Offset 0 and the full extrude size, the box's own up and down materials and cover
         // flags, and the first mount list.
         BoxChamberAttrs cAttrs = new BoxChamberAttrs(sizes.getDown(), sizes.getCutSet(), 0.0D, sizes.getExtrudeSize(), sizes.getMaterials(), sizes.getUpMaterial(), sizes.getDownMaterial(), attrs.getCovers(), attrs.getUpCovers(), attrs.getDownCovers(), (List) attrs.getMounts().get(0), 4, null);
         this.getCoverTypes().add(new ShapeLayout(0, cAttrs, this, 1, null));
         Iterator<OffsetPolygon> segmentIterator = this.getCoverTypes().get(0).getSegments().iterator();

         while (segmentIterator.hasNext()) {
            // Each segment of the only chamber gets the same four mount types.
            segmentIterator.next().setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{MountType.speaker, MountType.passiveRadiator, MountType.port, MountType.brace}));
         }

         List<Shape> hosters = this.getHosters();
         Iterable segments = this.getCoverTypes().get(0).getSegments();
         Collection chains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segments, 10));
         for (OffsetPolygon segment : (Iterable<OffsetPolygon>) segments) {
            // Each segment is wrapped in its own one-element ChainSet rather than grouped with
            // others.
            chains.add(new ChainSet(null, kotlin.collections.CollectionsKt.listOf(segment), 1, null));
         }
         hosters.addAll(chains);
         // ports comes from the top edge and rearPorts from the bottom edge; getFoundationDown and
         // getSurfaces return them.
         this.setPorts(this.getCoverTypes().get(0).getTopEdge().getSumAllLengths2());
         this.setRearPorts(this.getCoverTypes().get(0).getBottomEdge().getSumAllLengths2());
      } else {
         // Both multi-chamber paths fill groups, faces that are later chained together, and pairs,
         // faces where neighbouring chambers meet; the code after the branch turns both into
         // hosters.
         List groups = new ArrayList<>();
         ArrayList pairs = new ArrayList<>();
         if (attrs.getSizes().getChamberCutSet() == attrs.getSizes().getCutSet()) {
            // every chamber uses the full outline, stacked one after another along the extrusion
            groups = ListExtKt.filledList(sizes.getDown().size(), EmptyChamberListFactory.INSTANCE);
            // groups starts with one empty list per point of down, and patch p of every chamber is
            // appended to groups[p] below. curLength begins at the summed bulkhead positions minus
            // the summed bulkhead materials: positions (100, 80, 60) and materials (10, 10) give
            // 220.
            double curLength = kotlin.collections.CollectionsKt.sumOfDouble(sizes.getBulkheadPositions()) - kotlin.collections.CollectionsKt.sumOfDouble(sizes.getBulkheadMaterials());
            int chamberCount = attrs.getChambers();
            if (chamberCount > 0) {
               int i = 0;
               while (true) {
                  int next = i + 1;
                  // The top material is the box's up material for the first chamber and otherwise
                  // the bulkhead material shared with the chamber before; bottomP uses the down
                  // material for the last chamber in the same way. bulkheadMaterials therefore
                  // needs at least chambers - 1 entries.
                  double topP = i == 0 ? sizes.getUpMaterial() : ((Number) sizes.getBulkheadMaterials().get(i - 1)).doubleValue();
                  double bottomP = i == attrs.getChambers() - 1 ? sizes.getDownMaterial() : ((Number) sizes.getBulkheadMaterials().get(i)).doubleValue();
                  // Only the first chamber keeps the box's up-cover flags and only the last keeps
                  // its down-cover flags; inner faces get all-false lists sized to the outline.
                  List downU = i == 0 ? attrs.getUpCovers() : ListExtKt.filledList(sizes.getDown().size(), UnsetUpCoverMapper.INSTANCE);
                  List bottomD = i == attrs.getChambers() - 1 ? attrs.getDownCovers() : ListExtKt.filledList(sizes.getDown().size(), UnsetDownCoverMapper.INSTANCE);
                  // Chambers are placed from the far end back. With the numbers above, the offsets
                  // come out 120, 50 and 0, because after each chamber curLength becomes its
                  // offset plus the following bulkhead material.
                  double offset = curLength - ((Number) sizes.getBulkheadPositions().get(i)).doubleValue();
                  BoxChamberAttrs cAttrs = new BoxChamberAttrs(sizes.getDown(), sizes.getCutSet(), offset, ((Number) sizes.getBulkheadPositions().get(i)).doubleValue(), sizes.getMaterials(), topP, bottomP, attrs.getCovers(), downU, bottomD, (List) attrs.getMounts().get(i));
                  this.getCoverTypes().add(new ShapeLayout(i, cAttrs, this));
                  // The index check covers the last chamber, which has no following bulkhead
                  // material. In the example curLength goes 130, then 60, then 0.
                  curLength = offset + (i < sizes.getBulkheadMaterials().size() ? ((Number) sizes.getBulkheadMaterials().get(i)).doubleValue() : 0.0D);
                  // Faces between chambers, a non-last bottom or a non-first top, get speaker,
                  // portBetween and brace; the box's outer end faces get only port and brace.
                  if (i < attrs.getChambers() - 1) {
                     Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                     Intrinsics.checkNotNull(last);
                     ((ShapeLayout) last).getBottomEdge().setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{MountType.speaker, MountType.portBetween, MountType.brace}));
                  } else {
                     Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                     Intrinsics.checkNotNull(last);
                     ((ShapeLayout) last).getBottomEdge().setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{MountType.port, MountType.brace}));
                  }

                  if (i > 0) {
                     Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                     Intrinsics.checkNotNull(last);
                     ((ShapeLayout) last).getTopEdge().setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{MountType.speaker, MountType.portBetween, MountType.brace}));
                  } else {
                     Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                     Intrinsics.checkNotNull(last);
                     ((ShapeLayout) last).getTopEdge().setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{MountType.port, MountType.brace}));
                  }

                  Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                  Intrinsics.checkNotNull(last);
                  // Every outer patch of every stacked chamber gets port and brace.
                  Iterator<QuadPatch> patchIterator = ((ShapeLayout) last).getOuterPatches().iterator();

                  while (patchIterator.hasNext()) {
                     patchIterator.next().setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{MountType.port, MountType.brace}));
                  }

                  // The first chamber's top edge and the last chamber's bottom edge each start
                  // their own group after the per-point groups; both are added when there are at
                  // least two chambers.
                  if (i == 0) {
                     OffsetPolygon[] edges = new OffsetPolygon[1];
                     Object lastLayout = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                     Intrinsics.checkNotNull(lastLayout);
                     edges[0] = ((ShapeLayout) lastLayout).getTopEdge();
                     groups.add(kotlin.collections.CollectionsKt.mutableListOf(edges));
                  } else if (i == attrs.getChambers() - 1) {
                     OffsetPolygon[] edges = new OffsetPolygon[1];
                     Object lastLayout = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                     Intrinsics.checkNotNull(lastLayout);
                     edges[0] = ((ShapeLayout) lastLayout).getBottomEdge();
                     groups.add(kotlin.collections.CollectionsKt.mutableListOf(edges));
                  }

                  if (i > 0) {
                     // Each pair holds the previous chamber's bottom edge and this chamber's top
                     // edge, the two faces where consecutive chambers meet, so n chambers give n -
                     // 1 pairs.
                     pairs.add(new Pair(this.getCoverTypes().get(i - 1).getBottomEdge(), this.getCoverTypes().get(i).getTopEdge()));
                  }

                  // Patch p is appended to groups[p], so patches with the same index across all
                  // chambers end up in one group.
                  int patchCount = this.getCoverTypes().get(i).getOuterPatches().size();
                  if (patchCount > 0) {
                     int p = 0;

                     while (true) {
                        int nextP = p + 1;
                        ((List) groups.get(p)).add(this.getCoverTypes().get(i).getOuterPatches().get(p));
                        if (nextP >= patchCount) {
                           break;
                        }

                        p = nextP;
                     }
                  }

                  if (next >= chamberCount) {
                     break;
                  }

                  i = next;
               }
            }

            // After stacking, ports comes from the first chamber's top edge and rearPorts from the
            // last chamber's bottom edge.
            this.setPorts(this.getCoverTypes().get(0).getTopEdge().getSumAllLengths2());
            Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
            Intrinsics.checkNotNull(last);
            this.setRearPorts(((ShapeLayout) last).getBottomEdge().getSumAllLengths2());
         } else {
            // every chamber has its own outline, the chambers stand side by side
            groups.add(new ArrayList<>());
            // groups[0] gathers each chamber's bottom edge and groups[1] each top edge, in chamber
            // order, so groups[0].get(i) below is chamber i's bottom edge. ports and rearPorts are
            // not set on this path and stay empty.
            groups.add(new ArrayList<>());
            int chamberCount = attrs.getChambers();
            if (chamberCount > 0) {
               int i = 0;

               do {
                  int next = i + 1;
                  // Each chamber has its own outline from getChamberOutlines, indexed like the
                  // chambers; every per-point list below is sized to it.
                  List<Vector2D> row = (List) sizes.getChamberOutlines().get(i);
                  // Per-point defaults are false cover flags and material 0.0. They are
                  // overwritten only where this outline meets a point of the box outline.
                  List trues = ListExtKt.filledList(row.size(), UnsetSideUpCoverMapper.INSTANCE);
                  List falses = ListExtKt.filledList(row.size(), UnsetSideDownCoverMapper.INSTANCE);
                  List floats = ListExtKt.filledList(row.size(), UnsetSideCoverMapper.INSTANCE);
                  List zeros = ListExtKt.filledList(row.size(), ZeroMaterialMapper.INSTANCE);
                  int downCount = sizes.getDown().size();
                  if (downCount > 0) {
                     int j = 0;

                     while (true) {
                        int nextJ = j + 1;
                        int lastVertex = row.size() - 1;
                        // Only the inner indices 1 to size - 2 are compared, so the first and last
                        // points always keep the defaults. A 5-point outline checks k = 1, 2, 3,
                        // and an outline with fewer than 3 points checks none.
                        if (1 < lastVertex) {
                           int k = 1;

                           while (true) {
                              int nextK = k + 1;
                              // A point counts as shared when it equals box point j within the
                              // default tolerance; its cover flags and material are then copied
                              // from index j of the box lists.
                              if (Vector2D.equalsWithin$default((Vector2D) sizes.getDown().get(j), row.get(k), 0.0D, 2, null)) {
                                 if (k != 0) {
                                    trues.set(k, attrs.getUpCovers().get(j));
                                    falses.set(k, attrs.getDownCovers().get(j));
                                    floats.set(k, attrs.getCovers().get(j));
                                 }

                                 zeros.set(k, sizes.getMaterials().get(j));
                              }

                              if (nextK >= lastVertex) {
                                 break;
                              }

                              k = nextK;
                           }
                        }

                        if (nextJ >= downCount) {
                           break;
                        }

                        j = nextJ;
                     }
                  }

                  // Each side-by-side chamber spans offset 0 and the full extrude size, uses the
                  // box's up and down materials, and takes mount list i.
                  BoxChamberAttrs cAttrs = new BoxChamberAttrs(row, sizes.getCutSet(), 0.0D, sizes.getExtrudeSize(), zeros, sizes.getUpMaterial(), sizes.getDownMaterial(), floats, trues, falses, (List) attrs.getMounts().get(i), 4, null);
                  this.getCoverTypes().add(new ShapeLayout(i, cAttrs, this));
                  Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                  Intrinsics.checkNotNull(last);
                  Iterator<OffsetPolygon> segmentIterator = ((ShapeLayout) last).getSegments().iterator();

                  while (segmentIterator.hasNext()) {
                     // Segments of side-by-side chambers get only the port mount type; the walls
                     // between chambers are given more mount types below.
                     segmentIterator.next().setMountTypes(kotlin.collections.CollectionsKt.listOf(MountType.port));
                  }

                  List bottoms = (List) groups.get(0);
                  Object lastForBottom = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                  Intrinsics.checkNotNull(lastForBottom);
                  bottoms.add(((ShapeLayout) lastForBottom).getBottomEdge());
                  List tops = (List) groups.get(1);
                  Object lastForTop = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                  Intrinsics.checkNotNull(lastForTop);
                  tops.add(((ShapeLayout) lastForTop).getTopEdge());
                  i = next;
               } while (i < chamberCount);
            }

            // Second pass: each chamber is linked to the next through the edge their bottom edges
            // share, and the remaining outer patches are grouped by facing.
            int layoutCount = this.getCoverTypes().size();
            if (layoutCount > 0) {
               int i = 0;
               int previousPort = -1;

               while (true) {
                  int next = i + 1;
                  ShapeLayout item = this.getCoverTypes().get(i);
                  int port;
                  int nextPort = -1;
                  if (i < this.getCoverTypes().size() - 1) {
                     OffsetPolygon nextEdge = (OffsetPolygon) ((List) groups.get(0)).get(next);
                     OffsetPolygon curr = (OffsetPolygon) ((List) groups.get(0)).get(i);
                     // findSharedEdge must find a common edge between consecutive chambers' bottom
                     // edges, so getChamberOutlines has to list neighbours next to each other;
                     // otherwise the null check throws. port is the shared index on this chamber
                     // and nextPort the wrapped index on the next one.
                     Pair<Integer, Integer> shared = curr.findSharedEdge(nextEdge);
                     Intrinsics.checkNotNull(shared);
                     port = ((Number) shared.getFirst()).intValue();
                     nextPort = ListExtKt.wrapIndex(nextEdge.getVertices(), ((Number) shared.getSecond()).intValue());
                     // The neighbours at those indices are the two walls facing each other between
                     // the chambers; both get speaker, portBetween and brace and become one pair.
                     Object neighbor = curr.getNeighbors().get(port);
                     Intrinsics.checkNotNull(neighbor);
                     OffsetPolygon wall = (OffsetPolygon) neighbor;
                     Object nextNeighbor = nextEdge.getNeighbors().get(nextPort);
                     Intrinsics.checkNotNull(nextNeighbor);
                     OffsetPolygon nextWall = (OffsetPolygon) nextNeighbor;
                     MountType[] mounts = new MountType[3];
                     MountType speaker = mounts[0] = MountType.speaker;
                     MountType portBetween = mounts[1] = MountType.portBetween;
                     MountType brace = mounts[2] = MountType.brace;
                     wall.setMountTypes(kotlin.collections.CollectionsKt.listOf(mounts));
                     nextWall.setMountTypes(kotlin.collections.CollectionsKt.listOf(new MountType[]{speaker, portBetween, brace}));
                     pairs.add(new Pair(wall, nextWall));
                  } else {
                     // The last chamber has no next neighbour, so port is -1, which matches no
                     // patch index.
                     port = -1;
                  }

                  int patchCount = item.getOuterPatches().size();
                  if (patchCount > 0) {
                     int p = 0;

                     while (true) {
                        int nextP = p + 1;
                        // Outer patch p is treated as lying on edge p of the bottom edge, so
                        // patches at the edge shared with the next chamber (port) or the previous
                        // one (previousPort) are left out of the groups. E.g. a middle chamber
                        // with port 1 and previousPort 3 groups only patches 0 and 2 of four.
                        if (port != p && previousPort != p) {
                           Object last = kotlin.collections.CollectionsKt.lastOrNull(this.getCoverTypes());
                           Intrinsics.checkNotNull(last);
                           QuadPatch patch = (QuadPatch) item.getOuterPatches().get(p);
                           Iterator groupIterator = groups.iterator();
                           int groupIndex = 0;

                           // index of the first group whose faces point the same way as the patch
                           while (true) {
                              if (!groupIterator.hasNext()) {
                                 groupIndex = -1;
                                 break;
                              }

                              if (Intrinsics.areEqual(((OffsetPolygon) ((List) groupIterator.next()).get(0)).getFacing(), patch.getFacing())) {
                                 break;
                              }

                              groupIndex++;
                           }

                           if (groupIndex != -1) {
                              // Only the first group with the same facing is tried. The patch
                              // joins it when that group's last element shares an edge with the
                              // patch; otherwise, as when no group matches, it starts a new group,
                              // even if a later group with the same facing would fit.
                              OffsetPolygon lastInGroup = (OffsetPolygon) kotlin.collections.CollectionsKt.lastOrNull((List) groups.get(groupIndex));
                              if ((lastInGroup == null ? null : lastInGroup.findSharedEdge(patch)) != null) {
                                 ((List) groups.get(groupIndex)).add(patch);
                              } else {
                                 groups.add(kotlin.collections.CollectionsKt.mutableListOf(new OffsetPolygon[]{patch}));
                              }
                           } else {
                              groups.add(kotlin.collections.CollectionsKt.mutableListOf(new OffsetPolygon[]{patch}));
                           }
                        }

                        if (nextP >= patchCount) {
                           break;
                        }

                        p = nextP;
                     }
                  }

                  if (next >= layoutCount) {
                     break;
                  }

                  i = next;
                  // The next chamber skips the patch at the index it shares with this one.
                  previousPort = nextPort;
               }
            }
         }

         List<Shape> hosters = this.getHosters();
         // After either multi-chamber path, each pair becomes a MergedFace numbered from
         // hosterIndex in pair order, with the pair's second face passed before its first; e.g.
         // hosterIndex 6 with three pairs gives ids 6, 7 and 8.
         Collection faces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
         Iterator pairIterator = pairs.iterator();
         int index = 0;

         while (pairIterator.hasNext()) {
            Object item = pairIterator.next();
            int nextIndex = index + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE.
            if (index < 0) {
               kotlin.collections.CollectionsKt.throwIndexOverflow();
            }

            Pair pair = (Pair) item;
            faces.add(new MergedFace(hosterIndex + index, (OffsetPolygon) pair.getSecond(), (OffsetPolygon) pair.getFirst()));
            index = nextIndex;
         }

         hosters.addAll(faces);
         List<Shape> groupHosters = this.getHosters();
         // Each group, including any that stayed empty, becomes one ChainSet hoster, added after
         // all the MergedFace hosters.
         Collection chains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
         for (List group : (List<List>) groups) {
            chains.add(new ChainSet(null, group, 1, null));
         }
         groupHosters.addAll(chains);
      }

      // Runs over lengths and uses the same i for volumes and coverTypes, so lengths must not have
      // more entries than there are chambers. E.g. a length of 40 with a getSumAllLengths of 3.5
      // gives a volume of 36.5.
      int chamberVolumes = this.lengths.size();
      if (chamberVolumes > 0) {
         int i = 0;

         while (true) {
            int next = i + 1;
            this.getVolumes().set(i, ((Number) this.lengths.get(i)).doubleValue() - this.getCoverTypes().get(i).getSumAllLengths());
            // A chamber whose remainder is below the default tolerance, zero or negative included,
            // stops construction with ChamberVolumeLessThanDisp.
            if (((Number) this.getVolumes().get(i)).doubleValue() < ToleranceKt.getDefaultEpsilon()) {
               throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ChamberVolumeLessThanDisp);
            }

            if (next >= chamberVolumes) {
               break;
            }

            i = next;
         }
      }

      // Outline area times extrude size, divided by 1E06: an area of 200000 with an extrude size
      // of 300 gives 60.
      this.setVolume(Vector2D.helper.area(this.getPositions()) * sizes.getExtrudeSize() / 1E06);
      // Equals the sum of volumes when lengths and coverTypes have the same size.
      this.setFreeVolume(this.sumLengths() - this.sumVolumes());
      // Reads getVolume, so it must run after setVolume above.
      this.setFreeLength(this.getVolume() - this.sumLengths());
   }

   @Override
   public List<Shape> getHosters() {
      return this.components;
   }

   @Override
   public List<Double> getMatWidths() {
      // Each chamber's getMatWidth in coverTypes order, computed once on first read.
      return (List) this.areas.getValue();
   }

   @Override
   public List<ShapeLayout> getCoverTypes() {
      return this.coverTypes;
   }

   @Override
   public int getCount() {
      // Pre-increments, so each call returns a number one above the previous one, starting at the
      // constructor's seed plus one.
      return ++this.counter;
   }

   @Override
   public List<Double> getSideWidths() {
      return (List) this.widths.getValue();
   }

   @Override
   public List<Vector3D> getSurfaces() {
      // Returns rearPorts, taken from the last chamber's bottom edge; it is empty for side-by-side
      // chambers.
      return this.rearPorts;
   }

   @Override
   public double getFreeVolume() {
      return this.freeVolume;
   }

   @Override
   public double getFreeLength() {
      return this.freeLength;
   }

   @Override
   public List<Vector3D> getFoundationDown() {
      // Returns ports, taken from the first chamber's top edge; it is empty for side-by-side
      // chambers.
      return this.ports;
   }

   @Override
   public List<Double> getExtrudeSizes() {
      return (List) this.depths.getValue();
   }

   @Override
   public List<Double> getVolumes() {
      return this.volumes;
   }

   @Override
   public List<Double> getOffsets() {
      // Each chamber's getOffset, computed once on first read.
      return (List) this.surfaces.getValue();
   }

   @Override
   public double getVolume() {
      return this.volume;
   }

   @Override
   public Vector2D getDimensions() {
      return this.dimensions;
   }

   @Override
   public Shape getHosterByName(String uuid) {
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      // First pass: each hoster's own name, then its direct children's names, returning the first
      // match in hoster order.
      int size = this.getHosters().size();
      if (size > 0) {
         int i = 0;

         while (true) {
            int next = i + 1;
            if (Intrinsics.areEqual(this.getHosters().get(i).getName(), uuid)) {
               return this.getHosters().get(i);
            }

            for (Shape child : this.getHosters().get(i).getChildren()) {
               if (Intrinsics.areEqual(child.getName(), uuid)) {
                  return child;
               }
            }

            if (next >= size) {
               break;
            }

            i = next;
         }
      }

      // Second pass, reached only if the first finds nothing: the segments of each hoster vertex
      // point that is Routable, with other vertex points skipped. It returns null when nothing
      // matches, including when there are no hosters.
      int hosterCount = this.getHosters().size();
      if (hosterCount > 0) {
         int i = 0;

         while (true) {
            int next = i + 1;
            int vertexCount = this.getHosters().get(i).getVertexPoints().size();
            if (vertexCount > 0) {
               int j = 0;

               while (true) {
                  int nextJ = j + 1;
                  Object item = this.getHosters().get(i).getVertexPoints().get(j);
                  Routable routable;
                  if (item instanceof Routable) {
                     routable = (Routable) item;
                  } else {
                     routable = null;
                  }

                  if (routable != null) {
                     int segmentCount = routable.getSegments().size();
                     if (segmentCount > 0) {
                        int k = 0;

                        while (true) {
                           int nextK = k + 1;
                           if (Intrinsics.areEqual(((Shape) routable.getSegments().get(k)).getName(), uuid)) {
                              return (Shape) routable.getSegments().get(k);
                           }

                           if (nextK >= segmentCount) {
                              break;
                           }

                           k = nextK;
                        }
                     }
                  }

                  if (nextJ >= vertexCount) {
                     break;
                  }

                  j = nextJ;
               }
            }

            if (next >= hosterCount) {
               return null;
            }

            i = next;
         }
      }

      return null;
   }

   @Override
   public double getExtrudeSize() {
      return this.depth;
   }

   /**
    * The box size across the outline, along the extrusion: the same value as getExtrudeSize.
    */
   @Override
   public double getHeight() {
      return this.depth;
   }

   /**
    * The middle of the outline's extent, e.g. (155, 110) for min (10, 20) and max (300, 200).
    */
   @Override
   public Vector2D getCenter() {
      Vector2D minPoint = PolylineKt.minPoint(this.getPositions(), null, 1, null);
      return (minPoint == null ? new Vector2D(0.0D, 0.0D, 3, null) : minPoint).plus(this.getDimensions().times(0.5D));
   }

   @Override
   public double getUpMatWidth() {
      return this.sizes.getUpMaterial();
   }

   @Override
   public double getDownMatWidth() {
      return this.sizes.getDownMaterial();
   }

   @Override
   public List<Double> getPerimeterMatWidths() {
      return this.sizes.getMaterials();
   }

   public List<Vector2D> getPositions() {
      return this.positions;
   }

   /**
    * Sum of getSumAllLengths over all chambers, or 0 when there are none.
    */
   public final double sumVolumes() {
      Iterator<ShapeLayout> iterator = this.getCoverTypes().iterator();
      double sum = 0.0D;

      while (iterator.hasNext()) {
         sum += iterator.next().getSumAllLengths();
      }

      return sum;
   }

   /**
    * Sum of the lengths list, or 0 for an empty list.
    */
   public final double sumLengths() {
      Iterator<Double> iterator = this.lengths.iterator();
      double sum = 0.0D;

      while (iterator.hasNext()) {
         sum += ((Number) iterator.next()).doubleValue();
      }

      return sum;
   }

   public final List<Double> getLengths() {
      return this.lengths;
   }

   public void setVolume(double volume) {
      this.volume = volume;
   }

   public void setRearPorts(List<Vector3D> rearPorts) {
      Intrinsics.checkNotNullParameter(rearPorts, "<set-?>");
      this.rearPorts = rearPorts;
   }

   public void setPorts(List<Vector3D> ports) {
      Intrinsics.checkNotNullParameter(ports, "<set-?>");
      this.ports = ports;
   }

   public void setFreeLength(double x) {
      this.freeLength = x;
   }

   public void setFreeVolume(double x) {
      this.freeVolume = x;
   }
}

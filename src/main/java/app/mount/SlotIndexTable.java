/*
 * Holds a constant map from placement side to a numeric slot. MountLoader uses that slot as the
 * face id of a mounted driver. The map is built once in the static initializer and returned as the
 * same instance on every call.
 */
package app.mount;

import app.graph.types.Placement;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class SlotIndexTable {
   private static final Map<Placement, Integer> slotByFacing;

   public static final Map getSlotByFacing() {
      return slotByFacing;
   }

   static {
      // Left and divider share slot 4, so a face id alone cannot tell them apart. Placements
      // without an entry, such as divider1, return null from get.
      slotByFacing = MapsKt.mapOf(new Pair[]{TuplesKt.to(Placement.front, Integer.valueOf(3)), TuplesKt.to(Placement.up, Integer.valueOf(2)), TuplesKt.to(Placement.rear, Integer.valueOf(1)), TuplesKt.to(Placement.down, Integer.valueOf(0)), TuplesKt.to(Placement.left, Integer.valueOf(4)), TuplesKt.to(Placement.right, Integer.valueOf(5)), TuplesKt.to(Placement.divider, Integer.valueOf(4))});
   }
}

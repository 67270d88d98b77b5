package app.mount;

import app.graph.types.Placement;

import java.util.Map;

import kotlin.c0.g0;
import kotlin.q;
import kotlin.w;

/**
 * Face ids by placement. Left and divider share 4, and divider1 has no entry.
 */
public final class SlotIndexTable {
   private static final Map<Placement, Integer> slotByFacing;

   public static final Map getSlotByFacing() {
      return slotByFacing;
   }

   static {
      slotByFacing = g0.k(new q[]{w.a(Placement.front, Integer.valueOf(3)), w.a(Placement.up, Integer.valueOf(2)), w.a(Placement.rear, Integer.valueOf(1)), w.a(Placement.down, Integer.valueOf(0)), w.a(Placement.left, Integer.valueOf(4)), w.a(Placement.right, Integer.valueOf(5)), w.a(Placement.divider, Integer.valueOf(4))});
   }
}

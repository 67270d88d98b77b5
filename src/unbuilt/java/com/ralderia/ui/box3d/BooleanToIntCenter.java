package com.ralderia.ui.box3d;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Converts the center flag back to the setting.
 */
final class BooleanToIntCenter extends l<Integer> implements kotlin.h0.c.l<Boolean, Integer> {
   public static final BooleanToIntCenter INSTANCE = new BooleanToIntCenter();

   BooleanToIntCenter() {
      super(1);
   }

   @Override
   public final Integer a(Boolean it) {
      k.f(it, "it");
      // Produces only 0 or 1, matching the values cycleSlip2Center produces.
      return it ? 1 : 0;
   }
}

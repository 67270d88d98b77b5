package com.ralderia.ui.box3d;

import kotlin.h0.d.l;

/**
 * Converts the objects setting to a flag.
 */
final class IntToBooleanObjects extends l<Boolean> implements kotlin.h0.c.l<Integer, Boolean> {
   public static final IntToBooleanObjects INSTANCE = new IntToBooleanObjects();

   IntToBooleanObjects() {
      super(1);
   }

   @Override
   public final Boolean a(Integer it) {
      // Null and any value other than 1, such as 2, read as false.
      return it != null && it == 1;
   }
}

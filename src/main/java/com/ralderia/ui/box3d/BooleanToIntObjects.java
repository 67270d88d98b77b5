/*
 * Maps the slip2Objects switch's boolean back to the settings integer in Box3DViewModel's two-way
 * binding: true gives 1, false gives 0, and null throws.
 */
package com.ralderia.ui.box3d;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BooleanToIntObjects extends Lambda<Integer> implements kotlin.jvm.functions.Function1<Boolean, Integer> {
   public static final BooleanToIntObjects INSTANCE = new BooleanToIntObjects();

   BooleanToIntObjects() {
      super(1);
   }

   @Override
   public final Integer invoke(Boolean it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      return it ? 1 : 0;
   }
}

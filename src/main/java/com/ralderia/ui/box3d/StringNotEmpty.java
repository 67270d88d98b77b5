/*
 * Derives Box3DViewModel's hasText from the wrapper's toast string: any non-empty text gives true,
 * an empty string gives false, and null throws.
 */
package com.ralderia.ui.box3d;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StringNotEmpty extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<String, Boolean> {
   public static final StringNotEmpty INSTANCE = new StringNotEmpty();

   StringNotEmpty() {
      super(1);
   }

   @Override
   public final Boolean invoke(String it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      return it.length() > 0;
   }
}

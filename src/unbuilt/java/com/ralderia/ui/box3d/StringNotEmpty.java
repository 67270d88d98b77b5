package com.ralderia.ui.box3d;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Derives hasText from the toast text.
 */
final class StringNotEmpty extends l<Boolean> implements kotlin.h0.c.l<String, Boolean> {
   public static final StringNotEmpty INSTANCE = new StringNotEmpty();

   StringNotEmpty() {
      super(1);
   }

   @Override
   public final Boolean a(String it) {
      k.f(it, "it");
      // Any character counts, so a single space " " yields true.
      return it.length() > 0;
   }
}

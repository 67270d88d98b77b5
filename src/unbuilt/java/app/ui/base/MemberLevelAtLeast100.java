package app.ui.base;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

final class MemberLevelAtLeast100 extends l<Boolean> implements kotlin.h0.c.l<Integer, Boolean> {
   public static final MemberLevelAtLeast100 INSTANCE = new MemberLevelAtLeast100();

   @Override
   public final Boolean a(Integer level) {
      k.f(level, "it");
      // Both 100 and 1000 map to true. A level of 99 maps to false.
      return level.intValue() >= 100;
   }

   MemberLevelAtLeast100() {
      super(1);
   }
}

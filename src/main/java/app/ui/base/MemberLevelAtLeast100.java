/*
 * Predicate used by startObservers to turn the tier stream into paidMember: true when the level is
 * 100 or more.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MemberLevelAtLeast100 extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Integer, Boolean> {
   public static final MemberLevelAtLeast100 INSTANCE = new MemberLevelAtLeast100();

   @Override
   public final Boolean invoke(Integer level) {
      // A null level throws here rather than giving false.
      Intrinsics.checkNotNullExpressionValue(level, "it");
      return level.intValue() >= 100;
   }

   MemberLevelAtLeast100() {
      super(1);
   }
}

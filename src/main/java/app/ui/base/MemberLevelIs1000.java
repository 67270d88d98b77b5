/*
 * Predicate behind vipMember: true only for a level of exactly 1000, and false for null or any
 * other value.
 */
package app.ui.base;

import kotlin.jvm.internal.Lambda;

final class MemberLevelIs1000 extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Integer, Boolean> {
   public static final MemberLevelIs1000 INSTANCE = new MemberLevelIs1000();

   @Override
   public final Boolean invoke(Integer level) {
      return level != null && level.intValue() == 1000;
   }

   MemberLevelIs1000() {
      super(1);
   }
}

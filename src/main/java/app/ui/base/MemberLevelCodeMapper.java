/*
 * Mapper used by startObservers for memberLevel: a level of 1000 or 1 gives -1, and null or any
 * other value gives 0.
 */
package app.ui.base;

import kotlin.jvm.internal.Lambda;

final class MemberLevelCodeMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<Integer, Integer> {
   public static final MemberLevelCodeMapper INSTANCE = new MemberLevelCodeMapper();

   @Override
   public final Integer invoke(Integer level) {
      return level != null && level == 1000?-1:(level != null && level == 1?-1:0);
   }

   MemberLevelCodeMapper() {
      super(1);
   }
}

/*
 * Ignores its integer argument and always returns false; it gives a side-by-side chamber's
 * down-cover flags their default before matching outline points overwrite some of them.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnsetSideDownCoverMapper extends Lambda implements Function1 {
   public static final UnsetSideDownCoverMapper INSTANCE = new UnsetSideDownCoverMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Boolean map(int it) {
      return Boolean.FALSE;
   }

   UnsetSideDownCoverMapper() {
      super(1);
   }
}

/*
 * Ignores its integer argument and always returns false; it gives a side-by-side chamber's
 * up-cover flags their default before matching outline points overwrite some of them.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnsetSideUpCoverMapper extends Lambda implements Function1 {
   public static final UnsetSideUpCoverMapper INSTANCE = new UnsetSideUpCoverMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Boolean map(int it) {
      return Boolean.FALSE;
   }

   UnsetSideUpCoverMapper() {
      super(1);
   }
}

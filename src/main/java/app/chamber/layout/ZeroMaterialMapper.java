/*
 * Ignores its integer argument and always returns 0.0; it gives a side-by-side chamber's per-point
 * materials their default before matching outline points copy theirs in.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroMaterialMapper extends Lambda implements Function1 {
   public static final ZeroMaterialMapper INSTANCE = new ZeroMaterialMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Double map(int it) {
      return 0.0D;
   }

   ZeroMaterialMapper() {
      super(1);
   }
}

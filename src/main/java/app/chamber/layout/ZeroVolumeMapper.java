/*
 * Ignores its integer argument and always returns 0.0; SpeakerEnclosure fills its per-chamber
 * volumes with it, one entry per chamber, before computing each one.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ZeroVolumeMapper extends Lambda implements Function1 {
   public static final ZeroVolumeMapper INSTANCE = new ZeroVolumeMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Double map(int it) {
      return 0.0D;
   }

   ZeroVolumeMapper() {
      super(1);
   }
}

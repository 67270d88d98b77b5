/*
 * Ignores its integer argument and always returns false; SpeakerEnclosure fills a side-by-side
 * chamber's cover flags with it before copying flags from matching outline points.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnsetSideCoverMapper extends Lambda implements Function1 {
   public static final UnsetSideCoverMapper INSTANCE = new UnsetSideCoverMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Boolean map(int it) {
      return Boolean.FALSE;
   }

   UnsetSideCoverMapper() {
      super(1);
   }
}

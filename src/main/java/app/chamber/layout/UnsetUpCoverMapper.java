/*
 * Ignores its integer argument and always returns false; SpeakerEnclosure uses it to fill the
 * up-cover flags for each stacked chamber except the first.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnsetUpCoverMapper extends Lambda implements Function1 {
   public static final UnsetUpCoverMapper INSTANCE = new UnsetUpCoverMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Boolean map(int it) {
      return Boolean.FALSE;
   }

   UnsetUpCoverMapper() {
      super(1);
   }
}

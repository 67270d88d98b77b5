/*
 * Ignores its integer argument and always returns false; SpeakerEnclosure uses it to fill the
 * down-cover flags for each stacked chamber except the last.
 */
package app.chamber.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnsetDownCoverMapper extends Lambda implements Function1 {
   public static final UnsetDownCoverMapper INSTANCE = new UnsetDownCoverMapper();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final Boolean map(int it) {
      return Boolean.FALSE;
   }

   UnsetDownCoverMapper() {
      super(1);
   }
}

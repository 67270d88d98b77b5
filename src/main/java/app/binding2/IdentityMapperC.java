/*
 * Singleton one-argument function returning its argument unchanged; bind2WayIdentity passes it as
 * bind2WayMapped's mapTo.
 */
package app.binding2;

import kotlin.jvm.internal.Lambda;

final class IdentityMapperC extends Lambda implements kotlin.jvm.functions.Function1 {
   public static final IdentityMapperC INSTANCE = new IdentityMapperC();

   IdentityMapperC() {
      super(1);
   }

   @Override
   public final Object invoke(Object it) {
      return it;
   }
}

/*
 * Singleton one-argument function returning its argument unchanged; bind2WayIdentity passes it as
 * bind2WayMapped's mapFrom.
 */
package app.binding2;

import kotlin.jvm.internal.Lambda;

final class IdentityMapperB extends Lambda implements kotlin.jvm.functions.Function1 {
   public static final IdentityMapperB INSTANCE = new IdentityMapperB();

   IdentityMapperB() {
      super(1);
   }

   @Override
   public final Object invoke(Object it) {
      return it;
   }
}

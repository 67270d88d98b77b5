package app.binding2;

import kotlin.h0.d.l;

/**
 * Returns its argument unchanged; bindIdentity uses it as map.
 */
final class IdentityMapperA extends l implements kotlin.h0.c.l {
   public static final IdentityMapperA INSTANCE = new IdentityMapperA();

   IdentityMapperA() {
      super(1);
   }

   @Override
   public final Object a(Object it) {
      return it;
   }
}

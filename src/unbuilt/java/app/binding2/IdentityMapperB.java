package app.binding2;

import kotlin.h0.d.l;

/**
 * Returns its argument unchanged; bind2WayIdentity uses it as mapFrom.
 */
final class IdentityMapperB extends l implements kotlin.h0.c.l {
   public static final IdentityMapperB INSTANCE = new IdentityMapperB();

   IdentityMapperB() {
      super(1);
   }

   @Override
   public final Object a(Object it) {
      return it;
   }
}

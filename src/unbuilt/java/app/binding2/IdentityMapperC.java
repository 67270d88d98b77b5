package app.binding2;

import kotlin.h0.d.l;

/**
 * Returns its argument unchanged; bind2WayIdentity uses it as mapTo.
 */
final class IdentityMapperC extends l implements kotlin.h0.c.l {
   public static final IdentityMapperC INSTANCE = new IdentityMapperC();

   IdentityMapperC() {
      super(1);
   }

   @Override
   public final Object a(Object it) {
      return it;
   }
}

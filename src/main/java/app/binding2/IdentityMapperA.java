/*
 * Singleton one-argument function that returns its argument unchanged; BinderDefaults.bind passes
 * it to bindT.
 */
package app.binding2;

import kotlin.jvm.internal.Lambda;

final class IdentityMapperA extends Lambda implements kotlin.jvm.functions.Function1 {
   public static final IdentityMapperA INSTANCE = new IdentityMapperA();

   IdentityMapperA() {
      super(1);
   }

   @Override
   public final Object invoke(Object it) {
      return it;
   }
}

/*
 * Turns the settings' slip2Center integer into the switch state: only 1 is true, so 0, 2 or null
 * give false.
 */
package com.ralderia.ui.box3d;

import kotlin.jvm.internal.Lambda;

final class IntToBooleanCenter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Integer, Boolean> {
   public static final IntToBooleanCenter INSTANCE = new IntToBooleanCenter();

   IntToBooleanCenter() {
      super(1);
   }

   @Override
   public final Boolean invoke(Integer it) {
      return it != null && it == 1;
   }
}

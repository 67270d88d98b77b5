/*
 * Gives false only for the value 0, and true for any other value and for null. It drives isPowered
 * from the speaker's Pe.
 */
package com.ralderia.ui.main.design;

import kotlin.jvm.internal.Lambda;

final class IsNonZeroMapper extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Integer, Boolean> {
  public static final IsNonZeroMapper INSTANCE = new IsNonZeroMapper();

  @Override
  public final Boolean invoke(Integer it) {
    return it == null || it.longValue() != 0L;
  }

  IsNonZeroMapper() {
    super(1);
  }
}

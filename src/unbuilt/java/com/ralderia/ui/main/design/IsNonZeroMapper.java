package com.ralderia.ui.main.design;

import kotlin.h0.d.l;

/**
 * A null value counts as non-zero; only an explicit 0 gives false.
 */
final class IsNonZeroMapper extends l<Boolean> implements kotlin.h0.c.l<Long, Boolean> {
  public static final IsNonZeroMapper INSTANCE = new IsNonZeroMapper();

  @Override
  public final Boolean a(Long it) {
    return it == null || it.longValue() != 0L;
  }

  IsNonZeroMapper() {
    super(1);
  }
}

package com.ralderia.ui.main.design;

import app.speaker.types.GroupingMode;

import kotlin.h0.d.l;

/**
 * Stores a grouping mode as its integer code; IntToAllParallelMapper reverses it.
 */
final class AllParallelToIntMapper extends l<Integer> implements kotlin.h0.c.l<GroupingMode, Integer> {
  public static final AllParallelToIntMapper INSTANCE = new AllParallelToIntMapper();

  @Override
  public final Integer a(GroupingMode it) {
    return it.get();
  }

  AllParallelToIntMapper() {
    super(1);
  }
}

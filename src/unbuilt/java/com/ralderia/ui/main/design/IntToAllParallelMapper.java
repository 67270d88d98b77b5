package com.ralderia.ui.main.design;

import app.speaker.types.GroupingMode;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a GroupingMode through fromValue; inverse of
 * AllParallelToIntMapper.
 */
final class IntToAllParallelMapper extends l<GroupingMode> implements kotlin.h0.c.l<Integer, GroupingMode> {
  public static final IntToAllParallelMapper INSTANCE = new IntToAllParallelMapper();

  @Override
  public final GroupingMode a(Integer it) {
    GroupingMode.Companion companion = GroupingMode.companion;
    return companion.fromValue(it.intValue());
  }

  IntToAllParallelMapper() {
    super(1);
  }
}

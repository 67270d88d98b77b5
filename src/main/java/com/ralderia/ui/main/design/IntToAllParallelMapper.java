/*
 * Looks up the GroupingMode for an integer through GroupingMode.companion.fromValue, reversing
 * AllParallelToIntMapper for allParallelIndex. The Integer is unboxed first, so a null input
 * throws.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.GroupingMode;

import kotlin.jvm.internal.Lambda;

final class IntToAllParallelMapper extends Lambda<GroupingMode> implements kotlin.jvm.functions.Function1<Integer, GroupingMode> {
  public static final IntToAllParallelMapper INSTANCE = new IntToAllParallelMapper();

  @Override
  public final GroupingMode invoke(Integer it) {
    GroupingMode.Companion companion = GroupingMode.companion;
    return companion.fromValue(it.intValue());
  }

  IntToAllParallelMapper() {
    super(1);
  }
}

/*
 * Turns a GroupingMode into its integer through get(), so BoxDesignViewModel can keep the speaker
 * connection in allParallelIndex. IntToAllParallelMapper maps the integer back.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.GroupingMode;

import kotlin.jvm.internal.Lambda;

final class AllParallelToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<GroupingMode, Integer> {
  public static final AllParallelToIntMapper INSTANCE = new AllParallelToIntMapper();

  @Override
  public final Integer invoke(GroupingMode it) {
    return it.get();
  }

  AllParallelToIntMapper() {
    super(1);
  }
}

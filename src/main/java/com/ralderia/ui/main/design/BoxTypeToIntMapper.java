/*
 * Turns a DetailLevel into its integer through get(), for BoxDesignViewModel's boxType LiveData.
 * IntToBoxTypeMapper maps the integer back to the level.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.DetailLevel;

import kotlin.jvm.internal.Lambda;

final class BoxTypeToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<DetailLevel, Integer> {
  public static final BoxTypeToIntMapper INSTANCE = new BoxTypeToIntMapper();

  @Override
  public final Integer invoke(DetailLevel it) {
    return it.get();
  }

  BoxTypeToIntMapper() {
    super(1);
  }
}

package com.ralderia.ui.main.design;

import app.speaker.types.DetailLevel;

import kotlin.h0.d.l;

/**
 * Stores a detail level as its integer code; IntToBoxTypeMapper reverses it.
 */
final class BoxTypeToIntMapper extends l<Integer> implements kotlin.h0.c.l<DetailLevel, Integer> {
  public static final BoxTypeToIntMapper INSTANCE = new BoxTypeToIntMapper();

  @Override
  public final Integer a(DetailLevel it) {
    return it.get();
  }

  BoxTypeToIntMapper() {
    super(1);
  }
}

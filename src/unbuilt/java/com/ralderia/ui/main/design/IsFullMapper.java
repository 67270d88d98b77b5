package com.ralderia.ui.main.design;

import app.speaker.types.DetailLevel;

import kotlin.h0.d.l;

/**
 * True only for DetailLevel.Full; every other detail level maps to false.
 */
final class IsFullMapper extends l<Boolean> implements kotlin.h0.c.l<DetailLevel, Boolean> {
  public static final IsFullMapper INSTANCE = new IsFullMapper();

  @Override
  public final Boolean a(DetailLevel it) {
    return it == DetailLevel.Full;
  }

  IsFullMapper() {
    super(1);
  }
}

package com.ralderia.ui.main.design;

import app.speaker.types.DetailLevel;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a DetailLevel through fromValue; inverse of BoxTypeToIntMapper.
 */
final class IntToBoxTypeMapper extends l<DetailLevel> implements kotlin.h0.c.l<Integer, DetailLevel> {
  public static final IntToBoxTypeMapper INSTANCE = new IntToBoxTypeMapper();

  @Override
  public final DetailLevel a(Integer it) {
    DetailLevel.Companion companion = DetailLevel.companion;
    return companion.fromValue(it.intValue());
  }

  IntToBoxTypeMapper() {
    super(1);
  }
}

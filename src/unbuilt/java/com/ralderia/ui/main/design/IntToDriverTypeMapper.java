package com.ralderia.ui.main.design;

import app.speaker.types.ComplexityLevel;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a ComplexityLevel through fromValue; inverse of
 * DriverTypeToIntMapper.
 */
final class IntToDriverTypeMapper extends l<ComplexityLevel> implements kotlin.h0.c.l<Integer, ComplexityLevel> {
  public static final IntToDriverTypeMapper INSTANCE = new IntToDriverTypeMapper();

  @Override
  public final ComplexityLevel a(Integer it) {
    ComplexityLevel.Companion companion = ComplexityLevel.companion;
    return companion.fromValue(it.intValue());
  }

  IntToDriverTypeMapper() {
    super(1);
  }
}

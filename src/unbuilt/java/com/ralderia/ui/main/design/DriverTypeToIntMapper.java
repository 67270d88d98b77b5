package com.ralderia.ui.main.design;

import app.speaker.types.ComplexityLevel;

import kotlin.h0.d.l;

/**
 * Stores a complexity level as its integer code; IntToDriverTypeMapper reverses it.
 */
final class DriverTypeToIntMapper extends l<Integer> implements kotlin.h0.c.l<ComplexityLevel, Integer> {
  public static final DriverTypeToIntMapper INSTANCE = new DriverTypeToIntMapper();

  @Override
  public final Integer a(ComplexityLevel it) {
    return it.get();
  }

  DriverTypeToIntMapper() {
    super(1);
  }
}

package com.ralderia.ui.main.design;

import app.speaker.types.ComplexityLevel;

import kotlin.h0.d.l;

/**
 * True only for ComplexityLevel.Complex; every other complexity level yields false.
 */
final class IsComplexMapper extends l<Boolean> implements kotlin.h0.c.l<ComplexityLevel, Boolean> {
  public static final IsComplexMapper INSTANCE = new IsComplexMapper();

  @Override
  public final Boolean a(ComplexityLevel it) {
    return it == ComplexityLevel.Complex;
  }

  IsComplexMapper() {
    super(1);
  }
}

/*
 * Gives true only for ComplexityLevel.Complex. BoxDesignViewModel uses it to derive isClosedBox
 * from the speaker's computation model.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.ComplexityLevel;

import kotlin.jvm.internal.Lambda;

final class IsComplexMapper extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<ComplexityLevel, Boolean> {
  public static final IsComplexMapper INSTANCE = new IsComplexMapper();

  @Override
  public final Boolean invoke(ComplexityLevel it) {
    return it == ComplexityLevel.Complex;
  }

  IsComplexMapper() {
    super(1);
  }
}

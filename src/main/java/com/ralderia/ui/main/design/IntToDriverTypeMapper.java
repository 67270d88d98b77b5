/*
 * Looks up the ComplexityLevel for an integer through ComplexityLevel.companion.fromValue,
 * reversing DriverTypeToIntMapper for driverType. The Integer is unboxed first, so a null input
 * throws.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.ComplexityLevel;

import kotlin.jvm.internal.Lambda;

final class IntToDriverTypeMapper extends Lambda<ComplexityLevel> implements kotlin.jvm.functions.Function1<Integer, ComplexityLevel> {
  public static final IntToDriverTypeMapper INSTANCE = new IntToDriverTypeMapper();

  @Override
  public final ComplexityLevel invoke(Integer it) {
    ComplexityLevel.Companion companion = ComplexityLevel.companion;
    return companion.fromValue(it.intValue());
  }

  IntToDriverTypeMapper() {
    super(1);
  }
}

/*
 * Turns a ComplexityLevel into its integer through get(), for BoxDesignViewModel's driverType
 * LiveData. IntToDriverTypeMapper performs the reverse lookup on it.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.ComplexityLevel;

import kotlin.jvm.internal.Lambda;

final class DriverTypeToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<ComplexityLevel, Integer> {
  public static final DriverTypeToIntMapper INSTANCE = new DriverTypeToIntMapper();

  @Override
  public final Integer invoke(ComplexityLevel it) {
    return it.get();
  }

  DriverTypeToIntMapper() {
    super(1);
  }
}

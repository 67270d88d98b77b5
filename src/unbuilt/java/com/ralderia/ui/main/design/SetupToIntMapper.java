package com.ralderia.ui.main.design;

import app.graph.types.DriveType;

import kotlin.h0.d.l;

/**
 * Stores a drive type as its integer code; IntToSetupMapper reverses it.
 */
final class SetupToIntMapper extends l<Integer> implements kotlin.h0.c.l<DriveType, Integer> {
  public static final SetupToIntMapper INSTANCE = new SetupToIntMapper();

  @Override
  public final Integer a(DriveType it) {
    return it.get();
  }

  SetupToIntMapper() {
    super(1);
  }
}

package com.ralderia.ui.main.design;

import app.graph.types.DriveType;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a DriveType through fromCode; inverse of SetupToIntMapper.
 */
final class IntToSetupMapper extends l<DriveType> implements kotlin.h0.c.l<Integer, DriveType> {
  public static final IntToSetupMapper INSTANCE = new IntToSetupMapper();

  @Override
  public final DriveType a(Integer it) {
    DriveType.Lookup lookup = DriveType.companion;
    return lookup.fromCode(it.intValue());
  }

  IntToSetupMapper() {
    super(1);
  }
}

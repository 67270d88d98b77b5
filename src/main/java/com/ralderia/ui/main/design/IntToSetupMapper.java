/*
 * Looks up the DriveType for an integer through DriveType.Companion.fromCode, reversing
 * SetupToIntMapper for setupType. The Integer is unboxed, so a null input throws.
 */
package com.ralderia.ui.main.design;

import app.graph.types.DriveType;

import kotlin.jvm.internal.Lambda;

final class IntToSetupMapper extends Lambda<DriveType> implements kotlin.jvm.functions.Function1<Integer, DriveType> {
  public static final IntToSetupMapper INSTANCE = new IntToSetupMapper();

  @Override
  public final DriveType invoke(Integer it) {
    DriveType.Lookup lookup = DriveType.Companion;
    return lookup.fromCode(it.intValue());
  }

  IntToSetupMapper() {
    super(1);
  }
}

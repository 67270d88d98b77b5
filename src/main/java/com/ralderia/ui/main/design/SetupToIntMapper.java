/*
 * Turns a DriveType into its integer through get(), for BoxDesignViewModel's setupType LiveData.
 * IntToSetupMapper reverses it.
 */
package com.ralderia.ui.main.design;

import app.graph.types.DriveType;

import kotlin.jvm.internal.Lambda;

final class SetupToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<DriveType, Integer> {
  public static final SetupToIntMapper INSTANCE = new SetupToIntMapper();

  @Override
  public final Integer invoke(DriveType it) {
    return it.get();
  }

  SetupToIntMapper() {
    super(1);
  }
}

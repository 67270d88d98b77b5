package com.ralderia.ui.main.design;

import app.core.model.speaker.layout.ChamberLayout;

import kotlin.jvm.internal.Lambda;

/**
 * True for every layout except single, including isobaric and any other layout.
 */
final class IsNotSingleMapper extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<ChamberLayout, Boolean> {
  public static final IsNotSingleMapper INSTANCE = new IsNotSingleMapper();

  @Override
  public final Boolean invoke(ChamberLayout it) {
    return it != ChamberLayout.single;
  }

  IsNotSingleMapper() {
    super(1);
  }
}

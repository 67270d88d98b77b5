package com.ralderia.ui.main.design;

import app.core.model.speaker.layout.ChamberLayout;

import kotlin.h0.d.l;

/**
 * True for every layout except single, including isobaric and any other layout.
 */
final class IsNotSingleMapper extends l<Boolean> implements kotlin.h0.c.l<ChamberLayout, Boolean> {
  public static final IsNotSingleMapper INSTANCE = new IsNotSingleMapper();

  @Override
  public final Boolean a(ChamberLayout it) {
    return it != ChamberLayout.single;
  }

  IsNotSingleMapper() {
    super(1);
  }
}

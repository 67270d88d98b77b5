/*
 * Gives false only for ChamberLayout2.single and true for every other layout. BoxDesignViewModel
 * uses it to drive isDual from the speaker system.
 */
package com.ralderia.ui.main.design;

import app.graph.types.ChamberLayout2;

import kotlin.jvm.internal.Lambda;

final class IsNotSingleMapper extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<ChamberLayout2, Boolean> {
  public static final IsNotSingleMapper INSTANCE = new IsNotSingleMapper();

  @Override
  public final Boolean invoke(ChamberLayout2 it) {
    return it != ChamberLayout2.single;
  }

  IsNotSingleMapper() {
    super(1);
  }
}

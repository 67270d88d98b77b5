/*
 * Gives true only for DetailLevel.Full. BoxDesignViewModel uses it to derive isPortTuned from the
 * same Tsp subject that boxType reads.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.DetailLevel;

import kotlin.jvm.internal.Lambda;

final class IsFullMapper extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<DetailLevel, Boolean> {
  public static final IsFullMapper INSTANCE = new IsFullMapper();

  @Override
  public final Boolean invoke(DetailLevel it) {
    return it == DetailLevel.Full;
  }

  IsFullMapper() {
    super(1);
  }
}

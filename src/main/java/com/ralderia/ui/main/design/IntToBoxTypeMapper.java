/*
 * Looks up the DetailLevel for an integer through DetailLevel.companion.fromValue, reversing
 * BoxTypeToIntMapper for boxType. The unboxing of a null input throws.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.DetailLevel;

import kotlin.jvm.internal.Lambda;

final class IntToBoxTypeMapper extends Lambda<DetailLevel> implements kotlin.jvm.functions.Function1<Integer, DetailLevel> {
  public static final IntToBoxTypeMapper INSTANCE = new IntToBoxTypeMapper();

  @Override
  public final DetailLevel invoke(Integer it) {
    DetailLevel.Companion companion = DetailLevel.companion;
    return companion.fromValue(it.intValue());
  }

  IntToBoxTypeMapper() {
    super(1);
  }
}

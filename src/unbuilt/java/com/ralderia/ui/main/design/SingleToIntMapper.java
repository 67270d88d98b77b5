package com.ralderia.ui.main.design;

import app.speaker.types.ConnectionTopology;

import kotlin.h0.d.l;

/**
 * Stores a connection topology as its integer code; IntToSingleMapper reverses it.
 */
final class SingleToIntMapper extends l<Integer> implements kotlin.h0.c.l<ConnectionTopology, Integer> {
  public static final SingleToIntMapper INSTANCE = new SingleToIntMapper();

  @Override
  public final Integer a(ConnectionTopology it) {
    return it.get();
  }

  SingleToIntMapper() {
    super(1);
  }
}

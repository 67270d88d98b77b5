package com.ralderia.ui.main.design;

import app.speaker.types.ConnectionTopology;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a ConnectionTopology through fromValue; inverse of
 * SingleToIntMapper.
 */
final class IntToSingleMapper extends l<ConnectionTopology> implements kotlin.h0.c.l<Integer, ConnectionTopology> {
  public static final IntToSingleMapper INSTANCE = new IntToSingleMapper();

  @Override
  public final ConnectionTopology a(Integer it) {
    ConnectionTopology.Companion companion = ConnectionTopology.companion;
    return companion.fromValue(it.intValue());
  }

  IntToSingleMapper() {
    super(1);
  }
}

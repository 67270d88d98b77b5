/*
 * Looks up the ConnectionTopology for an integer through ConnectionTopology.companion.fromValue,
 * reversing SingleToIntMapper for topologyIndex. The Integer is unboxed first, so a null input
 * throws.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.ConnectionTopology;

import kotlin.jvm.internal.Lambda;

final class IntToSingleMapper extends Lambda<ConnectionTopology> implements kotlin.jvm.functions.Function1<Integer, ConnectionTopology> {
  public static final IntToSingleMapper INSTANCE = new IntToSingleMapper();

  @Override
  public final ConnectionTopology invoke(Integer it) {
    ConnectionTopology.Companion companion = ConnectionTopology.companion;
    return companion.fromValue(it.intValue());
  }

  IntToSingleMapper() {
    super(1);
  }
}

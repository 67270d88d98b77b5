/*
 * Turns a ConnectionTopology into its integer through get(), so BoxDesignViewModel can keep the
 * coils connection in topologyIndex. IntToSingleMapper reverses it.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.ConnectionTopology;

import kotlin.jvm.internal.Lambda;

final class SingleToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<ConnectionTopology, Integer> {
  public static final SingleToIntMapper INSTANCE = new SingleToIntMapper();

  @Override
  public final Integer invoke(ConnectionTopology it) {
    return it.get();
  }

  SingleToIntMapper() {
    super(1);
  }
}

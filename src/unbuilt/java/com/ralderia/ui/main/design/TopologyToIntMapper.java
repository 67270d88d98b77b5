package com.ralderia.ui.main.design;

import app.core.model.speaker.layout.ChamberLayout;

import kotlin.h0.d.l;

/**
 * Stores a chamber layout as its integer code for topologyType; IntToTopologyMapper reverses it.
 */
final class TopologyToIntMapper extends l<Integer> implements kotlin.h0.c.l<ChamberLayout, Integer> {
  public static final TopologyToIntMapper INSTANCE = new TopologyToIntMapper();

  @Override
  public final Integer a(ChamberLayout it) {
    return it.get();
  }

  TopologyToIntMapper() {
    super(1);
  }
}

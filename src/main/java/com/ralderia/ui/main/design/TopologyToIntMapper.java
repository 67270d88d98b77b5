/*
 * Turns a ChamberLayout2 into its integer through get(), for BoxDesignViewModel's topologyType
 * LiveData. IntToTopologyMapper maps the integer back to the layout.
 */
package com.ralderia.ui.main.design;

import app.graph.types.ChamberLayout2;

import kotlin.jvm.internal.Lambda;

final class TopologyToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<ChamberLayout2, Integer> {
  public static final TopologyToIntMapper INSTANCE = new TopologyToIntMapper();

  @Override
  public final Integer invoke(ChamberLayout2 it) {
    return it.get();
  }

  TopologyToIntMapper() {
    super(1);
  }
}

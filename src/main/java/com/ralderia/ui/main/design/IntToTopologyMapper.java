package com.ralderia.ui.main.design;

import app.graph.types.ChamberLayout2;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a stored integer back into a ChamberLayout2 through fromCode; inverse of
 * TopologyToIntMapper.
 */
final class IntToTopologyMapper extends Lambda<ChamberLayout2> implements kotlin.jvm.functions.Function1<Integer, ChamberLayout2> {
  public static final IntToTopologyMapper INSTANCE = new IntToTopologyMapper();

  @Override
  public final ChamberLayout2 invoke(Integer it) {
    ChamberLayout2.Lookup lookup = ChamberLayout2.Companion;
    return lookup.fromCode(it.intValue());
  }

  IntToTopologyMapper() {
    super(1);
  }
}

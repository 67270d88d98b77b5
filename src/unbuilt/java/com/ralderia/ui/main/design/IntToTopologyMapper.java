package com.ralderia.ui.main.design;

import app.core.model.speaker.layout.ChamberLayout;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a ChamberLayout through fromCode; inverse of
 * TopologyToIntMapper.
 */
final class IntToTopologyMapper extends l<ChamberLayout> implements kotlin.h0.c.l<Integer, ChamberLayout> {
  public static final IntToTopologyMapper INSTANCE = new IntToTopologyMapper();

  @Override
  public final ChamberLayout a(Integer it) {
    ChamberLayout.Lookup lookup = ChamberLayout.companion;
    return lookup.fromCode(it.intValue());
  }

  IntToTopologyMapper() {
    super(1);
  }
}

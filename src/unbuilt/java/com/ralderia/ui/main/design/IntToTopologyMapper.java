package com.ralderia.ui.main.design;

import app.core.model.speaker.layout.ChamberLayout;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a stored integer back into a ChamberLayout through fromCode; inverse of
 * TopologyToIntMapper.
 */
final class IntToTopologyMapper extends Lambda<ChamberLayout> implements kotlin.jvm.functions.Function1<Integer, ChamberLayout> {
  public static final IntToTopologyMapper INSTANCE = new IntToTopologyMapper();

  @Override
  public final ChamberLayout invoke(Integer it) {
    ChamberLayout.Lookup lookup = ChamberLayout.companion;
    return lookup.fromCode(it.intValue());
  }

  IntToTopologyMapper() {
    super(1);
  }
}

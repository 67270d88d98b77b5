package com.ralderia.ui.main.design;

import app.speaker.types.SpeakerModel;

import kotlin.h0.d.l;

/**
 * Turns a stored integer back into a SpeakerModel through fromValue; inverse of
 * ModelTypeToIntMapper.
 */
final class IntToModelTypeMapper extends l<SpeakerModel> implements kotlin.h0.c.l<Integer, SpeakerModel> {
  public static final IntToModelTypeMapper INSTANCE = new IntToModelTypeMapper();

  @Override
  public final SpeakerModel a(Integer it) {
    SpeakerModel.Companion companion = SpeakerModel.companion;
    return companion.fromValue(it.intValue());
  }

  IntToModelTypeMapper() {
    super(1);
  }
}

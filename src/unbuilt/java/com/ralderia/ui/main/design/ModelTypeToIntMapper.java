package com.ralderia.ui.main.design;

import app.speaker.types.SpeakerModel;

import kotlin.h0.d.l;

/**
 * Stores a speaker model as its integer code; IntToModelTypeMapper reverses it.
 */
final class ModelTypeToIntMapper extends l<Integer> implements kotlin.h0.c.l<SpeakerModel, Integer> {
  public static final ModelTypeToIntMapper INSTANCE = new ModelTypeToIntMapper();

  @Override
  public final Integer a(SpeakerModel it) {
    return it.get();
  }

  ModelTypeToIntMapper() {
    super(1);
  }
}

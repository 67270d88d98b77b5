/*
 * Looks up the SpeakerModel for an integer through SpeakerModel.companion.fromValue, reversing
 * ModelTypeToIntMapper for modelType. The Integer is unboxed first, so a null input throws.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.SpeakerModel;

import kotlin.jvm.internal.Lambda;

final class IntToModelTypeMapper extends Lambda<SpeakerModel> implements kotlin.jvm.functions.Function1<Integer, SpeakerModel> {
  public static final IntToModelTypeMapper INSTANCE = new IntToModelTypeMapper();

  @Override
  public final SpeakerModel invoke(Integer it) {
    SpeakerModel.Companion companion = SpeakerModel.companion;
    return companion.fromValue(it.intValue());
  }

  IntToModelTypeMapper() {
    super(1);
  }
}

/*
 * Turns a SpeakerModel into its integer through get(), for BoxDesignViewModel's modelType
 * LiveData. IntToModelTypeMapper maps the integer back to the model.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.SpeakerModel;

import kotlin.jvm.internal.Lambda;

final class ModelTypeToIntMapper extends Lambda<Integer> implements kotlin.jvm.functions.Function1<SpeakerModel, Integer> {
  public static final ModelTypeToIntMapper INSTANCE = new ModelTypeToIntMapper();

  @Override
  public final Integer invoke(SpeakerModel it) {
    return it.get();
  }

  ModelTypeToIntMapper() {
    super(1);
  }
}

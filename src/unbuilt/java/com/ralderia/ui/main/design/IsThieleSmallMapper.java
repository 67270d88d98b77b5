package com.ralderia.ui.main.design;

import app.speaker.types.SpeakerModel;

import kotlin.h0.d.l;

/**
 * True only for SpeakerModel.ThieleSmall; every other model yields false, including any future
 * ones.
 */
final class IsThieleSmallMapper extends l<Boolean> implements kotlin.h0.c.l<SpeakerModel, Boolean> {
  public static final IsThieleSmallMapper INSTANCE = new IsThieleSmallMapper();

  @Override
  public final Boolean a(SpeakerModel it) {
    return it == SpeakerModel.ThieleSmall;
  }

  IsThieleSmallMapper() {
    super(1);
  }
}

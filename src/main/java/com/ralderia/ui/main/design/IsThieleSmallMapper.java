/*
 * Gives true only for SpeakerModel.ThieleSmall. BoxDesignViewModel uses it to derive
 * isPassiveRadiator from the speaker's parameters type.
 */
package com.ralderia.ui.main.design;

import app.speaker.types.SpeakerModel;

import kotlin.jvm.internal.Lambda;

final class IsThieleSmallMapper extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<SpeakerModel, Boolean> {
  public static final IsThieleSmallMapper INSTANCE = new IsThieleSmallMapper();

  @Override
  public final Boolean invoke(SpeakerModel it) {
    return it == SpeakerModel.ThieleSmall;
  }

  IsThieleSmallMapper() {
    super(1);
  }
}

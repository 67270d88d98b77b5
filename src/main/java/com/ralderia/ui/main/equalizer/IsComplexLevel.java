/*
 * Maps a computation model level to true only for ComplexityLevel.Complex. VolumeViewModel feeds
 * the result into its complex-model flag, which setEnclosureType checks for non-paying users.
 */
package com.ralderia.ui.main.equalizer;

import app.speaker.types.ComplexityLevel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsComplexLevel extends Lambda<Boolean> implements Function1<ComplexityLevel, Boolean> {
    public static final IsComplexLevel INSTANCE = new IsComplexLevel();

    IsComplexLevel() {
        super(1);
    }

    @Override
    public final Boolean invoke(ComplexityLevel level) {
        return level == ComplexityLevel.Complex;
    }
}

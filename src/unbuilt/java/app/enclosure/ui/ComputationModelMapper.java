package app.enclosure.ui;

import app.speaker.types.ComplexityLevel;

import kotlin.h0.d.l;

/**
 * Maps a bound integer to a ComplexityLevel via its companion. The argument must be a Number.
 */
final class ComputationModelMapper extends l implements kotlin.h0.c.l {
     public static final ComputationModelMapper INSTANCE = new ComputationModelMapper();

    @Override
    public Object a(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final ComplexityLevel map(int value) {
        return ComplexityLevel.companion.get(value);
    }

    ComputationModelMapper() {
        super(1);
    }
}

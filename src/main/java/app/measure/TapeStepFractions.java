/*
 * Gives the inch fraction for each TapeStep, halving at each step from 0.125 for eight down to
 * 0.015625 for sixtyfour. The map is built once in the static initializer and returned directly.
 */
package app.measure;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TapeStepFractions {
    private static final Map<TapeStep, Double> fractions;

    public static final Map<TapeStep, Double> getFractions() {
        return fractions;
    }

    static {
        fractions = MapsKt.mapOf(TuplesKt.to(TapeStep.eight, 0.125D), TuplesKt.to(TapeStep.sixteen, 0.0625D), TuplesKt.to(TapeStep.thirtythree, 0.03125D), TuplesKt.to(TapeStep.sixtyfour, 0.015625D));
    }
}

/*
 * Provides small scaling formulas, held in a stateless Companion reached through the static
 * Companion field. parallelCombine merges a square-root-scaled value with another in the x*y/(x+y)
 * form, and clampedRatio maps a percentage ratio onto a clamped ramp. scaledByCount,
 * scaleForSeries and scaleForParallelAndSeries multiply or divide a value by counts, depending on
 * ChamberLayout2, ChamberLayout and ConnectionTopology. Each method depends only on its arguments,
 * so calls can come in any order.
 */
package acoustics.formulas;

import app.graph.types.ChamberLayout;
import app.graph.types.ChamberLayout2;
import app.speaker.types.ConnectionTopology;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PortTuning {
    public static final PortTuning.Companion Companion = new PortTuning.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        // base * sqrt(numerator / denominator + 1), combined with other as x * y / (x + y)
        public final double parallelCombine(double ratioNumerator, double base, double other, double ratioDenominator) {
            boolean isZero;
            // A zero denominator short-circuits to 0 rather than dividing.
            if (ratioDenominator == 0.0D) {
                isZero = true;
            } else {
                isZero = false;
            }

            double result;
            if (isZero) {
                result = 0.0D;
            } else {
                // For example, numerator 3 and denominator 1 give sqrt(4) = 2, so base 10 becomes
                // 20; with other 20 the result is 20*20/(20+20) = 10.
                ratioNumerator = ratioNumerator / ratioDenominator + 1.0D;
                result = other * (base * Math.sqrt(ratioNumerator)) / (other + base * Math.sqrt(ratioNumerator));
            }

            return result;
        }

        // Maps the ratio onto 0.001 below 0.5, 1.0 above 0.9 and a linear ramp in between
        public final double clampedRatio(double value, double fallback, double reference) {
            // If both are zero there is no divisor, so 0 is returned.
            if (fallback == 0.0D && reference == 0.0D) {
                return 0.0D;
            }

            // With reference 0 the divisor is fallback*5/(5 - fallback); fallback 1 gives 1.25.
            // Value 70 with reference 1 gives 0.7, which maps to (0.7-0.5)*2.5 = 0.5. The ramp
            // reaches 1.0 exactly at 0.9, while ratios up to 0.5 give 0.001 rather than 0.
            double ratio = value / (reference == 0.0D ? fallback * 5.0D / (5.0D - fallback) : reference) / 100.0D;
            return ratio <= 0.5D ? 0.001D : ratio >= 0.9D ? 1.0D : (ratio - 0.5D) * 2.5D;
        }

        public final double scaledByCount(double value, ChamberLayout2 numType, ChamberLayout numSubType, int count, boolean inverse) {
            double countFactor;
            // inverse selects division instead of multiplication: count 4 gives countFactor 4 or
            // 0.25, and halfFactor 2 or 0.5.
            if (inverse) {
                countFactor = 1.0D / (double)count;
            } else {
                countFactor = (double)count;
            }

            double halfFactor;
            if (inverse) {
                halfFactor = 1.0D / ((double)count / 2.0D);
            } else {
                halfFactor = (double)count / 2.0D;
            }

            double result = 0.0D;
            // single ignores count. multi scales by count, or by half of it for three-chamber
            // layouts, and leaves portDivider unscaled. isobaric does the same after halving
            // value. Any unmatched combination returns 0.
            switch (numType) {
                case single:
                    result = value;
                    break;
                case multi:
                    switch (numSubType) {
                        case none:
                            result = value * countFactor;
                            break;
                        case threeChambersLFIn:
                        case threeChambersLFOut:
                            result = value * halfFactor;
                            break;
                        case portDivider:
                            result = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case isobaric:
                    switch (numSubType) {
                        case none:
                            result = value / 2.0D * countFactor;
                            break;
                        case threeChambersLFIn:
                        case threeChambersLFOut:
                            result = value / 2.0D * halfFactor;
                            break;
                        case portDivider:
                            result = value / 2.0D;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            return result;
        }

        public static double scaledByCount(PortTuning.Companion math, double value, ChamberLayout2 numType, ChamberLayout numSubType, int count, boolean inverse, int mask, Object unused) {
            // Bit 16 of mask marks inverse as omitted, in which case it defaults to false before
            // delegating.
            if ((mask & 16) != 0) {
                inverse = false;
            }

            return math.scaledByCount(value, numType, numSubType, count, inverse);
        }

        public final double scaleForSeries(double value, ConnectionTopology coils, int parallelCount, int seriesCount) {
            // With both counts 0 the value passes through untouched, even for Series wiring.
            if (seriesCount == 0 && parallelCount == 0) {
                return value;
            }

            // Series coils double the value, and Single or Parallel leave it as is. A non-zero
            // seriesCount then multiplies it, so value 4, Series and seriesCount 3 give 24.
            // parallelCount matters only for the early return.
            switch (coils) {
                case Single:
                case Parallel:
                    break;
                case Series:
                    value *= 2.0D;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            if (seriesCount != 0) {
                value *= (double)seriesCount;
            }

            return value;
        }

        public final double scaleForParallelAndSeries(double value, ConnectionTopology coils, int parallelCount, int seriesCount) {
            if (seriesCount == 0 && parallelCount == 0) {
                return value;
            }

            // Parallel coils halve the value and Series coils double it; an unexpected constant
            // throws.
            switch (coils) {
                case Single:
                    break;
                case Parallel:
                    value /= 2.0D;
                    break;
                case Series:
                    value *= 2.0D;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            double parallelPart;
            // A zero parallelCount contributes nothing instead of dividing by zero. For example,
            // value 8 with Parallel coils becomes 4, and parallelCount 2 with seriesCount 1 gives
            // 4/2 + 4*1 = 6.
            if (parallelCount == 0) {
                parallelPart = 0.0D;
            } else {
                parallelPart = value / (double)parallelCount;
            }

            return parallelPart + value * (double)seriesCount;
        }

        /**
         * Takes the marker only so the static field initialiser can reach the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Gathers acoustic formulas on a singleton, with air density 1.184 and speed of sound 344.8 kept
 * as default values. Each instance method tries its branches in order, uses the first one whose
 * inputs are non-zero, positive or not near zero (through ToleranceKt), and returns 0 when none
 * applies. Unit scaling by 1000 or 1e6 happens inside each formula. The static wrappers take the
 * instance, the arguments and a bit mask: each set bit replaces one argument with a default
 * (mostly 0, sometimes an air constant) before the wrapper delegates to an instance method. A
 * final group of static aliases forwards to those wrappers with the arguments unchanged.
 */
package acoustics.formulas;

import app.geometry.ToleranceKt;

public final class AcousticFormulas {
    public static final AcousticFormulas INSTANCE = new AcousticFormulas();
    /**
     * The parameter screens (app/params, app/parameters) reach the same formulas under these names.
     */
    public static final AcousticFormulas instance = INSTANCE;
    /**
     * Supplied as a default only by the wrappers: calcCompliance bit 128,
     * calcEndCorrection$default bit 512 and calcMechanicalImpedance bit 32.
     */
    private static final double airDensity = 1.184d;
    /**
     * Default supplied by calcCompliance bit 256, calcEndCorrection$default bit 1024 and
     * calcMechanicalImpedance bit 64.
     */
    private static final double speedOfSound = 344.8d;

    private AcousticFormulas() {
    }

    /**
     * Bits 1, 2, 4, 8 and 16 zero the first through fifth arguments before delegating to
     * calcWaveSpeed. Example: mask 5 zeroes stressL and currentA, so calcWaveSpeed falls through
     * both branches and returns 0.
     */
    public static double calcPowerInput(AcousticFormulas acousticFormulas, double stressL, double displacement, double currentA, double frequency, double tempK, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            displacement = 0.0d;
        }
        if ((mask & 4) != 0) {
            currentA = 0.0d;
        }
        if ((mask & 8) != 0) {
            frequency = 0.0d;
        }
        if ((mask & 16) != 0) {
            tempK = 0.0d;
        }
        return acousticFormulas.calcWaveSpeed(stressL, displacement, currentA, frequency, tempK);
    }

    /**
     * Bits 1 to 64 zero the first seven arguments, while bits 128 and 256 put airDensity into wave
     * and speedOfSound into frequency before delegating to calcResonanceFrequency.
     */
    public static double calcCompliance(AcousticFormulas acousticFormulas, double stressL, double length, double pressureSurface, double atten, double sound, double tension, double rho, double wave, double frequency, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            length = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        if ((mask & 32) != 0) {
            tension = 0.0d;
        }
        if ((mask & 64) != 0) {
            rho = 0.0d;
        }
        if ((mask & 128) != 0) {
            wave = airDensity;
        }
        if ((mask & 256) != 0) {
            frequency = speedOfSound;
        }
        return acousticFormulas.calcResonanceFrequency(stressL, length, pressureSurface, atten, sound, tension, rho, wave, frequency);
    }

    /**
     * Seven bits zero the seven arguments in order before delegating to calcMassReactance.
     */
    public static double calcMassLoad(AcousticFormulas acousticFormulas, double stressL, double displacement, double pressureSurface, double atten, double sound, double tension, double rho, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            displacement = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        if ((mask & 32) != 0) {
            tension = 0.0d;
        }
        if ((mask & 64) != 0) {
            rho = 0.0d;
        }
        return acousticFormulas.calcMassReactance(stressL, displacement, pressureSurface, atten, sound, tension, rho);
    }

    /**
     * Bits 1 to 128 zero the eight arguments in order before delegating to the instance
     * calcImpedance.
     */
    public static double calcForce(AcousticFormulas acousticFormulas, double stressL, double length, double pressureSurface, double atten, double sound, double tension, double rho, double wave, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            length = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        if ((mask & 32) != 0) {
            tension = 0.0d;
        }
        if ((mask & 64) != 0) {
            rho = 0.0d;
        }
        if ((mask & 128) != 0) {
            wave = 0.0d;
        }
        return acousticFormulas.calcImpedance(stressL, length, pressureSurface, atten, sound, tension, rho, wave);
    }

    /**
     * Bits 1 to 16 zero the five arguments before delegating to calcRadiationImpedance.
     */
    public static double calcQmsFromRms(AcousticFormulas acousticFormulas, double stressL, double length, double pressureSurface, double atten, double sound, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            length = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        return acousticFormulas.calcRadiationImpedance(stressL, length, pressureSurface, atten, sound);
    }

    /**
     * Bits 1 to 16 zero the five arguments before delegating to calcIntensityRatio.
     */
    public static double calcIntensityRatio$default(AcousticFormulas acousticFormulas, double stressL, double length, double pressureSurface, double atten, double sound, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            length = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        return acousticFormulas.calcIntensityRatio(stressL, length, pressureSurface, atten, sound);
    }

    /**
     * Bits 1 to 8 zero the four arguments before delegating to calcWavelength.
     */
    public static double calcVelocity(AcousticFormulas acousticFormulas, double stressL, double length, double pressureSurface, double atten, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            length = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        return acousticFormulas.calcWavelength(stressL, length, pressureSurface, atten);
    }

    /**
     * Bits 1 to 256 zero the first nine arguments, while bits 512 and 1024 set tempK to airDensity
     * and tempSpeedOfSound to speedOfSound before delegating to calcEndCorrection.
     */
    public static double calcEndCorrection$default(AcousticFormulas acousticFormulas, double stressL, double displacement, double pressureSurface, double atten, double sound, double tension, double rho, double wave, double frequency, double tempK, double tempSpeedOfSound, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            displacement = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        if ((mask & 32) != 0) {
            tension = 0.0d;
        }
        if ((mask & 64) != 0) {
            rho = 0.0d;
        }
        if ((mask & 128) != 0) {
            wave = 0.0d;
        }
        if ((mask & 256) != 0) {
            frequency = 0.0d;
        }
        if ((mask & 512) != 0) {
            tempK = airDensity;
        }
        if ((mask & 1024) != 0) {
            tempSpeedOfSound = speedOfSound;
        }
        return acousticFormulas.calcEndCorrection(stressL, displacement, pressureSurface, atten, sound, tension, rho, wave, frequency, tempK, tempSpeedOfSound);
    }

    /**
     * Only bits 64, 128 and 256 are tested, giving tension 2π, pressureSurface 1 and atten 1. The
     * first six arguments always pass through as given.
     */
    public static double calcLevelDecibel$default(AcousticFormulas acousticFormulas, double densityAir, double length, double currentA, double frequency, double tempK, double rho, double tension, double pressureSurface, double atten, int mask, Object marker) {
        if ((mask & 64) != 0) {
            tension = 6.283185307179586d;
        }
        if ((mask & 128) != 0) {
            pressureSurface = 1.0d;
        }
        if ((mask & 256) != 0) {
            atten = 1.0d;
        }
        return acousticFormulas.calcLevelDecibel(densityAir, length, currentA, frequency, tempK, rho, tension, pressureSurface, atten);
    }

    /**
     * Bits 1 to 16 zero the five arguments before delegating to calcSoundLevel.
     */
    public static double calcSoundLevelWithDefaults$default(AcousticFormulas acousticFormulas, double stressL, double displacement, double pressureSurface, double atten, double sound, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            displacement = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            sound = 0.0d;
        }
        return acousticFormulas.calcSoundLevel(stressL, displacement, pressureSurface, atten, sound);
    }

    /**
     * Bits 1 to 16 zero the first five arguments, while bits 32 and 64 set sound to airDensity and
     * tension to speedOfSound before delegating to calcTransmission.
     */
    public static double calcMechanicalImpedance(AcousticFormulas acousticFormulas, double stressL, double displacement, double pressureSurface, double atten, double power, double sound, double tension, int mask, Object marker) {
        if ((mask & 1) != 0) {
            stressL = 0.0d;
        }
        if ((mask & 2) != 0) {
            displacement = 0.0d;
        }
        if ((mask & 4) != 0) {
            pressureSurface = 0.0d;
        }
        if ((mask & 8) != 0) {
            atten = 0.0d;
        }
        if ((mask & 16) != 0) {
            power = 0.0d;
        }
        if ((mask & 32) != 0) {
            sound = airDensity;
        }
        if ((mask & 64) != 0) {
            tension = speedOfSound;
        }
        return acousticFormulas.calcTransmission(stressL, displacement, pressureSurface, atten, power, sound, tension);
    }

    public final double calcVelocityRatio(double displacement, double currentA) {
        if (ToleranceKt.isNotNearZero$default(displacement, 0.0d, 2, null) && ToleranceKt.isNotNearZero$default(currentA, 0.0d, 2, null)) {
            // Works out to currentA * 1e6 / displacement. Example: currentA 2 and displacement 4
            // give 0.002 / 0.000004 * 1000 = 500000.
            return ((currentA / 1000.0d) / (displacement / 1000000.0d)) * 1000.0d;
        }
        return 0.0d;
    }

    public final double calcWaveSpeed(double stressL, double displacement, double currentA, double frequency, double tempK) {
        // The frequency branch wins whenever frequency is positive; tempK is used only when
        // frequency is not. Both branches need stressL, displacement and currentA to be positive.
        if (stressL > 0.0d && displacement > 0.0d && currentA > 0.0d && frequency > 0.0d) {
            return Math.sqrt(((((stressL * 6.283185307179586d) * frequency) / 1000.0d) * currentA) / displacement);
        }
        if (stressL > 0.0d && displacement > 0.0d && currentA > 0.0d && tempK > 0.0d) {
            return Math.sqrt(currentA / ((((stressL * 6.283185307179586d) * displacement) * tempK) / 1000.0d));
        }
        return 0.0d;
    }

    public final double calcPeriod(double densityAir, double tension) {
        if (densityAir == 0.0d || tension == 0.0d) {
            return 0.0d;
        }
        // Gives 1 / (2π * sqrt(densityAir / 1000 * tension / 1000)). Example: 1000 and 1000 give 1
        // / 2π ≈ 0.159. A negative product gives NaN.
        return 1.0d / (Math.sqrt((densityAir / 1000.0d) * (tension / 1000.0d)) * 6.283185307179586d);
    }

    public final double calcAttenuation(double densityAir, double soundWave) {
        if (densityAir == 0.0d || soundWave == 0.0d) {
            return 0.0d;
        }
        // Equal to densityAir - 575 * (soundWave / 1e6)^1.5. Example: soundWave 1e6 gives
        // densityAir - 575.
        return ((densityAir / 1000.0d) - (0.575d * Math.pow(soundWave / 1000000.0d, 1.5d))) * 1000.0d;
    }

    public final double calcImpedance(double stressL, double length, double pressureSurface, double atten, double sound, double tension, double rho, double wave) {
        // First branch: product over difference. Example: 6 and 2 give 12 / 4 = 3.
        if (stressL != 0.0d && length != 0.0d) {
            return (stressL * length) / (stressL - length);
        }
        if (pressureSurface != 0.0d && atten != 0.0d && sound != 0.0d) {
            // Second branch: atten^3 * 9.64e-10 * sound, divided by 10^((pressureSurface - 112) /
            // 10). At pressureSurface 112 the divisor is 1.
            return (Math.pow(atten, 3.0d) * 9.64E-10d * sound) / Math.pow(10.0d, (pressureSurface - 112.0d) / 10.0d);
        }
        if (tension == 0.0d || wave == 0.0d || rho == 0.0d || atten == 0.0d) {
            return 0.0d;
        }
        // Third branch, reached only when the first two do not apply. Here sound is not used.
        return wave / (((((atten * 6.283185307179586d) * tension) * tension) * rho) / 1000.0d);
    }

    public final double calcWavelength(double stressL, double length, double pressureSurface, double atten) {
        if (stressL > 0.0d && length > 0.0d && pressureSurface > 0.0d) {
            // The three branches need positive stressL/length/pressureSurface, then
            // stressL/length/atten, then length/atten/pressureSurface. If several sets are
            // positive, the earliest branch wins.
            return (((6.283185307179586d * stressL) * pressureSurface) / 1000.0d) / length;
        }
        if (stressL > 0.0d && length > 0.0d && atten > 0.0d) {
            return 1.0d / ((((6.283185307179586d * stressL) * length) * atten) / 1000.0d);
        }
        if (length > 0.0d && atten > 0.0d && pressureSurface > 0.0d) {
            // Example: length 2, pressureSurface 8 and atten 2 give 0.5 * sqrt(4) = 1.
            return (1.0d / length) * Math.sqrt(pressureSurface / atten);
        }
        return 0.0d;
    }

    public final double calcEndCorrection(double stressL, double displacement, double pressureSurface, double atten, double sound, double tension, double rho, double wave, double frequency, double tempK, double tempSpeedOfSound) {
        if (stressL != 0.0d && pressureSurface != 0.0d) {
            // 1e6 * sqrt(pressureSurface / (tempK * tempSpeedOfSound^2 * stressL)). With the
            // wrapper defaults, tempK is airDensity and tempSpeedOfSound is speedOfSound.
            return 1000000.0d * Math.sqrt(pressureSurface / (tempK * tempSpeedOfSound * tempSpeedOfSound * stressL));
        }
        if (atten != 0.0d && displacement != 0.0d && pressureSurface != 0.0d) {
            // When stressL is 0, it is replaced by calcCompliance's result. Mask 124 (bits 4 to
            // 64) zeroes arguments already passed as 0, and displacement and atten, both non-zero
            // here, reach the first branch of calcResonanceFrequency.
            return 1000000.0d * Math.sqrt(pressureSurface / (tempK * tempSpeedOfSound * tempSpeedOfSound * calcCompliance(this, displacement, atten, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, tempK, tempSpeedOfSound, 124, null)));
        }
        if (rho != 0.0d) {
            // π * (rho / 1000)^2 / 4 * 1e6, the area of a circle with diameter rho / 1000.
            // Example: rho 100 gives 7853.98.
            return (Math.pow(rho / 1000, 2.0d) * 3.141592653589793d) / 4 * 1000000.0d;
        }
        if (sound != 0.0d && tension != 0.0d) {
            return (sound / tension) * 1000000.0d;
        }
        if (wave > 0.0d && frequency > 0.0d) {
            double p = wave / 2.0d;
            double q = frequency / 2.0d;
            // π/3 times (p^2 + p*q + q^2) for the two halves. Example: wave 2 and frequency 2 give
            // p = q = 1 and a result of π.
            return 1.0471975511965976d * ((p * p) + (p * q) + (q * q));
        }
        return 0.0d;
    }

    public final double calcLevelDecibel(double densityAir, double length, double currentA, double frequency, double tempK, double rho, double tension, double pressureSurface, double atten) {
        // Has no guards, so Math.log10 gives negative infinity for a zero ratio and NaN for a
        // negative one. Example: with all inputs at 1 except tension 2π, the ratio is 1 / (2 * 2π
        // * 20 / 1e6).
        return 20 * Math.log10((Math.sqrt(densityAir * atten) * currentA * tempK * rho) / ((length + densityAir) * tension * frequency * 20 / 1000000.0d));
    }

    public final double calcSoundLevel(double stressL, double displacement, double pressureSurface, double atten, double sound) {
        if (ToleranceKt.isNotNearZero$default(stressL, 0.0d, 2, null) && ToleranceKt.isNotNearZero$default(pressureSurface, 0.0d, 2, null) && ToleranceKt.isNotNearZero$default(displacement, 0.0d, 2, null)) {
            // 112 plus ten times the log of 9.64e-10 * stressL^3 * displacement / pressureSurface.
            // Each of the three inputs must be not near zero by ToleranceKt's default tolerance.
            return 112.0d + (10.0d * Math.log10(9.64E-10d * stressL * stressL * stressL * displacement / pressureSurface));
        }
        if (ToleranceKt.isNotNearZero$default(atten, 0.0d, 2, null) && ToleranceKt.isNotNearZero$default(sound, 0.0d, 2, null)) {
            // Fallback branch. Example: atten 8 gives log10(1) = 0, so the result is sound itself.
            return sound - (10.0d * Math.log10(8.0d / atten));
        }
        return 0.0d;
    }

    public final double calcTransmission(double stressL, double displacement, double pressureSurface, double atten, double power, double sound, double tension) {
        if (stressL > 0.0d && displacement > 0.0d) {
            double frequencyRatio = displacement / 1000000.0d;
            // sound * tension^2 * (displacement / 1e6)^2 * stressL. This branch wins whenever
            // stressL and displacement are both positive.
            return sound * tension * tension * frequencyRatio * frequencyRatio * stressL;
        }
        if (displacement > 0.0d && pressureSurface > 0.0d && atten > 0.0d && power > 0.0d) {
            double ratio = displacement / 1000000.0d;
            double ratioSquared = (atten * atten) / (pressureSurface * pressureSurface);
            // The factor (1 - atten^2 / pressureSurface^2) turns negative when atten exceeds
            // pressureSurface, and so does the result.
            return (1 - ratioSquared) * ((ratio * ratio * sound * tension * tension) / (Math.pow(6.283185307179586d * atten, 2.0d) * power)) * 1000000.0d;
        }
        return 0.0d;
    }

    public final double calcPowerFlux(double densityAir, double tension) {
        if (ToleranceKt.isNotNearZero$default(densityAir, 0.0d, 2, null) && ToleranceKt.isNotNearZero$default(tension, 0.0d, 2, null)) {
            // Equal to tension * densityAir / 1e6. Example: 1000 and 1000 give 1.
            return ((tension / 1000.0d) * (densityAir / 1000000.0d)) * 1000.0d;
        }
        return 0.0d;
    }

    public final double calcResonanceFrequency(double stressL, double length, double pressureSurface, double atten, double sound, double tension, double rho, double wave, double frequency) {
        if (stressL != 0.0d && length != 0.0d) {
            // 39.478... is 4π^2, so this is 1e6 / (4π^2 * stressL^2 * length). Example: stressL 1
            // and length 1000 give 1000 / (4π^2) ≈ 25.33.
            return 1000.0d * (1.0d / (((39.47841760435743d * stressL) * stressL) * (length / 1000.0d)));
        }
        if (pressureSurface != 0.0d && atten != 0.0d) {
            double ratio = atten / 1000000.0d;
            // pressureSurface / (wave * frequency^2 * (atten / 1e6)^2). Only pressureSurface and
            // atten are checked for zero.
            return pressureSurface / ((((wave * frequency) * frequency) * ratio) * ratio);
        }
        return 0.0d;
    }

    public final double calcMassReactance(double stressL, double displacement, double pressureSurface, double atten, double sound, double tension, double rho) {
        double d;
        if (stressL != 0.0d && displacement != 0.0d) {
            // Same formula as the first branch of calcResonanceFrequency, with displacement in the
            // length slot.
            return 1000.0d * (1.0d / (((39.47841760435743d * stressL) * stressL) * (displacement / 1000.0d)));
        }
        if (stressL != 0.0d && pressureSurface != 0.0d && atten != 0.0d) {
            // Gives 1000 * pressureSurface * atten / (2π * stressL) once multiplied below. It
            // takes precedence over the sound/tension/rho branch.
            d = (pressureSurface * atten) / (stressL * 6.283185307179586d);
        } else if (stressL == 0.0d || sound == 0.0d || tension == 0.0d || rho == 0.0d) {
            return 0.0d;
        } else {
            // 1000 * sound * tension^2 / (2π * stressL * rho), reached only when all four inputs
            // are non-zero.
            d = (sound * tension * tension) / ((stressL * 6.283185307179586d) * rho);
        }
        return 1000.0d * d;
    }

    public final double calcRadiationImpedance(double stressL, double length, double pressureSurface, double atten, double sound) {
        if (stressL == 0.0d || length == 0.0d) {
            if (pressureSurface != 0.0d && atten != 0.0d && sound != 0.0d) {
                // Used only when stressL or length is 0. It gives 1000 / (2π * pressureSurface *
                // atten * sound).
                return 1.0d / ((((pressureSurface * 6.283185307179586d) * atten) * sound) / 1000.0d);
            }
            return 0.0d;
        }
        // Product over difference, the same as the first branch of calcImpedance.
        return (stressL * length) / (stressL - length);
    }

    public final double calcParallelResistance(double stressL, double length) {
        if (stressL == 0.0d || length == 0.0d) {
            return 0.0d;
        }
        // Product over sum. Example: 6 and 3 give 18 / 9 = 2.
        return (stressL * length) / (length + stressL);
    }

    public final double calcIntensityRatio(double stressL, double length, double pressureSurface, double atten, double sound) {
        if (stressL > 0.0d && length > 0.0d && pressureSurface > 0.0d && atten > 0.0d) {
            // length * pressureSurface^2 * 1000 / (2π * stressL * atten). It takes precedence over
            // the sound branch.
            return ((length * pressureSurface) * pressureSurface) / (((stressL * 6.283185307179586d) * atten) / 1000.0d);
        }
        if (stressL > 0.0d && length > 0.0d && pressureSurface > 0.0d && sound > 0.0d) {
            // 2π * length * pressureSurface^2 * stressL * sound / 1000, used when atten is not
            // positive.
            return (((((length * pressureSurface) * pressureSurface) * 2.0d) * 3.141592653589793d) * stressL) * sound / 1000.0d;
        }
        return 0.0d;
    }

    // The parameter screens call the helpers above under these names: Vas (calcMassReactance$default),
    // Mms (calcImpedance), Cms, Bl (calcSd), Re (calcSpeakerResonance$default), Qes (calcWithDefaults$default),
    // Rms (calcPressureLevel$default) and Sd (compute$default).
    public static double calcMassReactance$default(AcousticFormulas f, double a, double b, double c, double d, double e, double g, double h, int mask, Object marker) {
        // Reaches calcTransmission through calcMechanicalImpedance, so bits 32 and 64 supply the
        // air constants.
        return calcMechanicalImpedance(f, a, b, c, d, e, g, h, mask, marker);
    }

    public static double calcImpedance(AcousticFormulas f, double a, double b, double c, double d, double e, double g, double h, int mask, Object marker) {
        // Reaches calcMassReactance through calcMassLoad.
        return calcMassLoad(f, a, b, c, d, e, g, h, mask, marker);
    }

    public static double calcResonanceFrequency$default(AcousticFormulas f, double a, double b, double c, double d, double e, double g, double h, double i, double j, int mask, Object marker) {
        // Reaches calcResonanceFrequency through calcCompliance, where bits 128 and 256 supply the
        // air constants.
        return calcCompliance(f, a, b, c, d, e, g, h, i, j, mask, marker);
    }

    public static double calcSd(AcousticFormulas f, double a, double b, double c, double d, double e, int mask, Object marker) {
        // Reaches calcWaveSpeed through calcPowerInput.
        return calcPowerInput(f, a, b, c, d, e, mask, marker);
    }

    public static double calcSpeakerResonance$default(AcousticFormulas f, double a, double b, double c, double d, double e, int mask, Object marker) {
        // Reaches calcIntensityRatio through its masked wrapper.
        return calcIntensityRatio$default(f, a, b, c, d, e, mask, marker);
    }

    public static double calcWithDefaults$default(AcousticFormulas f, double a, double b, double c, double d, double e, double g, double h, double i, int mask, Object marker) {
        // Reaches the instance calcImpedance through calcForce.
        return calcForce(f, a, b, c, d, e, g, h, i, mask, marker);
    }

    public static double calcPressureLevel$default(AcousticFormulas f, double a, double b, double c, double d, int mask, Object marker) {
        // Reaches calcWavelength through calcVelocity.
        return calcVelocity(f, a, b, c, d, mask, marker);
    }

    public static double compute$default(AcousticFormulas f, double a, double b, double c, double d, double e, double g, double h, double i, double j, double k, double l, int mask, Object marker) {
        // Reaches calcEndCorrection through its masked wrapper, where bits 512 and 1024 supply the
        // air constants.
        return calcEndCorrection$default(f, a, b, c, d, e, g, h, i, j, k, l, mask, marker);
    }
}

/*
 * Estimates the -3 dB corner frequencies of loudspeaker enclosures from driver parameters (fs,
 * vas, qts), a leakage factor ql, and box volumes and tunings. alignmentFrequencies is the entry
 * point: it adjusts the volumes for three-chamber layouts, dispatches on the enclosure type and
 * returns a pair whose second value is 0 for single-corner types. The closed box uses a
 * closed-form expression. The vented box and fourth-order bandpass solve a quartic through
 * MathSolver.solveDepressedQuartic. The sixth-order bandpass and passive radiator sample their
 * response on a GraphScale and interpolate the crossing. Calls share no state beyond the INSTANCE
 * singleton.
 */
package acoustics.formulas;

import api.client.MathSolver;
import app.config.GraphScale;
import app.geometry.ToleranceKt;
import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureType;

import kotlin.Pair;

public final class BoxAlignment {
    public static final BoxAlignment INSTANCE = new BoxAlignment();

    private BoxAlignment() {
    }

    // Lower and upper -3 dB points of a fourth-order bandpass box, taken from the roots of a quartic
    public final Pair<Double, Double> bandpass4Cutoffs(double fs, double vas, double qts, double ql, double vb, double fb, double vf) {
        // re4, im3, re2, im1 and re0 are coefficients of the response denominator at frequency f:
        // its real part is re4*f^4 - re2*f^2 + re0 and its imaginary part is f*(im1 - im3*f^2).
        // frontRatio folds in the front chamber volume vf.
        double re4 = 1.0D / (fb * fb);
        double im3 = (1.0D / ql + fs / (fb * qts)) / fb;
        double frontRatio = vas / vf + 1.0D;
        double fsOverFb = fs / fb;
        double re2 = ((vas / vb + frontRatio) * fsOverFb + 1.0D / (qts * ql)) * fsOverFb + 1.0D;
        double im1 = (1.0D / qts + fs / (fb * ql) * frontRatio) * fs;
        double re0 = frontRatio * fs * fs;
        GraphScale scale = new GraphScale(320, 20, 22000.0D, null, 8, null);
        double peakDb = -100.0D;
        double position = 0.0D;
        // This first pass only finds the peak level in dB of f^4 / |denominator|^2, sampling
        // getDivisions()-1 positions from 0 in getInvDivisions steps. The peak starts at -100, so
        // any sampled level above that replaces it.
        for (int index = 0; index < scale.getDivisions() - 1; index++) {
            double freq = scale.toFrequency(position);
            double im = -im3 * freq * freq * freq + im1 * freq;
            double re = re4 * freq * freq * freq * freq - re2 * freq * freq + re0;
            peakDb = Math.max(peakDb, Math.log10(freq * freq * freq * freq / (im * im + re * re)) * 10.0D);
            position += scale.getInvDivisions();
        }

        // This is the linear power ratio 3 dB below the peak; a peak of 0 dB gives about 0.501.
        double threshold = Math.pow(10.0D, (peakDb + -3.0D) / 10.0D);
        double re4Sq = re4 * re4;
        // Setting f^4 / |denominator|^2 equal to threshold and writing x = f^2 gives re4^2 x^4 +
        // (im3^2 - 2 re4 re2) x^3 + (re2^2 + 2 re4 re0 - 2 im3 im1 - 1/threshold) x^2 + (im1^2 - 2
        // re2 re0) x + re0^2 = 0. b3, b2 and b1 are those coefficients divided by re4^2, which
        // makes the quartic monic.
        double b3 = (re4 * -2.0D * re2 + im3 * im3) / re4Sq;
        double b2 = (-1.0D / threshold + re4 * 2.0D * re0 + re2 * re2 - im3 * 2.0D * im1) / re4Sq;
        double b1 = (re2 * -2.0D * re0 + im1 * im1) / re4Sq;
        double b3Sq = b3 * b3;
        double[] roots = new double[4];
        // The monic quartic is passed in depressed form through the standard substitution x = y -
        // b3/4, as its y^2, y and constant coefficients. The roots land in roots, and the return
        // value is how many were written.
        int rootCount = MathSolver.solveDepressedQuartic(b2 - 3.0D * b3 * b3 / 8.0D, b3Sq * b3 / 8.0D - b3 * b2 / 2.0D + b1,
                -3.0D * b3 * b3 * b3 * b3 / 256.0D + b3Sq * b2 / 16.0D - b1 * b3 / 4.0D + re0 * re0 / re4Sq, roots);
        // undo the depressing substitution
        if (rootCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                double root = roots[index];
                roots[index] = root - b3 / 4.0D;
                if (next >= rootCount) {
                    break;
                }
                index = next;
            }
        }

        double lower;
        double upper;
        if (rootCount != 0) {
            // Roots are values of f^2, so the smallest and largest root magnitudes give the lower
            // and upper corners after the square root; for example, roots 400 and 10000 give 20 Hz
            // and 100 Hz. Only the first two roots are compared unless all four exist.
            double maxRoot = Math.abs(Math.max(roots[0], roots[1]));
            double minRoot = Math.abs(Math.min(roots[0], roots[1]));
            if (rootCount == 4) {
                maxRoot = Math.abs(Math.max(Math.abs(Math.max(maxRoot, roots[2])), roots[3]));
                minRoot = Math.abs(Math.min(Math.abs(Math.min(minRoot, roots[2])), roots[3]));
            }

            lower = Math.sqrt(minRoot);
            upper = Math.sqrt(maxRoot);
        } else {
            // With no real root, both corners are reported as 0.
            upper = 0.0D;
            lower = 0.0D;
        }

        return new Pair<>(lower, upper);
    }

    // Lower and upper -3 dB points of a sixth-order bandpass box, searched outwards from the response peak
    public final Pair<Double, Double> bandpass6Cutoffs(double fs, double vas, double qts, double ql, double vb, double fb, double vb2, double fb2) {
        // These are coefficients of the sixth-order denominator in f: the real part is -f^6 + re4
        // f^4 - re2 f^2 + re0 and the imaginary part is im5 f^5 - im3 f^3 + im1 f. spread = |fb^2
        // - fb2^2| scales the f^4 numerator.
        double fbSq = fb * fb;
        double fb2Sq = fb2 * fb2;
        double spread = Math.abs(fbSq - fb2Sq);
        double fb2SqOverFbQl = fb2Sq / (fb * ql);
        double fsOverQts = fs / qts;
        double fbOverQl = fb / ql;
        double im5 = fb2SqOverFbQl + fsOverQts + fbOverQl;
        double fbSqSum = fbSq + fb2Sq;
        double qtsQl = qts * ql;
        double fsSq = fs * fs;
        double vasOverVb = vas / vb;
        double vasOverVb2 = vas / vb2;
        double re4 = fbSqSum + (fb2Sq / (fb * qts * ql) + fb / qtsQl) * fs + (vasOverVb + vasOverVb2 + 1.0D) * fsSq;
        double vb2Ratio = vasOverVb2 + 1.0D;
        double vbRatio = vasOverVb + 1.0D;
        double cross = fb2 * 2.0D * fb2 * fb;
        double im3 = (fbOverQl * vb2Ratio + fb2SqOverFbQl * vbRatio) * fsSq + fsOverQts * fbSqSum + cross / ql;
        double re2 = (vb2Ratio * fbSq + fb2Sq * vbRatio) * fsSq + cross * fs / qtsQl + fbSq * fb2 * fb2;
        double im1 = fb * fb2 * fb2 * (fb * fs / qts + 2.0D * fs * fs / ql);
        double re0 = fsSq * fb * fb * fb2 * fb2;
        GraphScale scale = new GraphScale(320, 20, 22000.0D, null, 8, null);
        int lastIndex = scale.getDivisions() - 1;
        double step = scale.getInvDivisions();
        double peakDb = -100.0D;
        int index = 0;
        double position = 0.0D;
        double peakPosition = 0.0D;
        int peakIndex = 0;
        // Besides the peak level, the scan records the index and scale position where the peak
        // occurs, so the outward search can start there. A tie keeps the earlier, lower-frequency
        // sample, because only a strictly greater level replaces it.
        while (index < lastIndex) {
            double freq = scale.toFrequency(position);
            double im = im5 * freq * freq * freq * freq * freq - im3 * freq * freq * freq + im1 * freq;
            double re = -1.0D * freq * freq * freq * freq * freq * freq + re4 * freq * freq * freq * freq - re2 * freq * freq + re0;
            double level = Math.log10(spread * spread * freq * freq * freq * freq * freq * freq * freq * freq / (re * re + im * im)) * 10.0D;
            if (level > peakDb) {
                peakIndex = index;
                peakPosition = position;
                peakDb = level;
            }
            index++;
            position += step;
        }

        // down and up track the room left towards each edge and end the search when either side
        // reaches it. downPosition and upPosition start at the peak itself, so the first pass
        // seeds both previous samples with the peak frequency and level.
        int down = peakIndex - 1;
        int up = peakIndex + 1;
        double downPosition = peakPosition;
        double upPosition = peakPosition;
        double lowPrevFreq = 0.0D;
        double lowPrevDb = 0.0D;
        double lowCutoff = 0.0D;
        double highCutoff = 0.0D;
        double highPrevFreq = 0.0D;
        double highPrevDb = 0.0D;
        // Each pass steps one division outwards on both sides at once and keeps going after one
        // side has found its cutoff. It stops when both are found or an edge is reached; a side
        // that never drops 3 dB stays 0.
        while (down > 0 && up < lastIndex) {
            double lowFreq = scale.toFrequency(downPosition);
            double lowIm = im5 * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq - im3 * lowFreq * lowFreq * lowFreq + im1 * lowFreq;
            double lowRe = -1.0D * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq + re4 * lowFreq * lowFreq * lowFreq * lowFreq - re2 * lowFreq * lowFreq + re0;
            double spreadSq = spread * spread;
            double lowDb = Math.log10(spreadSq * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq * lowFreq / (lowRe * lowRe + lowIm * lowIm)) * 10.0D;
            double highFreq = scale.toFrequency(upPosition);
            double highIm = im5 * highFreq * highFreq * highFreq * highFreq * highFreq - im3 * highFreq * highFreq * highFreq + im1 * highFreq;
            double highRe = -1.0D * highFreq * highFreq * highFreq * highFreq * highFreq * highFreq + re4 * highFreq * highFreq * highFreq * highFreq - re2 * highFreq * highFreq + re0;
            double highDb = Math.log10(spreadSq * highFreq * highFreq * highFreq * highFreq * highFreq * highFreq * highFreq * highFreq / (highRe * highRe + highIm * highIm)) * 10.0D;
            if (lowCutoff == 0.0D) {
                if (lowDb <= peakDb - 3.0D) {
                    // This interpolates linearly between the current sample and the previous one,
                    // which is closer to the peak. For example, previous 40 Hz at peak-2 dB and
                    // current 38 Hz at peak-4 dB give a fraction of 1/2, so 38 + 2*0.5 = 39 Hz.
                    lowCutoff = lowFreq + (lowPrevFreq - lowFreq) * Math.abs((peakDb - 3.0D - lowDb) / (lowPrevDb - lowDb));
                } else {
                    lowPrevFreq = lowFreq;
                    lowPrevDb = lowDb;
                }
            } else {
                lowPrevFreq = lowFreq;
                lowPrevDb = lowDb;
            }

            if (highCutoff == 0.0D) {
                if (highDb <= peakDb - 3.0D) {
                    // The high side is the mirror image, with the fraction measured from the
                    // previous sample. Previous 200 Hz at peak-2 dB and current 210 Hz at peak-5
                    // dB give 200 + 10*(1/3), about 203.3 Hz.
                    highCutoff = highPrevFreq + (highFreq - highPrevFreq) * Math.abs((highPrevDb - (peakDb - 3.0D)) / (highPrevDb - highDb));
                } else {
                    highPrevFreq = highFreq;
                    highPrevDb = highDb;
                }
            } else {
                highPrevFreq = highFreq;
                highPrevDb = highDb;
            }

            if (lowCutoff != 0.0D && highCutoff != 0.0D) {
                break;
            }

            down--;
            up++;
            downPosition -= step;
            upPosition += step;
        }

        return new Pair<>(lowCutoff, highCutoff);
    }

    public final double closedBoxF3(double fs, double vas, double qts, double ql, double vb) {
        // alpha scales the ratio vas/vb by alignmentFactor(ql), and qTerm adds 0.2 to 1/qts. The
        // result is fs divided by the square root of numerator / (2 * (1 + alpha)^2).
        double alpha = vas / vb * alignmentFactor(ql);
        double qTerm = 1.0D / qts + 0.2D;
        double numerator = -qTerm * qTerm + 2.0D + alpha * 2.0D
                + Math.sqrt(alpha * 8.0D * alpha + 16.0D * alpha - alpha * 4.0D * qTerm * qTerm + qTerm * qTerm * qTerm * qTerm - 4.0D * qTerm * qTerm + 8.0D);
        return fs / Math.sqrt(numerator / ((1.0D + alpha) * 2.0D * (alpha + 1.0D)));
    }

    public final Pair<Double, Double> alignmentFrequencies(double fs, double vas, double qts, double ql, double vb, double fb, double vb2, double fb2, double prFs, double prVas, double prQ, EnclosureType boxType, ChamberLayout boxSubType) {
        // Three-chamber layouts halve one chamber before dispatch: vb2 for threeChambersLFIn and
        // vb for threeChambersLFOut. Only BP4 and BP6 read vb2, so for the other types the LFIn
        // halving has no effect.
        switch (boxSubType) {
            case threeChambersLFIn:
                vb2 /= 2.0D;
                break;
            case threeChambersLFOut:
                vb /= 2.0D;
                break;
            default:
                break;
        }

        Pair<Double, Double> result;
        // Types with a single corner put it first and 0 second. BP4 receives vb2 as its front
        // volume vf, and any unlisted type yields (0, 0).
        switch (boxType) {
            case closed:
                result = new Pair<>(closedBoxF3(fs, vas, qts, ql, vb), 0.0D);
                break;
            case vented:
                result = new Pair<>(ventedBoxF3(fs, vas, qts, ql, vb, fb), 0.0D);
                break;
            case BP4:
                result = bandpass4Cutoffs(fs, vas, qts, ql, vb, fb, vb2);
                break;
            case BP6:
                result = bandpass6Cutoffs(fs, vas, qts, ql, vb, fb, vb2, fb2);
                break;
            case passive:
                result = new Pair<>(passiveRadiatorF3(fs, vas, qts, ql, vb, prFs, prVas, prQ), 0.0D);
                break;
            default:
                result = new Pair<>(0.0D, 0.0D);
                break;
        }

        return result;
    }

    public final double alignmentFactor(double ql) {
        // The factor depends only on ql: ql = 1 gives 3.803949 * 0.990427, about 3.767. As ql
        // grows, 1/ql tends to 0, so the factor tends to 0.990427.
        return Math.pow(3.803949, 1.0D / ql) * 0.990427;
    }

    // Scans the passive radiator response upwards and interpolates the first -3 dB crossing
    public final double passiveRadiatorF3(double fs, double vas, double qts, double ql, double vb, double prFs, double prVas, double prQ) {
        double position = 0.0D;
        // Any non-positive input returns 0 without scanning, which also keeps the divisions below
        // away from zero divisors.
        if (fs > 0.0D && vas > 0.0D && qts > 0.0D && ql > 0.0D && vb > 0.0D && prFs > 0.0D && prVas > 0.0D && prQ > 0.0D) {
            double vasOverVb = vas / vb;
            double vasOverPrVas = vas / prVas;
            double prRatio = Math.sqrt(prVas / vb + 1.0D);
            double qp = prRatio * prQ;
            double h = prRatio * prFs / fs;
            double ratioSum = vasOverVb + vasOverPrVas;
            double num2 = vasOverPrVas * h * h / ratioSum;
            double num3 = h / qp;
            double vbRatioH = vasOverVb * h;
            double vbTerm = vbRatioH * h / ratioSum;
            double prTerm = vasOverPrVas / ratioSum * h * h;
            double qlQts = ql * qts;
            double hSq = h * h;
            double den0 = num2 + vbTerm + prTerm / qlQts + hSq / (ql * prQ) + vasOverPrVas * vasOverVb * h * h / ratioSum;
            double qlQp = ql * qp;
            double hOverQl = h / ql;
            double den1 = prTerm / qts + num3 + vasOverVb / ratioSum * h * h / qts + prTerm / ql + hSq / (qlQp * qts) + hOverQl + vbRatioH / qp;
            double den2 = h / (qp * qts) + num2 + 1.0D + vbTerm + hSq / qlQp + h / qlQts + vasOverVb;
            double den3 = num3 + 1.0D / qts + hOverQl;
            // squared magnitude coefficients of numerator and denominator
            double numSq6 = num3 * num3 - 2.0D * num2;
            double numSq4 = num2 * num2;
            double twiceDen2 = 2.0D * den2;
            double denSq6 = den3 * den3 - twiceDen2;
            double denSq4 = 2.0D * den0 + den2 * den2 - 2.0D * den3 * den1;
            double denSq2 = den1 * den1 - twiceDen2 * den0;
            double denSq0 = den0 * den0;
            GraphScale scale = new GraphScale(320, 20, 22000.0D, null, 8, null);
            double levelDb = -100.0D;
            int count = 0;
            int last = scale.getDivisions() - 1;
            if (last > 0) {
                double prevFreq = 0.0D;
                while (true) {
                    count++;
                    double freq = scale.toFrequency(position);
                    double prevDb = levelDb;
                    double x = freq / fs;
                    // Numerator and denominator both lead with x^8 at coefficient 1, so the level
                    // tends to 0 dB as x grows. The fixed -3 dB target is therefore relative to
                    // that high-frequency level, not to a peak.
                    levelDb = Math.log10((Math.pow(x, 8.0D) + Math.pow(x, 6.0D) * numSq6 + Math.pow(x, 4.0D) * numSq4)
                            / (Math.pow(x, 8.0D) + Math.pow(x, 6.0D) * denSq6 + Math.pow(x, 4.0D) * denSq4
                            + Math.pow(x, 2.0D) * denSq2 + denSq0)) * 10.0D;
                    // This interpolates between the previous and current samples. On the first
                    // sample prevFreq is 0 and prevDb is -100, so an immediate hit interpolates
                    // from 0 Hz. For example, previous 30 Hz at -4 dB and current 32 Hz at -2 dB
                    // give 30 + 0.5*2 = 31 Hz.
                    if (levelDb >= -3.0D) {
                        return prevFreq + (-3.0D - prevDb) / (levelDb - prevDb) * (freq - prevFreq);
                    }
                    position += scale.getInvDivisions();
                    if (count >= last) {
                        break;
                    }
                    prevFreq = freq;
                }
            }
        }

        // Reached when an input is non-positive, when the scale yields no samples, or when the
        // response never rises to -3 dB.
        return 0.0D;
    }

    public final double ventedBoxF3(double fs, double vas, double qts, double ql, double vb, double fb) {
        // When fs and fb are nearly equal by ToleranceKt.approxEqual, fb is raised by 0.025 before
        // the coefficients are built.
        if (ToleranceKt.approxEqual$default(fs, fb, 0.0D, 4, null)) {
            fb += 0.025D;
        }

        double h = fb / fs;
        double hSq = h * h;
        double hOverQl = fb / (fs * ql);
        double a3 = hSq / qts + hOverQl;
        double a2 = hSq + 1.0D + vas / vb + fb / (fs * qts * ql);
        double a1 = 1.0D / qts + hOverQl;
        double twoHSq = hSq * 2.0D;
        double hSqSq = hSq * hSq;
        // b3, b2, b1 and the constant -1/hSq^2 are the monic quartic coefficients after dividing
        // by hSq^2. p, q and r below are its depressed form under x = y - b3/4.
        double b3 = (a3 * a3 - twoHSq * a2) / hSqSq;
        double b2 = (twoHSq + a2 * a2 - a1 * 2.0D * a3) / hSqSq;
        double b1 = (a1 * a1 - a2 * 2.0D) / hSqSq;
        double p = b2 - 3.0D * b3 * b3 / 8.0D;
        double b3Sq = b3 * b3;
        double q = b3Sq * b3 / 8.0D - b3 * b2 / 2.0D + b1;
        double r = -1.0D / hSqSq + (-3.0D * b3 * b3 * b3 * b3 / 256.0D + b3Sq * b2 / 16.0D - b1 * b3 / 4.0D);
        double[] roots = new double[4];
        double[] frequencies = new double[4];
        int rootCount = MathSolver.solveDepressedQuartic(p, q, r, roots);
        if (rootCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                roots[index] -= b3 / 4.0D;
                // Each shifted root is (fs/f)^2, so f = fs / sqrt(root).
                frequencies[index] = fs / Math.sqrt(roots[index]);
                if (next >= rootCount) {
                    break;
                }
                index = next;
            }
        }

        double max = Math.max(roots[0], roots[1]);
        // The largest root yields the lowest crossing: for fs = 30 and a root of 4, fs/sqrt(4) =
        // 15 Hz. Only roots[0] and roots[1] are compared unless four roots were found.
        return fs / Math.sqrt(rootCount == 4 ? Math.max(Math.max(max, roots[2]), roots[3]) : max);
    }
}

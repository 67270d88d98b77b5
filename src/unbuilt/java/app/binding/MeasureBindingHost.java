package app.binding;

import android.app.Application;

import androidx.lifecycle.q;

import app.measure.MeasureSettings;
import app.measure.MeasureSystem;
import app.ui.base.StringProvider;

import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.util.IntFormatKt;
import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ToleranceComparator;
import com.ralderia.classes.util.UnitConversionKt;

import e.a.a.b.e_2;
import e.a.a.c.a_2;
import e.a.a.j.c_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.m0.m;

/**
 * Host for two-way bindings between numeric sources and string holders. Any binding given a null d
 * registers with getDisposables() instead, so the host decides how long these bindings live.
 */
public interface MeasureBindingHost<T extends Application> extends StringProvider {
    MeasureSettings getMeasureSettings();
    a_2 getDisposables();

    /**
     * Writes the value to `to` with a fixed number of places. Text read back from `to` is compared
     * with the same precision before it reaches `from`.
     */
    void bindFormattedDecimals(c_2<Double> from, q<String> to, int decimalPlaces, boolean emptyIfZero, a_2 d);

    /**
     * mapTo converts a value for display and mapFrom converts typed text back before it is stored.
     * inAlt adds two decimal places, and any non-metric system adds two more.
     */
    void bindMappedValues(c_2<Double> from,
                          q<String> to,
                          kotlin.h0.c.p<? super Double, ? super MeasureSystem, Double> mapTo,
                          kotlin.h0.c.p<? super Double, ? super MeasureSystem, Double> mapFrom,
                          boolean inAlt,
                          int decimalPlaces,
                          boolean emptyIfZero,
                          a_2 d);

    /**
     * Works in one direction only: the text follows the measure system and is never written back
     * into a source.
     */
    void bindMeasureTitle(String fmt, String title, int resIdMetric, int resIdImperial, q<String> to, a_2 d);

    void bindQ(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindLE(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindCMS(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindBL(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindRMS(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindRE(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    /*
     * Number-based
     * */

    void bindInt(c_2<Integer> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindSmall(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindMedium(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindBig(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    void bindFreq(c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d);

    /*
     * Title-based
     * */

    void bindMassTitle(String fmt, String title, q<String> to, a_2 d);

    void bindMassTitle(String fmt, int titleRes, q<String> to, a_2 d);

    void bindSqTitle(String fmt, String title, q<String> to, a_2 d);

    void bindVolTitle(String fmt, String title, q<String> to, a_2 d);

    void bindVolTitle(String fmt, int titleRes, q<String> to, a_2 d);

    void bindLenTitle(String fmt, String title, q<String> to, a_2 d);

    void bindLenTitle(String fmt, int titleRes, q<String> to, a_2 d);

    /*
    * Values converted to the current measure system
    * */
    void bindMass(c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d);

    void bindLen(c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d);

    void bindVol(c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d);

    void bindSq(c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d);

    /**
     * Static bodies for the interface methods. Each one takes the host as its first argument.
     */
    final class MeasureBindings {
        /*
        * Default-argument helpers: each mask bit marks a parameter that takes its default.
        * */
        public static void bindQWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            // A non-null marker is rejected, so these helpers only work when the marker is null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindQ");
            }
            // Bits 1 and 2 belong to from and to, which have no default. Bit 4 makes emptyIfZero
            // true, and bit 8 leaves d null so the host's disposables are used.
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindQ(from, to, emptyIfZero, d);
        }

        public static void bindLEWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindLE");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindLE(from, to, emptyIfZero, d);
        }

        public static void bindCMSWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindCMS");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindCMS(from, to, emptyIfZero, d);
        }

        public static void bindBLWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindBL");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindBL(from, to, emptyIfZero, d);
        }

        public static void bindRMSWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindRMS");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindRMS(from, to, emptyIfZero, d);
        }

        public static void bindREWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindRE");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindRE(from, to, emptyIfZero, d);
        }

        public static void bindSqWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean inAlt, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindSq");
            }
            // With inAlt in the list, the bits move up by one: 4 sets inAlt to false, 8 sets
            // emptyIfZero to true, and 0x10 makes d null.
            if ((mask & 4) != 0) {
                inAlt = false;
            }
            if ((mask & 8) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 0x10) != 0) {
                d = null;
            }
            __.bindSq(from, to, inAlt, emptyIfZero, d);
        }

        public static void bindSqTitleWithDefaults(MeasureBindingHost __, String fmt, String title, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindSqTitle");
            }
            // Bit 1 defaults fmt to "%s(%s)" and bit 2 defaults the title to empty. Bit 4 belongs
            // to `to`, which has no default, and bit 8 makes d null.
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                title = "";
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindSqTitle(fmt, title, to, d);
        }

        public static void bindVolWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean inAlt, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindVol");
            }
            if ((mask & 4) != 0) {
                inAlt = false;
            }
            if ((mask & 8) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 0x10) != 0) {
                d = null;
            }
            __.bindVol(from, to, inAlt, emptyIfZero, d);
        }


        public static void bindMassWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean inAlt, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindMass");
            }
            if ((mask & 4) != 0) {
                inAlt = false;
            }
            if ((mask & 8) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 0x10) != 0) {
                d = null;
            }
            __.bindMass(from, to, inAlt, emptyIfZero, d);
        }

        public static void bindLenWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean inAlt, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindLen");
            }
            if ((mask & 4) != 0) {
                inAlt = false;
            }
            if ((mask & 8) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 0x10) != 0) {
                d = null;
            }
            __.bindLen(from, to, inAlt, emptyIfZero, d);
        }

        public static void bindSmallWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindSmall");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindSmall(from, to, emptyIfZero, d);
        }

        public static void bindMediumWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindMedium");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindMedium(from, to, emptyIfZero, d);
        }

        public static void bindBigWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindBig");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindBig(from, to, emptyIfZero, d);
        }

        public static void bindFreqWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindFreq");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindFreq(from, to, emptyIfZero, d);
        }

        public static void bindIntWithDefaults(MeasureBindingHost __, c_2 from, q to, boolean emptyIfZero, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindInt");
            }
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindInt(from, to, emptyIfZero, d);
        }

        public static void bindVolTitleWithDefaults(MeasureBindingHost __, String fmt, String title, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindVolTitle");
            }
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                title = "";
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindVolTitle(fmt, title, to, d);
        }

        public static void bindVolTitleResWithDefaults(MeasureBindingHost __, String fmt, int titleRes, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindVolTitle");
            }
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                titleRes = 0;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindVolTitle(fmt, titleRes, to, d);
        }

        public static void bindLenTitleWithDefaults(MeasureBindingHost __, String fmt, String title, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindLenTitle");
            }
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                title = "";
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindLenTitle( fmt, title, to, d);
        }

        public static void bindLenTitleResWithDefaults(MeasureBindingHost __, String fmt, int titleRes, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindLenTitle");
            }
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                titleRes = 0;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindLenTitle(fmt, titleRes, to, d);
        }

        public static void bindMassTitleWithDefaults(MeasureBindingHost __, String fmt, String title, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindMassTitle");
            }
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                title = "";
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindMassTitle(fmt, title, to, d);
        }

        public static void bindMassTitleResWithDefaults(MeasureBindingHost __, String fmt, int titleRes, q to, a_2 d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindMassTitle");
            }
            if ((mask & 1) != 0) {
                fmt = "%s(%s)";
            }
            if ((mask & 2) != 0) {
                titleRes = 0;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindMassTitle(fmt, titleRes, to, d);
        }

        /*
        * Generality overloads.
        * */
        public static <T extends Application> void bindWithMapping(MeasureBindingHost<T> __,
                                      c_2<Double> from,
                                      q<String> to,
                                      kotlin.h0.c.p<? super Double, ? super MeasureSystem, Double> mapTo,
                                      kotlin.h0.c.p<? super Double, ? super MeasureSystem, Double> mapFrom,
                                      boolean inAlt,
                                      int decimalPlaces,
                                      boolean emptyIfZero,
                                      a_2 d) {
            // Example: decimalPlaces 0 with inAlt gives 2, and a non-metric system raises that to
            // 4. Metric without inAlt stays at 0.
            int evalDecimalPlaces = decimalPlaces + (inAlt ? 2 : 0);
            // The formatter receives both the value and the current system, so both the conversion
            // and the number of places depend on the system.
            e_2<String> bind = e_2.o(from, __.getMeasureSettings().getSystem(),
                    (f, t) -> UnitConversionKt.formatDecimal((Double)mapTo.h(f, t), t == MeasureSystem.metric ? evalDecimalPlaces : evalDecimalPlaces + 2, emptyIfZero)).w();

            // Display direction. A null d falls back to the host's disposables here and in the
            // write-back below.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bind, to), d == null ? __.getDisposables() : d);

            // Reverse direction, from text to the stored value. The tolerance is built from
            // decimalPlaces, not from the widened count used for display.
            e_2<Double> setObs = LiveDataKt.toObservable(to)
                    .u(100, TimeUnit.MILLISECONDS)
                    .Q((it) -> {
                        Double v = m.c(it);
                        // Text that yields null is written back as 0 rather than being skipped.
                        if (v == null) {
                            v = 0D;
                        }
                        // The system is read at write time, and requireNonNull throws if this read
                        // returns null.
                        MeasureSystem t = Objects.requireNonNull(__.getMeasureSettings().getSystem().v0());
                        // mapFrom has to be the inverse of mapTo, or every round trip would shift
                        // the stored value.
                        return mapFrom.h(v, t);
                    })
                    .x(new ToleranceComparator<>(decimalPlaces))
                    .b0(1);

            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(setObs, from), d == null ? __.getDisposables() : d);
        }


        /*
        * Specific overloads
        * */

        public static <T extends Application> void bindBL(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            // Place counts: BL, Big, Freq and RE use 1; LE and Medium use 2; CMS, Q, RMS and Small
            // use 3. The same count also sets the read-back tolerance.
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindBig(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindCMS(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindFreq(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindLE(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 2, emptyIfZero, d);
        }

        public static <T extends Application> void bindMedium(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 2, emptyIfZero, d);
        }

        public static <T extends Application> void bindQ(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindRE(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindRMS(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindSmall(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean emptyIfZero, a_2 d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindIntegers(MeasureBindingHost<T> __, c_2<Integer> from, q<String> to, boolean emptyIfZero, a_2 d) {
            // Integers have no tolerance step, and text that yields null is written back as 0.
            e_2<String> bind = from.Q((it) -> IntFormatKt.formatOrBlank(it, emptyIfZero)).w();

            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bind, to), d == null ? __.getDisposables() : d);

            e_2<Integer> setObs = LiveDataKt.toObservable(to)
                    .u(100, TimeUnit.MILLISECONDS)
                    .w()
                    .b0(1)
                    .Q((it) -> {
                        Integer v = m.e(it);
                        if (v == null) {
                            v = 0;
                        }
                        return v;
                    });

            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(setObs, from), d == null ? __.getDisposables() : d);
        }

        public static <T extends Application> void bindFormattedDecimals(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, int decimalPlaces, boolean emptyIfZero, a_2 d) {
            // No unit conversion happens here. The same decimalPlaces drives both the text and the
            // read-back tolerance.
            e_2<String> bind = from.w().Q((it) -> UnitConversionKt.formatDecimal(it, decimalPlaces, emptyIfZero));

            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bind, to), d == null ? __.getDisposables() : d);

            e_2<Double> setObs = LiveDataKt.toObservable(to)
                    .u(100, TimeUnit.MILLISECONDS)
                    .Q((it) -> {
                        // Null becomes 0, so every write-back carries a number.
                        Double v = m.c(it);
                        if (v == null) {
                            v = 0D;
                        }
                        return v;
                    })
                    .x(new ToleranceComparator<>(decimalPlaces))
                    .b0(1)
                    .A(it -> {
                        String action = "SET VALUE - " + it;
                        System.out.print(action);
                    });

            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(setObs, from), d == null ? __.getDisposables() : d);
        }

        public static <T extends Application> void bindMass(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d) {
            // Mass, length and area start from 0 places before the inAlt and system adjustments.
            __.bindMappedValues(from, to, UnitMapperThree.INSTANCE, UnitMapperFour.INSTANCE, inAlt,0, emptyIfZero, d);
        }


        public static <T extends Application> void bindLen(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d) {
            __.bindMappedValues(from, to, UnitMapperOne.INSTANCE, UnitMapperTwo.INSTANCE, inAlt,0, emptyIfZero, d);
        }

        public static <T extends Application> void bindVol(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d) {
            // Volume alone starts from one place, so imperial with inAlt shows 1 + 2 + 2 = 5.
            __.bindMappedValues(from, to, UnitMapperSeven.INSTANCE, UnitMapperEight.INSTANCE, inAlt,1, emptyIfZero, d);
        }

        public static <T extends Application> void bindSq(MeasureBindingHost<T> __, c_2<Double> from, q<String> to, boolean inAlt, boolean emptyIfZero, a_2 d) {
            __.bindMappedValues(from, to, UnitMapperFive.INSTANCE, UnitMapperSix.INSTANCE, inAlt, 0, emptyIfZero, d);
        }

        public static <T extends Application> void bindMeasureTitle(MeasureBindingHost<T> __, String fmt, String title, int resIdMetric, int resIdImperial, q<String> to, a_2 d) {
            // Any system other than metric takes the imperial resource.
            e_2<String> bindList = __.getMeasureSettings()
                    .getSystem()
                    .Q((it) -> it == MeasureSystem.metric ? resIdMetric : resIdImperial)
                    .Q((it) -> title.length() == 0 ? TextHelper.formatUs(fmt, __.getString(it)) : TextHelper.formatUs(fmt, title, __.getString(it)));

            // Only the display direction exists, and no text is written back.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bindList, to), d == null ? __.getDisposables() : d);
        }

        /*
        * Title overloads.
        * */
        public static <T extends Application> void bindSquareUnitTitle(MeasureBindingHost<T> __, String fmt, String title, q<String> to, a_2 d) {
            // Metric shows R.string.sq_mm, and every other system shows R.string.sq_in.
            __.bindMeasureTitle(fmt, title, R.string.sq_mm, R.string.sq_in, to, d);
        }

        public static <T extends Application> void bindVolTitleRes(MeasureBindingHost<T> __, String fmt, int titleRes, q<String> to, a_2 d) {
            // The resource is resolved once at bind time, so the title text stays fixed while the
            // unit part still follows the system.
            __.bindVolTitle(fmt, __.getString(titleRes), to, d);
        }

        public static <T extends Application> void bindLenRes(MeasureBindingHost<T> __, String fmt, int titleRes, q<String> to, a_2 d) {
            // Same as the volume variant: titleRes is read once here.
            __.bindLenTitle(fmt, __.getString(titleRes), to, d);
        }

        public static <T extends Application> void bindMmInches(MeasureBindingHost<T> __, String fmt, String title, q<String> to, a_2 d) {
            // Pairs R.string.mm for metric with R.string.in for the rest.
            __.bindMeasureTitle(fmt, title, R.string.mm, R.string.in, to, d);
        }

        public static <T extends Application> void bindGramsLb(MeasureBindingHost<T> __, String fmt, String title, q<String> to, a_2 d) {
            // Pairs R.string.gr for metric with R.string.lb for the rest.
            __.bindMeasureTitle(fmt, title, R.string.gr, R.string.lb, to, d);
        }

        public static <T extends Application> void bindLitersFeet(MeasureBindingHost<T> __, String fmt, String title, q<String> to, a_2 d) {
            // Pairs R.string.liters for metric with R.string.ft for the rest.
            __.bindMeasureTitle(fmt, title, R.string.liters, R.string.ft, to, d);
        }

        public static <T extends Application> void bindMassRes(MeasureBindingHost<T> __, String fmt, int titleRes, q<String> to, a_2 d) {
            // titleRes is resolved once at bind time, as in the other resource variants.
            __.bindMassTitle(fmt, __.getString(titleRes), to, d);
        }
    }
}

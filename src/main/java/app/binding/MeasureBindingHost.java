/*
 * Connects numeric RxJava Subjects to MutableLiveData<String> fields in both directions, and
 * connects unit-label titles to the current measure system. The interface lists what a host
 * offers; the nested MeasureBindings class holds static bodies that take the host as first
 * argument and call back through it, so a host's own overrides take effect. On the forward path a
 * value, optionally converted for the current system, is formatted and written into the LiveData;
 * on the reverse path the LiveData text is debounced, parsed, filtered and pushed back into the
 * Subject. Each subscription goes to the given CompositeDisposable, or to getDisposables() when
 * that argument is null.
 */
package app.binding;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Hosts supply the measure settings, a fallback disposable container and, through StringProvider,
 * the getString lookup that the title bindings use.
 */
public interface MeasureBindingHost<T extends Application> extends StringProvider {
    /**
     * getSystem() on these settings is combined as a stream by the value and title bindings, and
     * is also read with getValue() in the reverse path of bindWithMapping, where a null current
     * value throws NullPointerException.
     */
    MeasureSettings getMeasureSettings();
    /**
     * Fallback container: each static binder that subscribes directly uses it whenever its own
     * CompositeDisposable argument is null, including when a default-argument helper has nulled
     * that argument.
     */
    CompositeDisposable getDisposables();

    /**
     * Two-way binding at a fixed number of decimal places with no unit conversion; the
     * fixed-precision wrappers in MeasureBindings, such as bindQ or bindBL, all route through it.
     */
    void bindFormattedDecimals(Subject<Double> from, MutableLiveData<String> to, int decimalPlaces, boolean emptyIfZero, CompositeDisposable d);

    /**
     * mapTo converts the Subject's value into the current system for display and mapFrom converts
     * typed text back; inAlt adds two decimal places and any system other than metric adds two
     * more, as traced in MeasureBindings.bindWithMapping.
     */
    void bindMappedValues(Subject<Double> from,
                          MutableLiveData<String> to,
                          Function2<? super Double, ? super MeasureSystem, Double> mapTo,
                          Function2<? super Double, ? super MeasureSystem, Double> mapFrom,
                          boolean inAlt,
                          int decimalPlaces,
                          boolean emptyIfZero,
                          CompositeDisposable d);

    /**
     * Emits a formatted title whenever the measure system emits, using resIdMetric when the system
     * is metric and resIdImperial for every other value.
     */
    void bindMeasureTitle(String fmt, String title, int resIdMetric, int resIdImperial, MutableLiveData<String> to, CompositeDisposable d);

    /**
     * In MeasureBindings the fixed-precision wrappers use 3 decimal places for bindQ, bindCMS and
     * bindRMS, 2 for bindLE, and 1 for bindBL and bindRE.
     */
    void bindQ(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindLE(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindCMS(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindBL(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindRMS(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindRE(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    /*
     * Number-based
     * */

    void bindInt(Subject<Integer> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    /**
     * MeasureBindings gives bindSmall 3 decimal places, bindMedium 2, and bindBig and bindFreq 1
     * each.
     */
    void bindSmall(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindMedium(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindBig(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    void bindFreq(Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d);

    /*
     * Title-based
     * */

    void bindMassTitle(String fmt, String title, MutableLiveData<String> to, CompositeDisposable d);

    /**
     * The int overloads take a string resource; MeasureBindings.bindMassRes resolves it with
     * getString once, at bind time, and passes the text on to the String overload.
     */
    void bindMassTitle(String fmt, int titleRes, MutableLiveData<String> to, CompositeDisposable d);

    /**
     * MeasureBindings.bindSquareUnitTitle pairs R.string.sq_mm for metric with R.string.sq_in for
     * any other system.
     */
    void bindSqTitle(String fmt, String title, MutableLiveData<String> to, CompositeDisposable d);

    void bindVolTitle(String fmt, String title, MutableLiveData<String> to, CompositeDisposable d);

    void bindVolTitle(String fmt, int titleRes, MutableLiveData<String> to, CompositeDisposable d);

    void bindLenTitle(String fmt, String title, MutableLiveData<String> to, CompositeDisposable d);

    void bindLenTitle(String fmt, int titleRes, MutableLiveData<String> to, CompositeDisposable d);

    /*
    * Values converted to the current measure system
    * */
    void bindMass(Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d);

    /**
     * The default-argument helpers fill inAlt with false and emptyIfZero with true when their mask
     * bits are set.
     */
    void bindLen(Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d);

    /**
     * Volume starts from 1 decimal place in MeasureBindings.bindVol, so with inAlt false it shows
     * one place in metric and three in any other system.
     */
    void bindVol(Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d);

    void bindSq(Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d);

    /**
     * Static bodies, each taking the host as __; the binding wrappers dispatch back through the
     * interface instead of calling sibling statics, so a host that overrides, say,
     * bindFormattedDecimals changes every wrapper built on it.
     */
    final class MeasureBindings {
        /*
        * Default-argument helpers: each mask bit marks a parameter that takes its default.
        * */
        public static void bindQWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            // A non-null marker always throws before anything is bound, so callers must pass null;
            // the same check opens every helper below.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindQ");
            }
            // Bits follow parameter positions after the host: 1 from, 2 to, 4 emptyIfZero, 8 d,
            // and only the last two are checked. Example: mask 12 (4|8) makes emptyIfZero true and
            // d null, so the static binders fall back to getDisposables(); mask 0 keeps both
            // arguments as passed.
            if ((mask & 4) != 0) {
                emptyIfZero = true;
            }
            if ((mask & 8) != 0) {
                d = null;
            }
            __.bindQ(from, to, emptyIfZero, d);
        }

        /**
         * Same mask layout as bindQWithDefaults; MeasureBindings.bindLE binds at 2 decimal places.
         */
        public static void bindLEWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindCMSWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindBLWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindRMSWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindREWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        /**
         * With inAlt ahead of emptyIfZero the bits shift: 4 inAlt, 8 emptyIfZero, 0x10 d. Example:
         * mask 0x1C clears inAlt, sets emptyIfZero and nulls d, while mask 0x04 only clears inAlt;
         * from and to (bits 1 and 2) are never replaced.
         */
        public static void bindSqWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindSq");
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
            __.bindSq(from, to, inAlt, emptyIfZero, d);
        }

        /**
         * Title helpers check bit 1 for fmt, bit 2 for the title and bit 8 for d; bit 4 (to) is
         * never replaced. Mask 3 gives fmt "%s(%s)" with an empty title, which in
         * MeasureBindings.bindMeasureTitle leads to the unit-only attempt first.
         */
        public static void bindSqTitleWithDefaults(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindSqTitle");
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
            __.bindSqTitle(fmt, title, to, d);
        }

        /**
         * Same five-parameter layout as bindSqWithDefaults; MeasureBindings.bindVol starts from 1
         * decimal place.
         */
        public static void bindVolWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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


        public static void bindMassWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindLenWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        /**
         * The number-based helpers, bindSmall through bindInt, share the bindQWithDefaults layout:
         * 4 emptyIfZero, 8 d.
         */
        public static void bindSmallWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindMediumWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindBigWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindFreqWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        /**
         * bindInt carries Integer values, but its mask handling matches the Double helpers
         * exactly.
         */
        public static void bindIntWithDefaults(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindVolTitleWithDefaults(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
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

        /**
         * With bit 2 set titleRes becomes 0 and is passed on unchanged; this helper does no
         * resource lookup itself.
         */
        public static void bindVolTitleResWithDefaults(MeasureBindingHost __, String fmt, int titleRes, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindLenTitleWithDefaults(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindLenTitleResWithDefaults(MeasureBindingHost __, String fmt, int titleRes, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindMassTitleWithDefaults(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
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

        public static void bindMassTitleResWithDefaults(MeasureBindingHost __, String fmt, int titleRes, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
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
                                      Subject<Double> from,
                                      MutableLiveData<String> to,
                                      Function2<? super Double, ? super MeasureSystem, Double> mapTo,
                                      Function2<? super Double, ? super MeasureSystem, Double> mapFrom,
                                      boolean inAlt,
                                      int decimalPlaces,
                                      boolean emptyIfZero,
                                      CompositeDisposable d) {
            // inAlt adds two places here and a non-metric system adds two more in the formatter
            // below. Example: bindMass (base 2) with inAlt true shows 4 places in metric and 6
            // otherwise; with inAlt false, 2 and 4.
            int evalDecimalPlaces = decimalPlaces + (inAlt ? 2 : 0);
            // combineLatest waits until both from and the system have emitted once, then
            // re-formats on every change of either, so switching systems rewrites the text from
            // the same stored value; distinctUntilChanged drops repeated strings so the LiveData
            // is not set again with identical text.
            Observable<String> bind = Observable.combineLatest(from, __.getMeasureSettings().getSystem(),
                    (f, t) -> UnitConversionKt.formatDecimal((Double)mapTo.invoke(f, t), t == MeasureSystem.metric ? evalDecimalPlaces : evalDecimalPlaces + 2, emptyIfZero)).distinctUntilChanged();

            // The forward subscription goes to d, or to the host's getDisposables() when d is
            // null.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bind, to), d == null ? __.getDisposables() : d);

            // Reverse path: debounce passes on only text that stayed unchanged for 100 ms, so
            // typing "12.5" quickly yields a single value, delivered on RxJava's computation
            // scheduler rather than the caller's thread.
            Observable<Double> setObs = LiveDataKt.toObservable(to)
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .map((it) -> {
                        // Unparseable text such as "abc" or "-" becomes 0 instead of raising an
                        // error.
                        Double v = StringsKt.toDoubleOrNull(it);
                        if (v == null) {
                            v = 0D;
                        }
                        // The system is read synchronously at parse time, not taken from the
                        // forward stream; requireNonNull throws NullPointerException if the
                        // settings hold no value yet.
                        MeasureSystem t = Objects.requireNonNull(__.getMeasureSettings().getSystem().getValue());
                        // mapFrom turns the typed number back into the Subject's unit; the result
                        // is then compared within ToleranceComparator(decimalPlaces), using the
                        // unadjusted decimalPlaces, and skip(1) drops the first converted value so
                        // the text present on subscribing is not written back.
                        return mapFrom.invoke(v, t);
                    })
                    .distinctUntilChanged(new ToleranceComparator<>(decimalPlaces))
                    .skip(1);

            // Writing into from re-runs the forward path; the loop settles because the
            // re-formatted text, once parsed, lies within tolerance of the value just set.
            // Example: typing "1.5" sets 1.5, the forward path may render "1.50", and parsing that
            // gives 1.5 again, which the tolerance filter drops.
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(setObs, from), d == null ? __.getDisposables() : d);
        }


        /*
        * Specific overloads
        * */

        public static <T extends Application> void bindBL(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindBig(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindCMS(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindFreq(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindLE(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 2, emptyIfZero, d);
        }

        public static <T extends Application> void bindMedium(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 2, emptyIfZero, d);
        }

        public static <T extends Application> void bindQ(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindRE(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 1, emptyIfZero, d);
        }

        public static <T extends Application> void bindRMS(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        public static <T extends Application> void bindSmall(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            __.bindFormattedDecimals(from, to, 3, emptyIfZero, d);
        }

        /**
         * Integer counterpart of bindFormattedDecimals with no decimal handling; formatOrBlank
         * takes emptyIfZero, and repeated strings are dropped before they reach the LiveData.
         */
        public static <T extends Application> void bindIntegers(MeasureBindingHost<T> __, Subject<Integer> from, MutableLiveData<String> to, boolean emptyIfZero, CompositeDisposable d) {
            Observable<String> bind = from.map((it) -> IntFormatKt.formatOrBlank(it, emptyIfZero)).distinctUntilChanged();

            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bind, to), d == null ? __.getDisposables() : d);

            // Here distinctUntilChanged and skip(1) act on the raw text before parsing, so "7"
            // followed by "07" both pass as different strings and each sets 7 on from.
            Observable<Integer> setObs = LiveDataKt.toObservable(to)
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .skip(1)
                    .map((it) -> {
                        // toIntOrNull returns null for non-numeric text and for numbers outside
                        // the int range, such as "3000000000"; both become 0.
                        Integer v = StringsKt.toIntOrNull(it);
                        if (v == null) {
                            v = 0;
                        }
                        return v;
                    });

            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(setObs, from), d == null ? __.getDisposables() : d);
        }

        public static <T extends Application> void bindFormattedDecimals(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, int decimalPlaces, boolean emptyIfZero, CompositeDisposable d) {
            // distinctUntilChanged compares the Double before formatting, unlike bindWithMapping
            // which compares strings, so two different values that format to the same text each
            // reach bindToLiveData.
            Observable<String> bind = from.distinctUntilChanged().map((it) -> UnitConversionKt.formatDecimal(it, decimalPlaces, emptyIfZero));

            // This forward path ignores the measure system, so a system change does not re-emit
            // the text.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bind, to), d == null ? __.getDisposables() : d);

            // Reverse path in the same order as bindWithMapping minus unit mapping: debounce 100
            // ms, parse with 0 for bad text, drop values within tolerance of decimalPlaces, then
            // skip the first.
            Observable<Double> setObs = LiveDataKt.toObservable(to)
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .map((it) -> {
                        Double v = StringsKt.toDoubleOrNull(it);
                        if (v == null) {
                            v = 0D;
                        }
                        return v;
                    })
                    .distinctUntilChanged(new ToleranceComparator<>(decimalPlaces))
                    .skip(1)
                    .doOnNext(it -> {
                        // Each value about to be written back is printed to standard output with
                        // no trailing line break.
                        String action = "SET VALUE - " + it;
                        System.out.print(action);
                    });

            // As with the forward subscription, this one goes to d or, when d is null, to
            // getDisposables().
            PredicateKt.evaluate(RxExtensionsKt.bindToSubject(setObs, from), d == null ? __.getDisposables() : d);
        }

        /**
         * Display uses UnitMapperThree, which calls fromMetricMass, and input uses UnitMapperFour,
         * which calls toMetricMass; the raw Function2 casts are needed because the mappers are
         * typed on Object.
         */
        public static <T extends Application> void bindMass(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d) {
            // Mass starts from 2 places (0.01 lb is 4.5 g), length and area from 0, before the inAlt and system adjustments.
            __.bindMappedValues(from, to, (Function2) UnitMapperThree.INSTANCE, (Function2) UnitMapperFour.INSTANCE, inAlt,2, emptyIfZero, d);
        }


        /**
         * Length pairs fromMetricLength (UnitMapperOne) for display with toMetricLength
         * (UnitMapperTwo) for input; from 0 base places, metric shows whole numbers and other
         * systems 2 places, with inAlt adding 2 to each.
         */
        public static <T extends Application> void bindLen(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d) {
            __.bindMappedValues(from, to, (Function2) UnitMapperOne.INSTANCE, (Function2) UnitMapperTwo.INSTANCE, inAlt,0, emptyIfZero, d);
        }

        /**
         * Volume pairs UnitMapperSeven (fromMetricVolume) with UnitMapperEight (toMetricVolume)
         * from 1 base place: metric 1, others 3, inAlt adding 2.
         */
        public static <T extends Application> void bindVol(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d) {
            __.bindMappedValues(from, to, (Function2) UnitMapperSeven.INSTANCE, (Function2) UnitMapperEight.INSTANCE, inAlt,1, emptyIfZero, d);
        }

        /**
         * Area pairs UnitMapperFive (fromMetricArea) with UnitMapperSix (toMetricArea) from 0 base
         * places, giving the same precision as length.
         */
        public static <T extends Application> void bindSq(MeasureBindingHost<T> __, Subject<Double> from, MutableLiveData<String> to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d) {
            __.bindMappedValues(from, to, (Function2) UnitMapperFive.INSTANCE, (Function2) UnitMapperSix.INSTANCE, inAlt, 0, emptyIfZero, d);
        }

        /**
         * One-way: the title is recomputed on every system emission and has no reverse path;
         * getString runs on each emission, not once at bind time.
         */
        public static <T extends Application> void bindMeasureTitle(MeasureBindingHost<T> __, String fmt, String title, int resIdMetric, int resIdImperial, MutableLiveData<String> to, CompositeDisposable d) {
            Observable<String> bindList = __.getMeasureSettings()
                    .getSystem()
                    .map((it) -> it == MeasureSystem.metric ? resIdMetric : resIdImperial)
                    .map((it) -> {
                        // A non-empty title fills the format's first argument and the unit the
                        // second, so fmt "%s(%s)" puts the unit in parentheses after the title. A
                        // null title throws NullPointerException here.
                        if (title.length() != 0) {
                            return TextHelper.formatUs(fmt, title, __.getString(it));
                        }
                        // With an empty title the unit alone is tried first, so a one-argument
                        // format such as "%s" works; a format needing two arguments throws
                        // MissingFormatArgumentException and the catch formats it with the empty
                        // title and the unit.
                        try {
                            return TextHelper.formatUs(fmt, __.getString(it));
                        } catch (MissingFormatArgumentException e) {
                            return TextHelper.formatUs(fmt, title, __.getString(it));
                        }
                    });

            // Nothing here filters repeats, so each emission of the system sets the title text
            // again even if it is unchanged.
            PredicateKt.evaluate(RxExtensionsKt.bindToLiveData(bindList, to), d == null ? __.getDisposables() : d);
        }

        /*
        * Title overloads.
        * */
        public static <T extends Application> void bindSquareUnitTitle(MeasureBindingHost<T> __, String fmt, String title, MutableLiveData<String> to, CompositeDisposable d) {
            // Square-unit title: R.string.sq_mm for metric, R.string.sq_in for any other system.
            __.bindMeasureTitle(fmt, title, R.string.sq_mm, R.string.sq_in, to, d);
        }

        public static <T extends Application> void bindVolTitleRes(MeasureBindingHost<T> __, String fmt, int titleRes, MutableLiveData<String> to, CompositeDisposable d) {
            // Resolves titleRes once at bind time and forwards the text to the host's String
            // overload, which does the system-dependent part.
            __.bindVolTitle(fmt, __.getString(titleRes), to, d);
        }

        /**
         * Same resolve-then-forward pattern as bindVolTitleRes, applied to length titles.
         */
        public static <T extends Application> void bindLenRes(MeasureBindingHost<T> __, String fmt, int titleRes, MutableLiveData<String> to, CompositeDisposable d) {
            __.bindLenTitle(fmt, __.getString(titleRes), to, d);
        }

        public static <T extends Application> void bindMmInches(MeasureBindingHost<T> __, String fmt, String title, MutableLiveData<String> to, CompositeDisposable d) {
            // Pairs R.string.mm for metric with R.string.inch for the rest.
            __.bindMeasureTitle(fmt, title, R.string.mm, R.string.inch, to, d);
        }

        /**
         * Mass title units: R.string.gr for metric, R.string.lb for any other system.
         */
        public static <T extends Application> void bindGramsLb(MeasureBindingHost<T> __, String fmt, String title, MutableLiveData<String> to, CompositeDisposable d) {
            __.bindMeasureTitle(fmt, title, R.string.gr, R.string.lb, to, d);
        }

        public static <T extends Application> void bindLitersFeet(MeasureBindingHost<T> __, String fmt, String title, MutableLiveData<String> to, CompositeDisposable d) {
            // Pairs R.string.liters for metric with R.string.unit_volume_english for the rest.
            __.bindMeasureTitle(fmt, title, R.string.liters, R.string.unit_volume_english, to, d);
        }

        /**
         * Mass counterpart of bindVolTitleRes: the title text is looked up once, here, before
         * binding.
         */
        public static <T extends Application> void bindMassRes(MeasureBindingHost<T> __, String fmt, int titleRes, MutableLiveData<String> to, CompositeDisposable d) {
            __.bindMassTitle(fmt, __.getString(titleRes), to, d);
        }

        /*
         * The other name callers give the same default-argument forms.
         */
        public static void bindBLWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            // Each $default form forwards every argument, marker included, so the marker check and
            // mask handling happen in the named helper.
            bindBLWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindCMSWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindCMSWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindFreqWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindFreqWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindIntWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindIntWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindLEWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindLEWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindLenTitleResWithDefaults$default(MeasureBindingHost __, String fmt, int titleRes, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindLenTitleResWithDefaults(__, fmt, titleRes, to, d, mask, marker);
        }

        public static void bindLenTitleWithDefaults$default(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindLenTitleWithDefaults(__, fmt, title, to, d, mask, marker);
        }

        /**
         * Five-parameter layout, as in bindSqWithDefaults: 4 inAlt, 8 emptyIfZero, 0x10 d.
         */
        public static void bindLenWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindLenWithDefaults(__, from, to, inAlt, emptyIfZero, d, mask, marker);
        }

        public static void bindMassTitleResWithDefaults$default(MeasureBindingHost __, String fmt, int titleRes, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindMassTitleResWithDefaults(__, fmt, titleRes, to, d, mask, marker);
        }

        public static void bindMassTitleWithDefaults$default(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindMassTitleWithDefaults(__, fmt, title, to, d, mask, marker);
        }

        public static void bindMassWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindMassWithDefaults(__, from, to, inAlt, emptyIfZero, d, mask, marker);
        }

        public static void bindMediumWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindMediumWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindQWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindQWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindRMSWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindRMSWithDefaults(__, from, to, emptyIfZero, d, mask, marker);
        }

        public static void bindSqTitleWithDefaults$default(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindSqTitleWithDefaults(__, fmt, title, to, d, mask, marker);
        }

        public static void bindSqWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindSqWithDefaults(__, from, to, inAlt, emptyIfZero, d, mask, marker);
        }

        public static void bindVolTitleResWithDefaults$default(MeasureBindingHost __, String fmt, int titleRes, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindVolTitleResWithDefaults(__, fmt, titleRes, to, d, mask, marker);
        }

        public static void bindVolTitleWithDefaults$default(MeasureBindingHost __, String fmt, String title, MutableLiveData to, CompositeDisposable d, int mask, Object marker) {
            bindVolTitleWithDefaults(__, fmt, title, to, d, mask, marker);
        }

        /**
         * Forwards to bindVolWithDefaults, whose mask layout matches bindSqWithDefaults.
         */
        public static void bindVolWithDefaults$default(MeasureBindingHost __, Subject from, MutableLiveData to, boolean inAlt, boolean emptyIfZero, CompositeDisposable d, int mask, Object marker) {
            bindVolWithDefaults(__, from, to, inAlt, emptyIfZero, d, mask, marker);
        }
    }
}

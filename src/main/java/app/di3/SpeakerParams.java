/*
 * Declares the seventeen speaker-parameter streams that ParamsModule holds and AppInjectorImpl
 * passes to each view model it fills. Being BehaviorSubjects, each stream replays its most recent
 * value to a new subscriber, so one that subscribes after a value was pushed still receives it.
 * The nested DefaultImpls class holds static fallback bodies for eight getters: Mms, Cms, Rms, Le,
 * Xmax, PowerHandling, Impedance and Sensitivity; the remaining nine have no fallback.
 */
package app.di3;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each getter supplies one named parameter as an io.reactivex.rxjava3.subjects.BehaviorSubject of Double. Callers depend on all
 * seventeen getters.
 */
public interface SpeakerParams {
    /**
     * Getters are declared in alphabetical order while DefaultImpls uses a different order, so
     * match fallbacks to getters by name.
     */
    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getBl();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getCms();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getFs();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getImpedance();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getLe();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getMms();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getPowerHandling();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getQes();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getQms();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getQts();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getRe();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getRms();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getSd();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getSensitivity();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getSpl();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getVas();

    io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getXmax();

    // Default bodies for the values an implementation may leave out; they fail when called
    final class DefaultImpls {
        /**
         * Each fallback first rejects a null receiver through checkNotNullParameter and then
         * throws NotImplementedError; an implementation whose getMms delegates here hands its
         * callers that error instead of a subject.
         */
        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getMms(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            // NotImplementedError extends Error rather than Exception, so a catch of Exception
            // around a getter call does not intercept it.
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getCms(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getRms(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getLe(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getXmax(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getPowerHandling(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getImpedance(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static io.reactivex.rxjava3.subjects.BehaviorSubject<Double> getSensitivity(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }
    }
}

package app.di3;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each getter supplies one named parameter as an e.a.a.j.a_2 of Double. Callers depend on all
 * seventeen getters.
 */
public interface SpeakerParams {
    e.a.a.j.a_2<Double> getBl();

    e.a.a.j.a_2<Double> getCms();

    e.a.a.j.a_2<Double> getFs();

    e.a.a.j.a_2<Double> getImpedance();

    e.a.a.j.a_2<Double> getLe();

    e.a.a.j.a_2<Double> getMms();

    e.a.a.j.a_2<Double> getPowerHandling();

    e.a.a.j.a_2<Double> getQes();

    e.a.a.j.a_2<Double> getQms();

    e.a.a.j.a_2<Double> getQts();

    e.a.a.j.a_2<Double> getRe();

    e.a.a.j.a_2<Double> getRms();

    e.a.a.j.a_2<Double> getSd();

    e.a.a.j.a_2<Double> getSensitivity();

    e.a.a.j.a_2<Double> getSpl();

    e.a.a.j.a_2<Double> getVas();

    e.a.a.j.a_2<Double> getXmax();

    // Default bodies for the values an implementation may leave out; they fail when called
    final class DefaultImpls {
        /**
         * Only these eight getters have default bodies. The other nine must be written by every
         * implementation.
         */
        public static e.a.a.j.a_2<Double> getMms(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            // NotImplementedError extends Error, not Exception, so a catch of Exception does not
            // stop it. A screen that reads an unimplemented value fails at that read.
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getCms(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getRms(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getLe(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getXmax(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getPowerHandling(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getImpedance(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }

        public static e.a.a.j.a_2<Double> getSensitivity(SpeakerParams speakerParams) {
            Intrinsics.checkNotNullParameter(speakerParams, "this");
            throw new NotImplementedError("An operation is not implemented: Must be implemented to use");
        }
    }
}

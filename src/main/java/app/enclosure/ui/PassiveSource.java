/*
 * Describes a driver's parameter set as a bank of RxJava BehaviorSubjects, one per value, so that
 * bound views can read the current value and are told of each new one. The void methods move those
 * values to and from SpeakerProject, SpeakerSettings and Driver objects, or clear and reset them.
 * Which values each method touches is up to the implementation. DefaultImpls gives setFromSettings
 * a defaulted confirm argument, which it works out from a bit mask before making the real call.
 */
package app.enclosure.ui;

import app.graph.types.ChamberLayout2;
import app.graph.types.DriveType;
import app.model2.Driver;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;
import app.speaker.types.ComplexityLevel;
import app.speaker.types.ConnectionTopology;
import app.speaker.types.DetailLevel;
import app.speaker.types.GroupingMode;
import app.speaker.types.SharingMode;
import app.speaker.types.SpeakerModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface PassiveSource {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber. A view bound to any
     * getter here therefore gets a value at once, instead of waiting for the next change.
     */
    BehaviorSubject<SpeakerModel> getParametersType();

    BehaviorSubject<String> getFullName();

    BehaviorSubject<ComplexityLevel> getComputationModel();

    BehaviorSubject<DetailLevel> getTsp();

    BehaviorSubject<Long> getSpeakerId();

    BehaviorSubject<String> getSpeakerUuid();

    BehaviorSubject<SharingMode> getSpeakerSource();

    BehaviorSubject<Double> getFs();

    BehaviorSubject<Double> getVas();

    BehaviorSubject<Double> getQts();

    BehaviorSubject<Double> getQms();

    BehaviorSubject<Double> getQes();

    BehaviorSubject<Double> getMmd();

    BehaviorSubject<Double> getMms();

    BehaviorSubject<Double> getCms();

    BehaviorSubject<Double> getRms();

    BehaviorSubject<Double> getBl();

    BehaviorSubject<Double> getSd();

    BehaviorSubject<Double> getVd();

    BehaviorSubject<Double> getXMax();

    BehaviorSubject<Integer> getPe();

    BehaviorSubject<Double> getSpl();

    BehaviorSubject<Double> getRe();

    BehaviorSubject<Double> getLe();

    BehaviorSubject<ConnectionTopology> getCoilsConnection();

    BehaviorSubject<Double> getSdv();

    BehaviorSubject<Double> getCutOut();

    BehaviorSubject<Double> getDepth();

    BehaviorSubject<Double> getMagnetDiam();

    BehaviorSubject<ChamberLayout2> getSystem();

    BehaviorSubject<DriveType> getSubSystem();

    BehaviorSubject<Integer> getCount();

    BehaviorSubject<GroupingMode> getConnection();

    BehaviorSubject<Integer> getParallelCount();

    BehaviorSubject<Integer> getSeriesCount();

    BehaviorSubject<Double> getRec();

    BehaviorSubject<Double> getVasTotal();

    BehaviorSubject<Double> getFsCalc();

    BehaviorSubject<Double> getVasCalc();

    BehaviorSubject<Double> getQtsCalc();

    BehaviorSubject<Double> getQesCalc();

    BehaviorSubject<Double> getC();

    BehaviorSubject<Double> getRho();

    void writeTo(SpeakerProject speaker);

    void readFrom(SpeakerSettings driver);

    void loadFrom(SpeakerProject speaker);

    void commit();

    void setFromSettings(Driver driver, boolean confirm);

    void clearAll();

    void reset();

    /**
     * Uses a static helper rather than a default method, so it takes the receiving PassiveSource
     * as its first argument and calls that object's own setFromSettings.
     */
    final class DefaultImpls {
        // confirm defaults to true when bit 2 of the mask is set
        public static void setFromSettingsDefault(PassiveSource source, Driver driver, boolean confirm, int mask, Object marker) {
            // A non-null marker is rejected before the mask is read, so on that path
            // setFromSettings is never reached.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setFromSettings");
            }
            // Only the bit with value 2 is tested. A mask of 2 with confirm false still calls
            // setFromSettings(driver, true), while a mask of 0 passes confirm through unchanged.
            source.setFromSettings(driver, (mask & 2) != 0 ? true : confirm);
        }
    }
}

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

/**
 * Every property is a BehaviorSubject, so each new subscriber gets the current value at once and
 * the value can also be read directly.
 */
public interface PassiveSource {
    BehaviorSubject<String> getLabel();

    BehaviorSubject<String> getFullName();

    BehaviorSubject<Integer> getSlot();

    BehaviorSubject<Integer> getSlotOffset();

    BehaviorSubject<Integer> getSlots();

    BehaviorSubject<Double> getAmplitude();

    BehaviorSubject<Double> getWidth();

    BehaviorSubject<Double> getHeight();

    BehaviorSubject<Double> getDepth();

    BehaviorSubject<Double> getFp();

    BehaviorSubject<Double> getOffset();

    BehaviorSubject<Double> getNoise();

    BehaviorSubject<Double> getJitter();

    BehaviorSubject<Double> getPhase();

    BehaviorSubject<Double> getDecay();

    BehaviorSubject<Double> getZone();

    BehaviorSubject<Double> getMix();

    BehaviorSubject<Double> getCutOut();

    BehaviorSubject<Double> getRelease();

    BehaviorSubject<Double> getYield();

    BehaviorSubject<Double> getBias();

    BehaviorSubject<Double> getSpread();

    BehaviorSubject<Double> getFrequency();

    BehaviorSubject<ConnectionTopology> getWaveform();

    BehaviorSubject<DriveType> getShape();

    BehaviorSubject<SpeakerModel> getTrigger();

    BehaviorSubject<Double> getFeedback();

    BehaviorSubject<SharingMode> getOutput();

    BehaviorSubject<Double> getVolume();

    BehaviorSubject<Double> getNoiseFloor();

    BehaviorSubject<Double> getOutputGain();

    BehaviorSubject<ChamberLayout2> getMode();

    BehaviorSubject<Double> getFactor();

    BehaviorSubject<Double> getRatio();

    BehaviorSubject<Double> getKnee();

    BehaviorSubject<Integer> getCount();

    BehaviorSubject<Double> getUnit();

    BehaviorSubject<Double> getDecay1();

    BehaviorSubject<ComplexityLevel> getStyle();

    BehaviorSubject<DetailLevel> getRoute();

    BehaviorSubject<GroupingMode> getSource();

    BehaviorSubject<Long> getTimestamp();

    void writeTo(SpeakerProject speaker);

    void readFrom(SpeakerSettings driver);

    void loadFrom(SpeakerProject speaker);

    void commit();

    void set(Driver driver, boolean confirm);

    void clearAll();

    void reset();

    final class DefaultImpls {
        // confirm defaults to true when bit 2 of the mask is set
        public static void set$default(PassiveSource source, Driver driver, boolean confirm, int mask, Object marker) {
            // A non-null marker signals a super call with default arguments. This target cannot
            // route that, so it fails loudly instead of silently dropping it.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: set");
            }
            // Only the bit with value 2 is tested. A mask of 2 with confirm false still calls
            // set(driver, true), while a mask of 0 passes confirm through unchanged.
            source.set(driver, (mask & 2) != 0 ? true : confirm);
        }
    }
}

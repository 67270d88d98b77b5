package app.measure;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Keeps the chosen unit system separate from whether the user set it explicitly.
 */
public interface MeasureSettings {
    BehaviorSubject<MeasureSystem> getSystem();

    boolean hasUserSetMeasureSystem();

    void setUserDidSetMeasureSystem(boolean userDidSet);

    BehaviorSubject<InchesView> getInchesView();

    BehaviorSubject<TapeStep> getInchesTapeStep();

    // The editor tools and the graphs screen read the unit system under these names.
    default BehaviorSubject<MeasureSystem> getUnit() {
        return getSystem();
    }

    default BehaviorSubject<MeasureSystem> getMeasureSystem() {
        return getSystem();
    }
}

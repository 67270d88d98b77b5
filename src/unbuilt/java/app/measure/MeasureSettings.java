package app.measure;

import e.a.a.j.a_2;

/**
 * Keeps the chosen unit system separate from whether the user set it explicitly.
 */
public interface MeasureSettings {
    a_2<MeasureSystem> getSystem();

    boolean hasUserSetMeasureSystem();

    void setUserDidSetMeasureSystem(boolean userDidSet);

    a_2<InchesView> getInchesView();

    a_2<TapeStep> getInchesTapeStep();
}

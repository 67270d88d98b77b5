/*
 * Declares shared plot state held as BehaviorSubjects, which replay their latest value to each new
 * subscriber, together with calls to attach a PlotView under a mode, clear it, switch mode and
 * register or unregister SpeakerProject series.
 */
package app.enclosure.ui;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.config.SimulationModel;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;


import java.util.List;

public interface PlotSettings {
    void attach(PlotView view, int mode);

    void clear();

    BehaviorSubject<Integer> getCount();

    BehaviorSubject<List<SimulationModel>> getColumns();

    /** The graphs screen's name for the columns: one simulation per history entry. */
    default BehaviorSubject<List<SimulationModel>> getSimulations() {
        // Returns the very subject from getColumns, so values pushed under either name reach the
        // same subscribers.
        return getColumns();
    }

    BehaviorSubject<Double> getTolerance();

    BehaviorSubject<Integer> getIndex();

    BehaviorSubject<List<SpeakerSettings>> getSelections();

    BehaviorSubject<Boolean> isActive();

    BehaviorSubject<Boolean> isSelected();

    BehaviorSubject<Boolean> isVisible();

    void register(SpeakerProject series);

    void setMode(int modeIndex);

    void unregister(SpeakerProject series);
}

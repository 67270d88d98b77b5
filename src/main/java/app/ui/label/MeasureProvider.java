package app.ui.label;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.measure.MeasureSystem;

import org.jetbrains.annotations.NotNull;

/**
 * Label host that also provides the current measure system.
 */
public interface MeasureProvider extends LabelHost {
    /**
     * A BehaviorSubject replays the latest measure system to each new subscriber.
     */
    @NotNull
    BehaviorSubject<MeasureSystem> getMeasureStream();
}

/*
 * Reactive read side of the measurement display state. Each getter exposes a BehaviorSubject, so a
 * new subscriber gets the latest value at once and then every later one. Several getters return
 * arrays of subjects rather than a single subject.
 */
package app.measure;

import app.graph.types.ParamKind;
import app.geometry.Color;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

public interface ViewMeasures {
    BehaviorSubject<List<Color>> getLabelsList();

    BehaviorSubject<Map<ParamKind, Double>> getMeasureValues();

    BehaviorSubject<Double>[] getDimensionSteps();

    BehaviorSubject<Double>[] getSideDimensions();

    BehaviorSubject<Double>[] getDimensionOffsets();

    BehaviorSubject<List<ParamKind>> getTopLabels();

    BehaviorSubject<List<ParamKind>> getBottomLabels();

    BehaviorSubject<Double>[] getMeasureSteps();

    BehaviorSubject<Double> getScaleFactor();

    /**
     * Alias for getLabelsList: both names reach the same subject.
     */
    default BehaviorSubject<List<Color>> getColors() {
        return getLabelsList();
    }
}

package app.measure;

import app.graph.types.ParamKind;
import app.geometry.Color;

import e.a.a.j.a_2;

import java.util.List;
import java.util.Map;

/**
 * Getters expose the view's measurement data as holders. Four of them return arrays of holders
 * rather than one.
 */
public interface ViewMeasures {
    a_2<List<Color>> getLabelsList();

    a_2<Map<ParamKind, Double>> getMeasureValues();

    a_2<Double>[] getDimensionSteps();

    a_2<Double>[] getSideDimensions();

    a_2<Double>[] getDimensionOffsets();

    a_2<List<ParamKind>> getTopLabels();

    a_2<List<ParamKind>> getBottomLabels();

    a_2<Double>[] getMeasureSteps();

    a_2<Double> getScaleFactor();
}

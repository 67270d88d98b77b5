package app.enclosure.ui;

import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;

import e.a.a.j.a_2;

/**
 * GraphListViewModel.attach reads portCount, portArea, portLength, ventArea and ventLength, so
 * each must hold a value then.
 */
public interface DriverParameterSource {
	void reset();

	a_2<Double> flareVolume();

	a_2<Double> boxHeight();

	a_2<Double> boxDepth();

	a_2<Double> boxWidth();

	a_2<Integer> ventCount();

	a_2<Double> ventArea();

	a_2<Double> ventLength();

    a_2<Double> portArea();

	a_2<Integer> portCount();

	a_2<Double> amplifierPower();

	a_2<Double> portLength();

	a_2<Double> powerLimit();

	void loadGraphs(SpeakerProject project);

	void loadGraph(SpeakerSettings settings);

	void copyGraphsTo(SpeakerProject project);
}

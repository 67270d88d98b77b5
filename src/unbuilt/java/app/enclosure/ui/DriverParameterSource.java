package app.enclosure.ui;

import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * GraphListViewModel.attach reads portCount, portArea, portLength, ventArea and ventLength, so
 * each must hold a value then.
 */
public interface DriverParameterSource {
	void reset();

	BehaviorSubject<Double> flareVolume();

	BehaviorSubject<Double> boxHeight();

	BehaviorSubject<Double> boxDepth();

	BehaviorSubject<Double> boxWidth();

	BehaviorSubject<Integer> ventCount();

	BehaviorSubject<Double> ventArea();

	BehaviorSubject<Double> ventLength();

    BehaviorSubject<Double> portArea();

	BehaviorSubject<Integer> portCount();

	BehaviorSubject<Double> amplifierPower();

	BehaviorSubject<Double> portLength();

	BehaviorSubject<Double> powerLimit();

	void loadGraphs(SpeakerProject project);

	void loadGraph(SpeakerSettings settings);

	void copyGraphsTo(SpeakerProject project);
}

/*
 * Declares a source of driver and passive-radiator values, each exposed as a BehaviorSubject so
 * readers can take the current value or observe later changes, plus reset and methods that load
 * graph settings from, or copy them into, a SpeakerProject.
 */
package app.enclosure.ui;

import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * GraphListViewModel.attach reads passiveID, FP, VAP, QMP and PD, so
 * each must hold a value then.
 */
public interface DriverParameterSource {
	void reset();

	BehaviorSubject<Double> getRxVAPCalc();

	BehaviorSubject<Double> getRxRatio();

	BehaviorSubject<Double> getRxFactor();

	BehaviorSubject<Double> getRxPDV();

	BehaviorSubject<Integer> getRxCount();

	BehaviorSubject<Double> getRxQMP();

	BehaviorSubject<Double> getRxPD();

    BehaviorSubject<Double> getRxFP();

	/**
	 * attach narrows this value with Number.intValue before storing it as the graph's passive id.
	 */
	BehaviorSubject<Integer> getRxPassiveID();

	BehaviorSubject<Double> getRxCutOut();

	BehaviorSubject<Double> getRxVAP();

	BehaviorSubject<Double> getRxDepth();

	void loadGraphs(SpeakerProject project);

	void loadGraph(SpeakerSettings settings);

	void copyGraphsTo(SpeakerProject project);
}

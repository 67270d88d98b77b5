package com.ralderia.ui.graphs.varying;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PlotView;
import app.model2.SpeakerSettings;

import com.ralderia.app.App;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.graphs.GraphsViewModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * View model of the varying graphs screen. Each chamber's Vb and each port's Fb follow a 0-100
 * slider between the bounds of the varying settings (graphsSettings), and the project recomputes
 * its graphs from them. The history strip can drop a graph or bring its Vb/Fb back.
 */
public class VaryingGraphsFragment extends GraphsViewModel {

    private final MutableLiveData<Integer>[] vbSliders;
    private final MutableLiveData<Integer>[] fbSliders;
    private final MutableLiveData<String>[] portTitles = new MutableLiveData[]{new MutableLiveData<>(""), new MutableLiveData<>("")};
    private final MutableLiveData<String>[] portSubtitles = new MutableLiveData[]{new MutableLiveData<>(""), new MutableLiveData<>("")};
    private final MutableLiveData<String>[] portMinLabels = new MutableLiveData[]{new MutableLiveData<>(""), new MutableLiveData<>("")};
    private final MutableLiveData<Integer> chamberIndex = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> selectedChamber = new MutableLiveData<>(0);
    /**
     * Set while the sliders are placed from the project, so that placing them writes nothing back.
     */
    private boolean syncing = false;
    /**
     * Set once a slider has changed the design; the design the screen opened with is then kept in the history.
     */
    private boolean varied = false;

    public VaryingGraphsFragment(Application app) {
        super(app, null, GraphsViewModel.Companion.getTypeZero());
        vbSliders = new MutableLiveData[]{slider(false, 0), slider(false, 1)};
        fbSliders = new MutableLiveData[]{slider(true, 0), slider(true, 1)};
    }

    private MutableLiveData<Integer> slider(boolean fb, int chamber) {
        return new MutableLiveData<Integer>(0) {
            @Override
            public void setValue(Integer progress) {
                super.setValue(progress);
                if (!syncing) onSliderMoved(fb, chamber, progress);
            }
        };
    }

    public final MutableLiveData<Integer>[] getVbSliders() {
        return vbSliders;
    }

    public final MutableLiveData<Integer>[] getFbSliders() {
        return fbSliders;
    }

    public final MutableLiveData<String>[] getPortTitles() {
        return portTitles;
    }

    public final MutableLiveData<String>[] getPortSubtitles() {
        return portSubtitles;
    }

    public final MutableLiveData<String>[] getPortMinLabels() {
        return portMinLabels;
    }

    public final MutableLiveData<Integer> getChamberIndex() {
        return chamberIndex;
    }

    public final MutableLiveData<Integer> getSelectedChamber() {
        return selectedChamber;
    }

    private double min(boolean fb, int chamber) {
        return ValueExtKt.requireValue(fb ? getGraphsSettings().getDimensionSteps()[chamber] : getGraphsSettings().getMeasureSteps()[chamber]);
    }

    private double max(boolean fb, int chamber) {
        return ValueExtKt.requireValue(fb ? getGraphsSettings().getSideDimensions()[chamber] : getGraphsSettings().getDimensionOffsets()[chamber]);
    }

    /**
     * Vb of chamber i sits in the enclosure's thresholds, Fb of port i in its deltas.
     */
    private BehaviorSubject<Double> valueOf(boolean fb, int chamber) {
        PlotView enclosure = getEnclosure();
        return fb ? enclosure.getDeltas()[chamber] : enclosure.getThresholds()[chamber];
    }

    private void showValues() {
        for (int i = 0; i < 2; i++) {
            portTitles[i].setValue(App.getInstance().volumeLabel(i == 0 ? "VB" : "VB1"));
            portSubtitles[i].setValue(TextHelper.formatUs("%.1f", ValueExtKt.requireValue(valueOf(false, i))));
            portMinLabels[i].setValue(TextHelper.formatUs("%s: %.1f", App.getInstance().frequencyLabel(i == 0 ? "FB" : "FB1"),
                    ValueExtKt.requireValue(valueOf(true, i))));
        }
    }

    private void placeSliders() {
        syncing = true;
        for (int i = 0; i < 2; i++) {
            vbSliders[i].setValue(toProgress(false, i));
            fbSliders[i].setValue(toProgress(true, i));
        }
        syncing = false;
        chamberIndex.setValue(ValueExtKt.requireValue(getEnclosure().getDisplayMode()).get());
        showValues();
    }

    private int toProgress(boolean fb, int chamber) {
        double span = max(fb, chamber) - min(fb, chamber);
        if (span <= 0) return 0;
        double progress = 100.0 * (ValueExtKt.requireValue(valueOf(fb, chamber)) - min(fb, chamber)) / span;
        return (int) Math.round(Math.max(0, Math.min(100, progress)));
    }

    private void onSliderMoved(boolean fb, int chamber, Integer progress) {
        // The seek bar echoes the position it was placed at; only a new position changes the
        // design (a typed Vb of 45 l stays 45 l rather than the position's 45.1 l).
        if (progress == null || progress == toProgress(fb, chamber)) return;
        // The first change keeps the design as it was in the history, to compare with and rewind to.
        if (!varied) {
            varied = true;
            saveDesign(-1);
        }
        // Progress 25 with bounds 35..65 gives 35 + 0.25 × 30 = 42.5.
        double value = min(fb, chamber) + progress / 100.0 * (max(fb, chamber) - min(fb, chamber));
        ValueExtKt.setValue(valueOf(fb, chamber), value);
        showValues();
        saveDesign(0);
    }

    @Override
    public void startObservers() {
        super.startObservers();
        placeSliders();
    }

    /**
     * Removing a history graph drops it from the simulation list.
     */
    @Override
    public void onGraphSelectedHook(int index) {
        getEnclosure().getState().setMode(index);
    }

    /**
     * Rewinding brings the history graph's volumes and tunings back into the project.
     */
    @Override
    public void onGraphDeselectedHook(int index) {
        SpeakerSettings graph = ValueExtKt.requireValue(getEnclosure().getState().getSelections()).get(index);
        ValueExtKt.setValue(valueOf(false, 0), graph.getVb());
        ValueExtKt.setValue(valueOf(false, 1), graph.getVb1());
        ValueExtKt.setValue(valueOf(true, 0), graph.getFb());
        ValueExtKt.setValue(valueOf(true, 1), graph.getFb1());
        placeSliders();
        saveDesign(0);
    }

    /**
     * On leaving, the history already holds the design the sliders started from (a copy of the
     * current design would only draw its curve twice).
     */
    public final void onLeave() {
    }
}

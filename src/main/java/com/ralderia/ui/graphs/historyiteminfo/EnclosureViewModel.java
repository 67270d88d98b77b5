/*
 * Shows what one saved history graph was computed from. The SpeakerSettings item is fixed at
 * construction. startObservers formats three strings from it into LiveData: the graph's title, the
 * driver's parameters, and a box line whose fields depend on the enclosure type.
 */
package com.ralderia.ui.graphs.historyiteminfo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PassiveSnapshot;
import app.graph.types.EnclosureType;
import app.measure.ViewMeasures;
import app.model2.SpeakerSettings;
import app.ui.base.MainViewModel;

import com.ralderia.classes.TextHelper;

/**
 * Shows what one graph of the simulation history was computed from: its title, the driver's
 * Thiele/Small parameters and the box volumes and tunings.
 */
public class EnclosureViewModel extends MainViewModel {

    public ViewMeasures graphSettings;
    public PassiveSnapshot projectWorld;

    private final SpeakerSettings graph;
    private final MutableLiveData<String> title = new MutableLiveData<>("");
    private final MutableLiveData<String> driverText = new MutableLiveData<>("");
    private final MutableLiveData<String> boxText = new MutableLiveData<>("");

    /**
     * The three texts stay empty until startObservers runs.
     */
    public EnclosureViewModel(SpeakerSettings graph, Application app) {
        super(app);
        this.graph = graph;
    }

    public final MutableLiveData<String> getTitle() {
        return title;
    }

    public final MutableLiveData<String> getDriverText() {
        return driverText;
    }

    public final MutableLiveData<String> getBoxText() {
        return boxText;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        title.setValue(graph.getTitle());
        // Each value is rounded to its format's decimals: an Fs of 32.46 reads "Fs 32.5 Hz", and a
        // Qts of 0.4567 reads "Qts 0.457".
        driverText.setValue(TextHelper.formatUs("Fs %.1f Hz, Vas %.1f l, Qts %.3f, Qes %.3f, Re %.2f Ω",
                graph.getFs(), graph.getVas(), graph.getQts(), graph.getQes(), graph.getRe()));
        EnclosureType type = graph.getBoxType();
        // Closed boxes have no tuning; two-chamber boxes show both chambers.
        if (type == EnclosureType.closed) {
            boxText.setValue(TextHelper.formatUs("Vb %.1f l", graph.getVb()));
        } else if (type == EnclosureType.vented) {
            boxText.setValue(TextHelper.formatUs("Vb %.1f l, Fb %.1f Hz", graph.getVb(), graph.getFb()));
        } else {
            boxText.setValue(TextHelper.formatUs("Vb %.1f l, Fb %.1f Hz; Vb1 %.1f l, Fb1 %.1f Hz",
                    graph.getVb(), graph.getFb(), graph.getVb1(), graph.getFb1()));
        }
    }
}

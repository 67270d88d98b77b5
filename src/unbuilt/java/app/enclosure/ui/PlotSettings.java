package app.enclosure.ui;

import app.config.SimulationModel;
import app.model2.SpeakerProject;
import app.model2.SpeakerSettings;

import observable.Property;

import java.util.List;

/**
 * Settings state behind a plot. PlotView.getState returns it, and attach links it to a view with
 * an int mode.
 */
public interface PlotSettings {
    void attach(PlotView view, int mode);

    void clear();

    Property<Integer> getCount();

    Property<List<SimulationModel>> getColumns();

    Property<Double> getTolerance();

    Property<Integer> getIndex();

    Property<List<SpeakerSettings>> getSelections();

    Property<Boolean> isActive();

    Property<Boolean> isSelected();

    Property<Boolean> isVisible();

    void register(SpeakerProject series);

    void setMode(int modeIndex);

    void unregister(SpeakerProject series);
}

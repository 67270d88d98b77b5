/*
 * Defines the view side of an enclosure plot: arrays of BehaviorSubjects that hold one value per
 * series for things such as ranges, labels, markers and ticks, single subjects for zoom, offsets
 * and display mode, and commands that redraw, refresh, set ranges and save the graph. The Lookup
 * functions in this package produce values of the same enum-like types these subjects carry.
 * getState returns a PlotSettings, the interface whose attach method takes a PlotView and a mode.
 */
package app.enclosure.ui;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.graph.types.BaffleCount;
import app.graph.types.BraceCount;
import app.graph.types.ChamberLayout;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureType;
import app.graph.types.Extent;
import app.graph.types.MountType2;
import app.model2.SpeakerSettings;


public interface PlotView {
    public DriverParameterSource getViewport();

    public BehaviorSubject<Integer> getSelectedIndex();

    public void resetView();

    public BehaviorSubject<Extent>[] getSeries();

    public BehaviorSubject<Double>[] getMinValues();

    public BehaviorSubject<Double>[] getMaxValues();

    public BehaviorSubject<Boolean>[] getVisibilityFlags();

    public void redraw();

    public void setActiveSeries(int i);

    public BehaviorSubject<Boolean> isLegendVisible();

    public void setPointRadius(int i);

    public BehaviorSubject<EdgeShape>[] getLabels();

    public BehaviorSubject<Integer>[] getColorIndices();

    public BehaviorSubject<ChamberLayout> getSubType();

    public BehaviorSubject<BraceCount>[] getMarkers();

    public void hideTooltip();

    public PassiveSource getLayout();

    public void setRangeAt(double d, int i);

    public BehaviorSubject<Double> getMinZoomProperty();

    public void clearSelection();

    public BehaviorSubject<BaffleCount>[] getGridLines();

    public BehaviorSubject<Double> getOffsetX();

    public void updateLayout();

    public BehaviorSubject<Double> getOffsetY();

    public BehaviorSubject<Double>[] getStepSizes();

    public void readFrom(SpeakerSettings speakerSettings);

    /**
     * An index of -1 is what DefaultImpls.drawGraph passes to saveGraph when the caller leaves the index out.
     */
    public void saveGraph(int i);

    public void setVbFromQtc(double d);

    public BehaviorSubject<Double>[] getFrequencies();

    public BehaviorSubject<DuctType>[] getAnnotations();

    public BehaviorSubject<Double>[] getWeights();

    public double getValueAt(int i);

    public void setRange(double d, double d2, int i);

    public BehaviorSubject<Double>[] getOrigins();

    public BehaviorSubject<Double>[] getThresholds();

    public BehaviorSubject<Double> getMinZoom();

    public BehaviorSubject<Double> getMaxZoom();

    public BehaviorSubject<EnclosureType> getDisplayMode();

    public BehaviorSubject<Double>[] getMargins();

    public BehaviorSubject<Double>[] getPadding();

    public PlotSettings getState();

    public void refresh();

    public BehaviorSubject<MountType2>[] getTicks();

    public BehaviorSubject<Double>[] getDeltas();

    /**
     * Static helpers that stand in for default-argument calls on this interface; the target view
     * is passed explicitly as the first argument.
     */
    final class DefaultImpls {
        // Calls saveGraph with default arguments: bit 0 of the mask selects the default index -1.
        public static void drawGraph(PlotView view, int index, int mask, Object marker) {
            // A non-null marker signals a super call with defaults, which is rejected with
            // UnsupportedOperationException before saveGraph can run.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveGraph");
            }
            PlotView plotView = view;
            // Only bit 0 is tested: mask 1 with index 5 saves graph -1, while mask 0 or mask 2
            // with index 5 saves graph 5.
            if ((mask & 1) != 0) {
                index = -1;
            }
            // saveGraph runs on the passed view with the resolved index.
            plotView.saveGraph(index);
        }
    }
}

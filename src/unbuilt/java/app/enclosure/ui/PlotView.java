package app.enclosure.ui;

import app.graph.types.BaffleCount;
import app.graph.types.BraceCount;
import app.graph.types.ChamberLayout;
import app.graph.types.DuctType;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureType;
import app.graph.types.Extent;
import app.graph.types.MountType2;
import app.model2.SpeakerSettings;

import observable.Property;

/**
 * Plot view API. Most getters return arrays of Property, so callers read and write values through
 * observable properties rather than plain fields.
 */
public interface PlotView {
    public DriverParameterSource getViewport();

    public Property<Integer> getSelectedIndex();

    public void resetView();

    public Property<Extent>[] getSeries();

    public Property<Double>[] getMinValues();

    public Property<Double>[] getMaxValues();

    public Property<Boolean>[] getVisibilityFlags();

    public void redraw();

    public void setActiveSeries(int i);

    public Property<Boolean> isLegendVisible();

    public void setPointRadius(int i);

    public Property<EdgeShape>[] getLabels();

    public Property<Integer>[] getColorIndices();

    public Property<ChamberLayout> getAxisMode();

    public Property<BraceCount>[] getMarkers();

    public void hideTooltip();

    public PassiveSource getLayout();

    public void setRangeAt(double d, int i);

    public Property<Double> getZoomLevel();

    public void clearSelection();

    public Property<BaffleCount>[] getGridLines();

    public Property<Double> getOffsetX();

    public void updateLayout();

    public Property<Double> getOffsetY();

    public Property<Double>[] getStepSizes();

    public void setAxisMode(SpeakerSettings speakerSettings);

    /**
     * An index of -1 is what DefaultImpls.drawGraph passes when the caller leaves the index out.
     */
    public void drawGraph(int i);

    public void setZoom(double d);

    public Property<Double>[] getScales();

    public Property<DuctType>[] getAnnotations();

    public Property<Double>[] getWeights();

    public double getValueAt(int i);

    public void setRange(double d, double d2, int i);

    public Property<Double>[] getOrigins();

    public Property<Double>[] getThresholds();

    public Property<Double> getMinZoom();

    public Property<Double> getMaxZoom();

    public Property<EnclosureType> getDisplayMode();

    public Property<Double>[] getMargins();

    public Property<Double>[] getPadding();

    public PlotSettings getState();

    public void refresh();

    public Property<MountType2>[] getTicks();

    public Property<Double>[] getDeltas();

    /**
     * Static default-argument helpers. Callers use these in place of the interface method when an
     * argument is omitted.
     */
    final class DefaultImpls {
        // Calls drawGraph with default arguments: bit 0 of the mask selects the default index -1.
        public static void drawGraph(PlotView view, int index, int mask, Object marker) {
            // A non-null marker asks for a super call with defaults, which cannot be served here,
            // so it fails rather than being ignored.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: drawGraph");
            }
            PlotView plotView = view;
            // Only bit 0 is read, and other bits keep the given index. Mask 1 with index 5 draws
            // -1; mask 0 with index 5 draws 5.
            if ((mask & 1) != 0) {
                index = -1;
            }
            plotView.drawGraph(index);
        }
    }
}

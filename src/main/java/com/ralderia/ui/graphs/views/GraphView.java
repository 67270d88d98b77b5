/*
 * Base view for frequency graphs. Subclasses call drawCoords, drawGraphCurve and drawConstraint to
 * paint a grid, data curves and dashed limit lines inside the inset rectangle from
 * getGraphOutRect(). Points are fractions from 0 to 1, scaled to that rectangle with y flipped.
 * While detailsEnable is set, a touch shows the child GraphInfoView beside the finger and makes
 * onDraw add a cursor line at touchPoint. Each move reports the frequency under the finger through
 * onCursorMoved, which needs coordSystem to be set first.
 */
package com.ralderia.ui.graphs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.UiHelper;
import com.ralderia.classes.util.UnitConversionKt;

import app.graph.types.ParamKind;
import app.config.GraphScale;
import app.config.SimulationModel;
import app.geometry.Color;
import app.geometry.Vector2D;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class GraphView extends FrameLayout {
    /**
     * Id of the pointer that started the gesture. It is -1 until the first ACTION_DOWN, and move
     * events read their position only from this pointer.
     */
    private int activePointerId = -1;
    /**
     * onTouchEvent uses this scale to turn a touch x into a frequency. It stays null until
     * setCoordSystem or updateCoordSystem is called, so it must be set before details are enabled
     * and touched.
     */
    private GraphScale coordSystem;
    /**
     * When false, onTouchEvent returns false at once, so neither the info view nor the cursor line
     * appears.
     */
    private boolean detailsEnable;
    /**
     * Child info panel. It is GONE from construction until a finger goes down, and its position is
     * set through layout margins on each move.
     */
    private final GraphInfoView detailsView;
    private final Point touchPoint = new Point(0, 0);

    /**
     * Hook called once per handled move with the frequency under the finger. It is empty here, so
     * only overriding subclasses act on it.
     */
    protected void onCursorMoved(double frequency) {
    }

    public GraphView(Context context, AttributeSet attrs) {
        // The mask 4 makes the synthetic constructor pass 0 for defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context viewContext = getContext();
        GraphInfoView graphInfoView = new GraphInfoView(viewContext);
        this.detailsView = graphInfoView;
        // 8 is View.GONE, so the panel takes no layout space and is not drawn until a touch shows
        // it.
        graphInfoView.setVisibility(8);
        addView(graphInfoView);
        // ViewGroups skip onDraw by default, and without this the cursor line would never be
        // drawn.
        setWillNotDraw(false);
    }

    public /* synthetic */ GraphView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2 and 4 of the mask select the defaults: null attributes and style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    protected final GraphScale getCoordSystem() {
        return this.coordSystem;
    }

    protected final void setCoordSystem(GraphScale coordSystem) {
        this.coordSystem = coordSystem;
    }

    public final boolean getDetailsEnable() {
        return this.detailsEnable;
    }

    public final void setDetailsEnable(boolean enabled) {
        this.detailsEnable = enabled;
    }

    protected final GraphInfoView getDetailsView() {
        return this.detailsView;
    }

    /**
     * Recomputed from the current size on every call: 25dp in from the left, 5dp from the top, and
     * 20dp from the right and bottom. Unit 1 is dp, read through the application's display
     * metrics. At density 2, a 400x300 px view gives left 50, top 10, right 360 and bottom 260.
     */
    public final RectF getGraphOutRect() {
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        return new RectF(TypedValue.applyDimension(1, 25.0f, App.getInstance().getResources().getDisplayMetrics()), TypedValue.applyDimension(1, 5.0f, App.getInstance().getResources().getDisplayMetrics()), ((float) rect.right) - TypedValue.applyDimension(1, 20.0f, App.getInstance().getResources().getDisplayMetrics()), ((float) rect.bottom) - TypedValue.applyDimension(1, 20.0f, App.getInstance().getResources().getDisplayMetrics()));
    }

    public final void updateCoordSystem(GraphScale coordSystem) {
        this.coordSystem = coordSystem;
    }

    // Applies the default arguments selected by the bit mask
    public static void drawCoords$default(GraphView graphView, Canvas canvas, GraphScale coordSystem, Double minValue, Double maxValue, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: drawCoords");
        }
        // A null minValue or maxValue makes drawCoords skip the value labels.
        if ((mask & 4) != 0) {
            minValue = null;
        }
        if ((mask & 8) != 0) {
            maxValue = null;
        }
        graphView.drawCoords(canvas, coordSystem, minValue, maxValue);
    }

    /** The grid alone, with no value labels. */
    protected final void drawGridLines(Canvas canvas, GraphScale coordSystem) {
        drawCoords(canvas, coordSystem, null, null);
    }

    /** The grid with value labels from minValue to maxValue. */
    protected final void drawAxes(Canvas canvas, GraphScale coordSystem, Double minValue, Double maxValue) {
        drawCoords(canvas, coordSystem, minValue, maxValue);
    }

    /**
     * Draws in a fixed order with one reused Paint. First come the value labels left of the plot,
     * when both bounds are given. Then come the frequency labels along the bottom, and last the
     * vertical and horizontal grid lines in the line color.
     */
    protected final void drawCoords(Canvas canvas, GraphScale coordSystem, Double minValue, Double maxValue) {
        canvas.save();
        RectF rect = getGraphOutRect();
        Paint axesTextPaint = new Paint();
        axesTextPaint.setAntiAlias(true);
        axesTextPaint.setStrokeWidth(UiHelper.dpToPx(1.0f, getContext()));
        axesTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.graph_title));
        axesTextPaint.setTextSize(UiHelper.dpToPx(11.0f, getContext()));
        Rect textRect = new Rect();
        if (!(minValue == null || maxValue == null)) {
            // Value per grid step. With min 0, max 100 and 10 steps, step is 10, and the labels
            // 100, 80 and so on down to 0 go on i2 = 0, 2 … 10. Each label is moved down by
            // getInvSteps() times the height per index, right-aligned 5 px left of the plot and
            // centred by half the text height.
            double step = (maxValue.doubleValue() - minValue.doubleValue()) / ((double) coordSystem.getSteps());
            int i = coordSystem.getSteps();
            for (int i2 = 0; i2 <= i; i2 += 2) {
                String text = UnitConversionKt.formatMetricOrDefault(maxValue.doubleValue() - (((double) i2) * step), 0, 1, null);
                axesTextPaint.getTextBounds(text, 0, text.length(), textRect);
                canvas.drawText(text, (rect.left - ((float) textRect.width())) - 5.0f, rect.top + (((float) coordSystem.getInvSteps()) * rect.height() * ((float) i2)) + (((float) textRect.height()) / 2.0f), axesTextPaint);
            }
        }
        // Only frequencies whose flag is true get a label. Each label is centred on the log-scaled
        // x of its frequency, with its baseline one text height above the canvas bottom.
        List<Double> frequencies = GraphScale.Companion.getFrequencies();
        int size = frequencies.size() - 1;
        if (size >= 0) {
            int i3 = 0;
            while (true) {
                int i4 = i3 + 1;
                // getFlags() is read with the same index as the frequencies, so it needs at
                // least as many entries.
                if (((Boolean) GraphScale.Companion.getFlags().get(i3)).booleanValue()) {
                    String text2 = UnitConversionKt.formatMetricOrDefault(((Number) frequencies.get(i3)).doubleValue(), 0, 1, null);
                    axesTextPaint.getTextBounds(text2, 0, text2.length(), textRect);
                    canvas.drawText(text2, (rect.left + ((float) coordSystem.logFraction(((Number) frequencies.get(i3)).doubleValue(), rect.width()))) - (((float) textRect.width()) / 2.0f), ((float) canvas.getHeight()) - ((float) textRect.height()), axesTextPaint);
                }
                if (i4 > size) {
                    break;
                }
                i3 = i4;
            }
        }
        // Stroke width 0 is Android's hairline, one pixel wide at any canvas scale.
        axesTextPaint.setStrokeWidth(0.0f);
        axesTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.graph_lines));
        // Vertical grid lines run up to the maximum frequency
        int maxIndex = 0;
        // Finds the index whose frequency exactly equals getMaxFrequency(). The search has no
        // bound, so the maximum frequency has to be one of the list's values.
        while (true) {
            if (((Number) frequencies.get(maxIndex)).doubleValue() == coordSystem.getMaxFrequency()) {
                break;
            }
            maxIndex++;
        }
        // maxIndex is never negative, so vertical lines are drawn for indices 0 through maxIndex
        // inclusive. Each runs the full plot height.
        if (maxIndex >= 0) {
            int i5 = 0;
            while (true) {
                int i6 = i5 + 1;
                float xPos = rect.left + ((float) coordSystem.logFraction(((Number) frequencies.get(i5)).doubleValue(), rect.width()));
                canvas.drawLine(xPos, rect.top, xPos, rect.top + rect.height(), axesTextPaint);
                if (i5 == maxIndex) {
                    break;
                }
                i5 = i6;
            }
        }
        int i7 = 0;
        while (true) {
            int i8 = i7 + 1;
            // Draws 21 lines at twentieths of the height, with i7 running from 0 to 20, so both
            // the top and bottom edges get a line. This count does not follow getSteps().
            float yPos = rect.top + ((((float) i7) * rect.height()) / 20.0f);
            canvas.drawLine(rect.left, yPos, rect.left + rect.width(), yPos, axesTextPaint);
            if (i8 > 20) {
                canvas.restore();
                return;
            }
            i7 = i8;
        }
    }

    /**
     * Draws the list stored in graph.getPaths() for graphType as a polyline clipped to the plot,
     * 3dp thick or 1.5dp thin. A kind with no stored list draws nothing.
     */
    protected final void drawGraphCurve(Canvas canvas, SimulationModel graph, ParamKind graphType, boolean thick, Color color) {
        RectF rect = getGraphOutRect();
        canvas.save();
        canvas.clipRect(rect);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(UiHelper.dpToPx(thick ? 3.0f : 1.5f, getContext()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color.toArgb());
        // Draws the points as a polyline scaled into the graph rectangle
        Consumer<List<Vector2D>> path = it -> {
            Path curvePath = new Path();
            // Point (x, y) maps to left + x*width, top + (1 - y)*height. With left 50, top 10 and
            // a 310 by 250 plot, (0.5, 0.25) lands at (205, 197.5). The list needs at least one
            // point for get(0).
            curvePath.moveTo(rect.left + (float) it.get(0).getX() * rect.width(), rect.top + (1.0f - (float) it.get(0).getY()) * rect.height());
            int size = it.size();
            int i = 1;
            int end = size;
            // A one-point list only moves the pen, so nothing visible is drawn.
            if (1 < end) {
                while (true) {
                    int next = i + 1;
                    curvePath.lineTo(rect.left + (float) it.get(i).getX() * rect.width(), rect.top + (1.0f - (float) it.get(i).getY()) * rect.height());
                    if (next >= end) {
                        break;
                    }
                    i = next;
                }
            }
            canvas.drawPath(curvePath, paint);
        };
        List<Vector2D> points = graph.getPaths().get(graphType);
        if (points != null) {
            path.accept(points);
            // excursion also draws excursionPassive, and vav also draws vav1, in the same color at
            // alpha 128. Alpha is changed only after the main curve, so the main curve keeps the
            // color's own alpha.
            List<Vector2D> excPassPath = graph.getPaths().get(ParamKind.excursionPassive);
            List<Vector2D> vav1Path = graph.getPaths().get(ParamKind.vav1);
            if (excPassPath != null && graphType == ParamKind.excursion) {
                paint.setAlpha(128);
                path.accept(excPassPath);
            } else if (vav1Path != null && graphType == ParamKind.vav) {
                paint.setAlpha(128);
                path.accept(vav1Path);
            }
        }
        canvas.restore();
    }

    // Applies the default arguments selected by the bit mask
    public static void drawConstraint$default(GraphView graphView, Canvas canvas, GraphScale coordSystem, SimulationModel graph, ParamKind graphType, List<Color> colors, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: drawConstraint");
        }
        // With graph null, only afr, vav and td are usable, since excursion and maxPow read the
        // model.
        if ((mask & 4) != 0) {
            graph = null;
        }
        // Null colors fall back to built-in colors for afr, vav and td only; excursion and maxPow
        // index colors directly.
        if ((mask & 0x10) != 0) {
            colors = null;
        }
        graphView.drawConstraint(canvas, coordSystem, graph, graphType, colors);
    }

    /** The constraint of one graph in the given colors. */
    protected final void drawGraphType(Canvas canvas, GraphScale coordSystem, SimulationModel graph, ParamKind graphType, List<Color> colors) {
        drawConstraint(canvas, coordSystem, graph, graphType, colors);
    }

    /** The constraint in its default colors. */
    protected final void drawOverlay(Canvas canvas, GraphScale coordSystem, SimulationModel graph, ParamKind graphType) {
        drawConstraint(canvas, coordSystem, graph, graphType, null);
    }

    /**
     * Draws the limit for graphType as a 2dp dashed line (4dp dash, 7dp gap, round caps), clipped
     * to the plot. afr, excursion and maxPow get one horizontal line, vav gets two, and td gets a
     * polyline. Entry 0 of colors overrides the default color, and entry 1 also does for vav;
     * other kinds draw nothing.
     */
    protected final void drawConstraint(Canvas canvas, GraphScale coordSystem, SimulationModel graph, ParamKind graphType, List<Color> colors) {
        RectF graphOutRect = getGraphOutRect();
        canvas.save();
        canvas.clipRect(graphOutRect);
        Paint paint = new Paint();
        Path path = new Path();
        int i = 1;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(UiHelper.dpToPx(2.0f, getContext()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new DashPathEffect(new float[]{UiHelper.dpToPx(4.0f, getContext()), UiHelper.dpToPx(7.0f, getContext())}, 0.0f));
        // Draws a horizontal line across the graph at the given fraction of its height
        BiConsumer<Double, Color> drawLine = (y, color) -> {
            paint.setColor(color.toArgb());
            float fraction = 1.0f - (float) y.doubleValue();
            // The one Path is shared by every call, so it is cleared first to hold only this line.
            path.reset();
            path.moveTo(graphOutRect.left, graphOutRect.top + graphOutRect.height() * fraction);
            path.lineTo(graphOutRect.left + graphOutRect.width(), graphOutRect.top + fraction * graphOutRect.height());
            canvas.drawPath(path, paint);
        };
        Color lineColor = null;
        switch (graphType) {
            case afr: {
                // The afr constraint value is used directly as a height fraction, without
                // toFraction.
                Double value = ((Number) coordSystem.getConstraintValues(ParamKind.afr).get(0)).doubleValue();
                if (colors != null) {
                    lineColor = colors.get(0);
                }
                drawLine.accept(value, lineColor == null ? new Color(1.0f, 0.17f, 0.2f, 1.0f) : lineColor);
                break;
            }
            case excursion: {
                // toFraction turns the model's maximum excursion into a 0 to 1 height on the
                // excursion scale.
                Double value = coordSystem.toFraction(ParamKind.excursion, graph.getMaxExcursion());
                drawLine.accept(value, colors.get(0));
                break;
            }
            case maxPow: {
                Double value = coordSystem.toFraction(ParamKind.maxPow, graph.getMaxPower());
                drawLine.accept(value, colors.get(0));
                break;
            }
            case vav: {
                List<Double> values = coordSystem.getConstraintValues(ParamKind.vav);
                Color firstColor = colors == null ? null : colors.get(0);
                // The two vav lines have different default colors.
                drawLine.accept(values.get(0), firstColor == null ? new Color(1.0f, 0.6f, 0.0f, 1.0f) : firstColor);
                if (colors != null) {
                    lineColor = colors.get(1);
                }
                drawLine.accept(values.get(1), lineColor == null ? new Color(1.0f, 0.17f, 0.2f, 1.0f) : lineColor);
                break;
            }
            case td: {
                List<Vector2D> timeFreqGroup = coordSystem.getConstraintPoints(ParamKind.td);
                if (colors != null) {
                    lineColor = colors.get(0);
                }
                paint.setColor((lineColor == null ? new Color(1.0f, 0.17f, 0.2f, 1.0f) : lineColor).toArgb());
                // td points are scaled like curve points, with y flipped, and the list needs at
                // least one point.
                path.moveTo(graphOutRect.left + (float) timeFreqGroup.get(0).getX() * graphOutRect.width(), graphOutRect.top + (1.0f - (float) timeFreqGroup.get(0).getY()) * graphOutRect.height());
                int end = timeFreqGroup.size();
                if (1 < end) {
                    while (true) {
                        int i3 = i + 1;
                        path.lineTo(graphOutRect.left + (float) timeFreqGroup.get(i).getX() * graphOutRect.width(), graphOutRect.top + (1.0f - (float) timeFreqGroup.get(i).getY()) * graphOutRect.height());
                        if (i3 >= end) {
                            break;
                        }
                        i = i3;
                    }
                }
                canvas.drawPath(path, paint);
                break;
            }
            default:
                break;
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (this.detailsView.getVisibility() == 0) {
            RectF rect = getGraphOutRect();
            Paint paint = new Paint();
            paint.setStrokeWidth(UiHelper.dpToPx(1.0f, getContext()));
            paint.setColor(ContextCompat.getColor(getContext(), R.color.sbl_gray));
            canvas.drawLine((float) this.touchPoint.x, rect.top, (float) this.touchPoint.x, rect.bottom, paint);
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.detailsEnable) {
            return false;
        }
        int i = MotionEventCompat.getActionMasked(event);
        if (i == 0) {
            this.detailsView.setVisibility(0);
            int i2 = MotionEventCompat.getActionIndex(event);
            if (i2 > -1 && i2 < event.getPointerCount()) {
                // Records the id of pointer index 0, whatever the action index is.
                this.activePointerId = event.getPointerId(0);
            }
        } else if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    this.detailsView.setVisibility(8);
                    invalidate();
                }
            } else {
                // findPointerIndex gives -1 once the recorded pointer is gone, and the event is
                // then ignored.
                int index = event.findPointerIndex(this.activePointerId);
                if (index > -1 && index < event.getPointerCount()) {
                    float x = event.getX(index);
                    float y = event.getY(index);
                    this.touchPoint.x = (int) x;
                    this.touchPoint.y = (int) y;
                    // Place the details view on the side of the touch point with more room
                    float left = x > getWidth() / 2 ? x - (this.detailsView.getWidth() + UiHelper.dpToPxInt(15, getContext())) : UiHelper.dpToPxInt(15, getContext()) + x;
                    RectF graphOutRect = getGraphOutRect();
                    // Goes below 0 or above 1 when the finger is outside the plot, and is passed
                    // to toFrequency unchanged.
                    float fractionPos = (x - graphOutRect.left) / graphOutRect.width();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    params.setMargins((int) left, (getHeight() / 2) - (this.detailsView.getMeasuredHeight() / 2), 0, 0);
                    this.detailsView.setLayoutParams(params);
                    onCursorMoved(this.coordSystem.toFrequency(fractionPos));
                    // Redraws so onDraw moves the cursor line to the new x.
                    invalidate();
                }
            }
            return true;
        } else {
            this.detailsView.setVisibility(8);
            invalidate();
        }
        return true;
    }
}

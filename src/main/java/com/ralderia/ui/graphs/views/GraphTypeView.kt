/*
 * Draws one parameter kind for a list of SimulationModels, each in its own color, with an optional
 * focused curve on top. showGraphType stores the kind, models, colors, visibility flags and focus
 * index, rebuilds the multi-model legend and schedules a redraw. onDraw sets axes by kind, draws
 * the curves and then either per-model areas or a shared overlay. Cursor moves refresh the legend
 * for the current kind.
 */
package com.ralderia.ui.graphs.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.config.GraphScale
import app.config.SimulationModel
import app.geometry.Color
import app.graph.types.ParamKind

class GraphTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GraphView(context, attrs, defStyleAttr) {

    private var graphType: ParamKind = ParamKind.afr
    private var graphs: List<SimulationModel> = listOf()
    private var colors: List<Color> = listOf()
    private var visibility: Map<Int, Boolean> = mapOf()
    /**
     * -1 means no focused curve.
     */
    private var focusedGraph = -1

    override fun onCursorMoved(freq: Double) {
        detailsView.updateDetails(freq, graphType)
    }

    fun showGraphType(
        coordSystem: GraphScale?,
        graphType: ParamKind,
        focusedGraph: Int,
        graphs: List<SimulationModel>,
        colors: List<Color>,
        visibility: Map<Int, Boolean>
    ) {
        updateCoordSystem(coordSystem)
        detailsView.showMultiGraphDetails(graphs, colors)
        this.graphType = graphType
        this.focusedGraph = focusedGraph
        this.graphs = graphs
        this.colors = colors
        this.visibility = visibility
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        coordSystem?.let { coordSystem ->
            val max = coordSystem.getMaxValue(graphType)
            when (graphType) {
                // afr runs from -(afrLimit - max) up to max; e.g. afrLimit 50 and max 10 give -40
                // to 10.
                ParamKind.afr -> drawAxes(canvas, coordSystem, -(coordSystem.afrLimit - max), max)
                // pfr uses a fixed -360 to 360 range, spl kinds start at 80 and the other listed
                // kinds at 0; kinds not listed get no axes.
                ParamKind.pfr -> drawAxes(canvas, coordSystem, -360.0, 360.0)

                ParamKind.vav, ParamKind.excursion, ParamKind.maxPow,
                ParamKind.imp, ParamKind.td ->
                    drawAxes(canvas, coordSystem, 0.0, max)

                ParamKind.spl, ParamKind.maxSpl ->
                    drawAxes(canvas, coordSystem, 80.0, max)

                else -> {}
            }

            val graphCount = Math.min(graphs.size, colors.size)
            if (graphCount > 0) {
                var i = 0
                do {
                    // A model with no entry in visibility counts as visible; the focused curve is
                    // skipped here and drawn last.
                    if (visibility[i] != false && focusedGraph != i) {
                        drawGraphCurve(canvas, graphs[i], graphType, false, colors[i])
                    }
                    i++
                } while (i < graphCount)
            }

            // Drawn with the highlight flag set and without checking visibility, so it sits above
            // all others; an index at or past graphCount is ignored.
            if (focusedGraph != -1 && focusedGraph < graphCount) {
                drawGraphCurve(canvas, graphs[focusedGraph], graphType,
                    true, colors[focusedGraph])
            }

            when (graphType) {
                ParamKind.excursion,
                ParamKind.maxPow -> {
                    val graphCount2 = Math.min(graphs.size, colors.size)
                    if (graphCount2 > 0) {
                        for (i in 0 until graphCount2) {
                            if (visibility[i] != false) {
                                drawGraphType(
                                    canvas, coordSystem, graphs[i], graphType,
                                    listOf(colors[i])
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Kinds other than excursion and maxPow get a single overlay with no model
                    // passed.
                    drawOverlay(canvas, coordSystem, null, graphType)
                }
            }
        }
        canvas.restore()
        super.onDraw(canvas)
    }
}

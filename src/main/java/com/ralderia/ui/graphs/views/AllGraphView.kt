/*
 * Draws several parameter kinds of one SimulationModel on a shared grid and keeps the legend in
 * detailsView in step with them. showGraph stores the model and kind list, refreshes the
 * coordinate system and legend, and schedules a redraw. onDraw then paints filled areas for the
 * kinds that have them before all the curves. Cursor moves refresh the legend values.
 */
package com.ralderia.ui.graphs.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.config.GraphScale
import app.config.SimulationModel
import app.geometry.Color
import app.graph.types.ParamKind

class AllGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GraphView(context, attrs, defStyleAttr) {

    /**
     * Null until showGraph is called; onDraw draws nothing but the base view while this or
     * coordSystem is null.
     */
    private var graph: SimulationModel? = null
    private var graphTypes: List<ParamKind> = listOf()

    override fun onCursorMoved(freq: Double) {
        detailsView.set(freq)
    }

    fun showGraph(
        coordSystem: GraphScale?,
        graph: SimulationModel,
        graphTypes: List<ParamKind>
    ) {
        updateCoordSystem(coordSystem)
        detailsView.showGraphDetails(graph, graphTypes, GraphColors.getColors())
        this.graph = graph
        this.graphTypes = graphTypes
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        graph?.also { graph ->
            coordSystem?.also { coordSystem ->
                drawGridLines(canvas, coordSystem)

                // Areas come in a fixed order (afr, excursion, maxPow, vav, td) whatever the order
                // of graphTypes; any other kind gets a curve only.
                if (graphTypes.contains(ParamKind.afr)) {
                    drawGraphType(canvas, coordSystem, graph, ParamKind.afr,
                        listOf(GraphColors.getColors()[ParamKind.afr]!!))
                }

                if (graphTypes.contains(ParamKind.excursion)) {
                    drawGraphType(canvas, coordSystem, graph, ParamKind.excursion,
                        listOf(GraphColors.getColors()[ParamKind.excursion]!!))
                }

                if (graphTypes.contains(ParamKind.maxPow)) {
                    drawGraphType(canvas, coordSystem, graph, ParamKind.maxPow,
                        listOf(GraphColors.getColors()[ParamKind.maxPow]!!))
                }

                if (graphTypes.contains(ParamKind.vav)) {
                    // Half-transparent variant first, then the solid color
                    drawGraphType(
                        canvas, coordSystem, graph, ParamKind.vav, listOf(
                            GraphColors.getColors()[ParamKind.vav]!!.copyWith(alpha = 0.5f),
                            GraphColors.getColors()[ParamKind.vav]!!
                        )
                    )
                }

                if (graphTypes.contains(ParamKind.td)) {
                    drawGraphType(canvas, coordSystem, graph, ParamKind.td,
                        listOf(GraphColors.getColors()[ParamKind.td]!!))
                }

                // Curves are drawn after every area so they stay on top; each kind in graphTypes
                // needs an entry in GraphColors, or the !! throws.
                graphTypes.forEach {
                    drawGraphCurve(canvas, graph, it, false, GraphColors.getColors()[it]!!)
                }
            }
        }
        // Restoring before super.onDraw keeps canvas changes made above from reaching the base
        // drawing.
        canvas.restore()
        super.onDraw(canvas)
    }
}

/** The same color with another alpha. */
private fun Color.copyWith(alpha: Float) = Color(red, green, blue, alpha)

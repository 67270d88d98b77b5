package com.ralderia.ui.graphs.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.config.GraphScale
import app.config.SimulationModel
import lib.app.domain.graph.types.GraphType

class AllGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GraphView(context, attrs, defStyleAttr) {

    private var graph: SimulationModel? = null
    private var graphTypes: List<GraphType> = listOf()

    override fun onCursorMoved(freq: Double) {
        detailsView.set(freq)
    }

    fun showGraph(
        coordSystem: GraphScale?,
        graph: SimulationModel,
        graphTypes: List<GraphType>
    ) {
        // The legend is rebuilt before the new graph is stored; invalidate() then schedules onDraw
        // with the new state.
        updateCoordSystem(coordSystem)
        detailsView.showGraphDetails(graph, graphTypes, GraphColors)
        this.graph = graph
        this.graphTypes = graphTypes
        invalidate()
    }

    /**
     * Filled regions are drawn in a fixed order (afr, excursion, maxPow, vav, td) whatever the
     * order of graphTypes. Every curve is then drawn on top, in list order. Until both a graph and
     * a coordinate system are set, only the base drawing happens.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        graph?.also { graph ->
            coordSystem?.also { coordSystem ->
                drawGridLines(canvas, coordSystem)

                if (graphTypes.contains(GraphType.afr)) {
                    // GraphColors must hold a color for every type passed in. A missing entry
                    // throws here or in the curve loop below.
                    drawGraphType(canvas, coordSystem, graph, GraphType.afr,
                        listOf(GraphColors[GraphType.afr]!!))
                }

                if (graphTypes.contains(GraphType.excursion)) {
                    drawGraphType(canvas, coordSystem, graph, GraphType.excursion,
                        listOf(GraphColors[GraphType.excursion]!!))
                }

                if (graphTypes.contains(GraphType.maxPow)) {
                    drawGraphType(canvas, coordSystem, graph, GraphType.maxPow,
                        listOf(GraphColors[GraphType.maxPow]!!))
                }

                if (graphTypes.contains(GraphType.vav)) {
                    // Half-transparent variant first, then the solid color
                    drawGraphType(
                        canvas, coordSystem, graph, GraphType.vav, listOf(
                            GraphColors[GraphType.vav]!!.copyWith(alpha = 0.5f),
                            GraphColors[GraphType.vav]!!
                        )
                    )
                }

                if (graphTypes.contains(GraphType.td)) {
                    drawGraphType(canvas, coordSystem, graph, GraphType.td,
                        listOf(GraphColors[GraphType.td]!!))
                }

                graphTypes.forEach {
                    drawGraphCurve(canvas, graph, it, false, GraphColors[it]!!)
                }
            }
        }
        canvas.restore()
        super.onDraw(canvas)
    }
}

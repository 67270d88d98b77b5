/*
 * Builds a padded vertical box with a frequency line and a column of legend rows, and fills those
 * rows in one of two modes. showGraphDetails makes one colored row per parameter kind of a single
 * model, and set then writes each kind's title and value at a frequency. showMultiGraphDetails
 * makes one colored row per model, and updateDetails then writes every model's value for one kind.
 * Rows are matched to data only by index, so each fill call relies on the rows built by its paired
 * show call.
 */
package com.ralderia.ui.graphs.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.util.toStringUsSuffix
import app.config.SimulationModel
import app.geometry.Color
import app.graph.types.ParamKind

class GraphInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var graph: SimulationModel? = null
    private var graphTypes: List<ParamKind>? = null

    /**
     * Set only by showMultiGraphDetails; updateDetails writes nothing but the frequency while it
     * is null.
     */
    private var graphs: List<SimulationModel>? = null

    val freqView: TextView
    val detailsView: LinearLayout

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_white_lgray_shadow_5_4)
        // The same view_margins size is used as padding on all four sides.
        context.resources.getDimension(R.dimen.view_margins).toInt().also {
            setPadding(it, it, it, it)
        }

        freqView = TextView(context).apply {
            this.setTextColor(ContextCompat.getColor(context, R.color.black_text))
            textSize = 14f
        }
        addView(
            freqView, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        )

        detailsView = LinearLayout(context).apply {
            orientation = VERTICAL
        }
        addView(
            detailsView, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        )
    }

    fun showGraphDetails(
        graph: SimulationModel, graphTypes: List<ParamKind>,
        colors: Map<ParamKind, Color>
    ) {
        this.graph = graph
        this.graphTypes = graphTypes
        detailsView.removeAllViews()
        // One row per kind, in list order; a kind missing from colors makes the !! throw.
        graphTypes.forEach {
            LegendItemView(context).also { itemView ->
                itemView.circleView.setiColor(colors[it]!!.toArgb())
                detailsView.addView(
                    itemView, LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                )
            }
        }
    }

    fun showMultiGraphDetails(graphs: List<SimulationModel>, colors: List<Color>) {
        this.graphs = graphs
        detailsView.removeAllViews()
        // Rows stop at the shorter list: 3 models with 2 colors give 2 rows, and either list empty
        // gives none.
        val graphCount = Math.min(graphs.size, colors.size)
        if (graphCount > 0) {
            var i = 0
            do {
                LegendItemView(context).also { itemView ->
                    itemView.circleView.setiColor(colors[i].toArgb())
                    detailsView.addView(
                        itemView, LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    )
                }
                i++
            } while (i < graphCount)
        }
    }

    /**
     * Picks a unit string per kind and the argument given to toStringUsSuffix (0 for pfr and
     * maxPow, 1 for the other listed kinds); any other kind yields an empty string.
     */
    protected fun formatValue(d: Double, type: ParamKind) =
        when (type) {
            ParamKind.afr -> context.getString(R.string.db_n, d.toStringUsSuffix(1))
            ParamKind.pfr -> context.getString(R.string.grades_n, d.toStringUsSuffix(0))
            ParamKind.td -> context.getString(R.string.ms_n, d.toStringUsSuffix(1))
            ParamKind.excursion -> context.getString(R.string.mm_n, d.toStringUsSuffix(1))
            ParamKind.maxPow -> context.getString(R.string.W_n, d.toStringUsSuffix(0))
            ParamKind.vav -> context.getString(R.string.m_s_n, d.toStringUsSuffix(1))
            ParamKind.imp -> context.getString(R.string.ohm_n, d.toStringUsSuffix(1))
            ParamKind.spl -> context.getString(R.string.db_n, d.toStringUsSuffix(1))
            ParamKind.maxSpl -> context.getString(R.string.db_n, d.toStringUsSuffix(1))
            else -> ""
        }

    fun updateDetails(d: Double, graphType: ParamKind) {
        // toInt truncates, so a frequency of 99.9 shows as 99.
        freqView.text = context.getString(R.string.freq_n, d.toInt())
        val graphs = graphs ?: return

        val detailCount = detailsView.childCount
        if (detailCount > 0) {
            var i = 0
            do {
                // Row i shows graphs[i], so graphs must hold at least as many entries as there are
                // rows.
                val value = graphs[i].calcValue(d, graphType)
                val detail = detailsView.getChildAt(i)
                (detail as LegendItemView).titleView.text = formatValue(value, graphType)
                i++
            } while (i < detailCount)
        }
    }

    fun set(d: Double) {
        val context = context
        freqView.text = context.getString(R.string.freq_n, d.toInt())
        // The frequency line is updated even with no model set; only the rows wait for
        // showGraphDetails.
        val graph = graph ?: return
        val graphTypes = graphTypes ?: return

        val detailCount = detailsView.childCount
        if (detailCount > 0) {
            var i = 0
            do {
                val value = graph.calcValue(d, graphTypes[i])
                (detailsView.getChildAt(i) as LegendItemView).titleView.text =
                    context.getString(GraphTitles.getTitleResIds()[graphTypes[i]]!!) + ": " +
                        formatValue(value, graphTypes[i])
                i++
            } while (i < detailCount)
        }
    }


}

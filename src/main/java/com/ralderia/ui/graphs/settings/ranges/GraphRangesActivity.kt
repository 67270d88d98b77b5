/*
 * Shows the graph ranges as a list of RangeItem rows in a RecyclerView, with the view model bound
 * to the layout. The view model is injected when hideLoading runs.
 */
package com.ralderia.ui.graphs.settings.ranges

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import app.ui.base.adapters.ListAdapter
import com.ralderia.app.R
import com.ralderia.app.databinding.ActivityGraphRangesBinding
import com.ralderia.app.databinding.RangeItemBinding

class GraphRangesActivity : BaseActivity<RangesViewModel, ActivityGraphRangesBinding>() {

    override val layoutRes: Int get() = R.layout.activity_graph_ranges

    override fun createViewModel() = ViewModelProviders.of(this).get(RangesViewModel::class.java)

    /**
     * Each row's binding receives the RangeItem at its position.
     */
    private val cellAdapter = ListAdapter(
            layoutRes = R.layout.cell_graph_range,
            binder = { vdb: RangeItemBinding, items: List<RangeItem>, i: Int ->
                vdb.rangeModel = items[i]
            }
    )

    override fun observeEvents() {
        super.observeEvents()

        dataBinding.viewModel = viewModel
        // Unlike the other lists, this file sets no layout manager.
        dataBinding.recyclerView.adapter = cellAdapter
    }

    override fun hideLoading() {
        commonInjector.inject(viewModel)
    }

}

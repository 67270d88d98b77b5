/*
 * Lists the displayed graphs and lets the user reorder them by long-pressing and dragging a row up
 * or down. The drag callback reports each step to the view model through moveGraph. Swiping is
 * turned off. observeEvents binds the view model, then sets up the adapter and layout manager, and
 * attaches the touch helper last.
 */
package com.ralderia.ui.graphs.settings.displayed

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.adapters.ListAdapter
import com.ralderia.app.R
import com.ralderia.app.databinding.DisplayedSettingsBinding
import com.ralderia.app.databinding.DisplayedSettingsListBinding

class DisplayedGraphsActivity : BaseActivity<DisplayedViewModel, DisplayedSettingsListBinding>() {

    override val layoutRes: Int get() = R.layout.activity_displayed_graphs

    override fun createViewModel() = ViewModelProviders.of(this)
            .get(DisplayedViewModel::class.java)

    /**
     * The binder gives row i's binding the item at index i of the current list.
     */
    private val cellAdapter = ListAdapter(
            layoutRes = R.layout.cell_displayed_graph,
            binder = { vdb: DisplayedSettingsBinding, items: List<DisplayedGraphItem>, i: Int ->
                vdb.displayedSettings = items[i]
            }
    )

    override fun observeEvents() {
        super.observeEvents()

        dataBinding.settingsListViewModel = viewModel

        val callback = object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView,
                                          viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags = ItemTouchHelper.UP.or(ItemTouchHelper.DOWN)
                // The swipe flags are 0, so rows cannot be swiped away and onSwiped is never
                // called.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(recyclerView: RecyclerView,
                                viewHolder: RecyclerView.ViewHolder,
                                target: RecyclerView.ViewHolder): Boolean {

                // ItemTouchHelper calls this once for each row the dragged item passes. For
                // example, dragging row 0 down two rows gives moveGraph(0, 1) and then
                // moveGraph(1, 2).
                viewModel.moveGraph(viewHolder.adapterPosition, target.adapterPosition)

                // Returning true tells ItemTouchHelper the move was accepted, so the drag
                // continues from the new position.
                return true
            }

            override fun isLongPressDragEnabled() = true

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        }

        cellAdapter.setDetectMoves(true)
        dataBinding.recyclerView.adapter = cellAdapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Attached once the adapter and layout manager are set on the same RecyclerView.
        ItemTouchHelper(callback).attachToRecyclerView(dataBinding.recyclerView)
    }

    override fun hideLoading() {
        commonInjector.inject(viewModel)
    }

}

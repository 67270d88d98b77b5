/*
 * Shows the varying-graphs screen: a graph view bound to the VaryingGraphsFragment view model, a
 * horizontal history strip of GraphListItem cells, and a slider panel inflated into the
 * varyingSliders container. observeEvents wires the bindings, adapter and buttons, so it must run
 * before the history list or slider panel are used. The History menu item flips the view model's
 * expanded state and then refreshes the graph list after a short delay. History cells open a popup
 * whose choices are handed back to the tapped item itself.
 */
package com.ralderia.ui.graphs.varying

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractBasicGraphBinding
import com.ralderia.app.databinding.ActivityVaryingBinding
import com.ralderia.app.databinding.VaryingGraphBinding
import com.ralderia.ui.graphs.GraphsBaseFragment
import com.ralderia.ui.graphs.basic.GraphListItem
import app.navigation.Navigator
import app.ui.base.adapters.ListAdapter

class VaryingGraphsActivity : GraphsBaseFragment<VaryingGraphsFragment, ActivityVaryingBinding>() {

    /**
     * Binding of the slider panel; it is assigned in observeEvents, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarDB: VaryingGraphBinding

    override val layoutRes get() = R.layout.activity_varying

    override fun createViewModel()  =
        ViewModelProviders.of(this).get(VaryingGraphsFragment::class.java)

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.onLeave()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.HistoryItem -> {
                logEvent("action", "History")
                viewModel.toggleExpanded()
                // The adapter refresh is posted 100 ms later on the calling thread's looper
                // instead of running right after the toggle.
                Handler().postDelayed({
                    refreshGraphsAdapter(this)
                }, 100)
            }
        }
        // Every item, History included, is also passed to the base class hook.
        onMenuItemSelected(item.itemId)
        return super.onOptionsItemSelected(item)
    }

    private fun onBackClicked(activity: VaryingGraphsActivity, view: View) {
        Navigator.openSettingsVarying(activity)
    }

    private fun refreshGraphsAdapter(activity: VaryingGraphsActivity) {
        // graphsAdapter may be null, in which case nothing is refreshed.
        activity.dataBinding.varyingGraphView.graphsAdapter.let {
            it?.notifyDataSetChanged()
        }
    }

    private fun showHistoryMenu(items: List<GraphListItem>, i: Int, view: View) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.menu_varying_history_item, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener { item -> onHistoryItemSelected(items, i, item) }
    }

    /**
     * Both choices forward to the item at index i; every branch returns false.
     */
    private fun onHistoryItemSelected(items: List<GraphListItem>, i: Int, item: MenuItem) =
        when (item.itemId) {
            R.id.delete -> {
                items[i].notifyRemoved()
                false
            }
            R.id.rewind-> {
                items[i].notifySelected()
                false
            }
            else -> false
        }


    private val historyAdapter =
    ListAdapter<GraphListItem, AbstractBasicGraphBinding>(
        layoutRes = R.layout.cell_graph_info,
        binder = { vdb, items, i ->
            vdb.basicGraph = items[i]
            vdb.closeButton.visibility = if (i == 0) View.GONE else View.VISIBLE
            vdb.closeButton.setOnClickListener {
                showHistoryMenu(items, i, it)
            }
        }
    )

    override fun setupMenu(menu: Menu) {
        menuInflater.inflate(R.menu.menu_varying, menu)
    }

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.varyingGraph = viewModel
        dataBinding.settingsButton.setOnClickListener { onBackClicked(this, it) }
        dataBinding.historyList.adapter = historyAdapter
        dataBinding.historyList.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false)

        val inflater = LayoutInflater.from(this)
        // The slider panel sits in the screen under the graphs (the action bar is too low for it).
        toolbarDB = DataBindingUtil.inflate(inflater, R.layout.view_change_vb_fb, findViewById(R.id.varyingSliders), true)
        toolbarDB.varyingGraph = viewModel
        // Without a lifecycle owner, LiveData used in the panel's binding expressions would not be
        // observed and the sliders would not update.
        toolbarDB.lifecycleOwner = this
    }

    override fun hideLoading() {
        // Loading completion binds the view model through commonInjector; the base implementation
        // is not called.
        commonInjector.bind(viewModel)
    }
}

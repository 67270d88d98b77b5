/*
 * Shows graphs for one speaker project, with its view model built from two intent extras: a
 * project given as a JSON string and a graph type number. createViewModel parses the JSON into a
 * SpeakerProject and hands it, with the graph type, to BasicGraphsViewModel. observeEvents then
 * attaches the info list and binds that view model to the layout. The History menu item toggles
 * the view model's expanded state and redraws the graphs a moment later.
 */
package com.ralderia.ui.graphs.basic

import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.ViewModelFactory
import com.google.gson.Gson
import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractGraphsBinding
import com.ralderia.ui.graphs.GraphsBaseFragment
import com.ralderia.ui.graphs.GraphsViewModel
import app.model2.SpeakerProject

@Suppress("UNUSED")
class GraphsActivity : GraphsBaseFragment<BasicGraphsViewModel, AbstractGraphsBinding>() {

    override fun observeEvents() {
        super.observeEvents()

        dataBinding.listView.adapter = infoAdapter
        // The info list scrolls sideways and is not reversed.
        dataBinding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        dataBinding.basicGraphs = viewModel
    }

    /**
     * ViewModelProviders calls this factory only when no BasicGraphsViewModel is stored for this
     * owner yet, so the extras are read and parsed just once per stored instance.
     */
    override fun createViewModel() = ViewModelFactory(application) {
        // intent!! throws if the activity has no intent; a missing project extra only makes
        // dataString null, which leaves project null.
        val dataString = intent!!.getStringExtra(PROJECT_KEY)
        // Falls back to GraphsViewModel.TYPE_ZERO when the extra under TYPE_KEY is absent.
        val gType = intent!!.getIntExtra(typeKey, GraphsViewModel.TYPE_ZERO)

        // Gson fills an untyped map, so JSON numbers arrive as Double values; toMap copies the
        // result before it is wrapped in SpeakerProject.
        val project = dataString?.let {
            Gson().fromJson<Map<String, Any>>(it, Map::class.java)
                    .toMap()
                    .let(::SpeakerProject)
        }

        BasicGraphsViewModel(
                it,
                project,
                gType
        )
    }.let { ViewModelProviders.of(this, it) }.get(BasicGraphsViewModel::class.java)

    override fun setupMenu(menu: Menu) {
        menuInflater.inflate(R.menu.graphs, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.HistoryItem) {
            logEvent("action", "History")
            viewModel.toggleExpanded()

            // Redraw the graphs shortly after the history view is toggled
            Handler().postDelayed({
                // If graphsAdapter is null when the delay ends, nothing is redrawn.
                dataBinding.graphsRecyclerView.graphsAdapter?.notifyDataSetChanged()
            }, 100)
        }

        // Every item, History included, is still passed to onMenuItemSelected and then to the
        // superclass.
        onMenuItemSelected((item.itemId))
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        commonInjector.inject(viewModel)
    }

    override val layoutRes: Int get() {
        return R.layout.activity_graph
    }

    companion object {
        private const val typeKey = "TYPE_KEY"

        /**
         * Gives other code the name of the extra that createViewModel reads the graph type from.
         */
        val TYPE_KEY: String
            get() = typeKey
    }

}

/*
 * Shows one SpeakerSettings entry in a dialog bound to an EnclosureViewModel. newInstance stores
 * the entry in the fragment arguments, and the viewModel getter reads it back to build the view
 * model.
 */
package com.ralderia.ui.graphs.historyiteminfo

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.model2.SpeakerSettings
import app.ui.base.BaseDialogFragment
import app.ui.base.ViewModelFactory
import com.ralderia.app.R
import com.ralderia.app.databinding.GraphItemBinding

class HistoryItemInfoFragment : BaseDialogFragment<EnclosureViewModel, GraphItemBinding>() {

    override val layoutRes: Int get() = R.layout.fragment_history_item_info

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.graphItem = viewModel
    }

    override fun checkStartup() {
        commonInjector.inject(viewModel)
    }

    /**
     * Being a getter, this asks ViewModelProviders again on every access; after the first call the
     * stored instance is returned and the factory lambda does not run again.
     */
    override val viewModel get() = ViewModelFactory(activity!!.application) {
        val graph = arguments!!.getSerializable("GRAPH_KEY") as SpeakerSettings
        EnclosureViewModel(graph, it)
    }.let { ViewModelProviders.of(this, it) }.get(EnclosureViewModel::class.java)

    companion object {

        // The argument key must match the one read in the viewModel getter.
        fun newInstance(graph: SpeakerSettings): HistoryItemInfoFragment {
            val args = Bundle().apply {
                putSerializable("GRAPH_KEY", graph)
            }
            return HistoryItemInfoFragment().apply {
                arguments = args
            }
        }

    }

}

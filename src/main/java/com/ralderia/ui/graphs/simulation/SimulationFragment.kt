/*
 * Shows a simulation in a dialog bound to a WorldViewModel. The view model is injected in
 * checkStartup.
 */
package com.ralderia.ui.graphs.simulation

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.GraphsBinding

class SimulationFragment : BaseDialogFragment<WorldViewModel, GraphsBinding>() {

    override val layoutRes: Int get() = R.layout.fragment_simulation

    override fun observeEvents() {
        super.observeEvents()

        dataBinding.viewModel = viewModel
    }

    override fun checkStartup() {
        commonInjector.inject(viewModel)
    }

    /**
     * Each access asks ViewModelProviders again, and after the first call the same stored instance
     * is returned.
     */
    override val viewModel get() = ViewModelProviders.of(this).get(WorldViewModel::class.java)

    companion object {

        // Takes no arguments; all data comes through the view model.
        fun newInstance(): SimulationFragment = SimulationFragment()

    }

}

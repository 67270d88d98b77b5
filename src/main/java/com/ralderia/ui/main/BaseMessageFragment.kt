/*
 * Base for fragments with a ProjectGraphViewModel: after the base class handles a view event, its
 * target code opens either the graphs screen or the varying-graphs screen, and other codes are
 * ignored here.
 */
package com.ralderia.ui.main

import androidx.databinding.ViewDataBinding
import app.navigation.Navigator
import app.ui.base.MainViewModel
import app.ui.base.BaseViewModelFragment
import com.ralderia.ui.graphs.GraphsViewModel

abstract class BaseMessageFragment<VM : ProjectGraphViewModel, VDB : ViewDataBinding> : BaseViewModelFragment<VM, VDB>() {

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        when (message.target) {
            // context!! throws if the fragment is detached when the event arrives.
            ProjectGraphViewModel.showGraphsCode -> Navigator.openGraphs(context!!, null, GraphsViewModel.defaultType())
            ProjectGraphViewModel.showVaryingGraphsCode -> Navigator.openVaryingGraphs(requireActivity())
        }
    }
}

/*
 * Binds AtmosphereViewModel into its layout, injects it in initData, and opens TemperatureFragment
 * when the view model sends its target code.
 */
package com.ralderia.ui.main.more

import androidx.lifecycle.ViewModelProviders
import app.ui.base.MainViewModel
import com.ralderia.app.R
import com.ralderia.app.databinding.MainContentBinding
import com.ralderia.ui.main.BaseMessageFragment

class MoreFragment : BaseMessageFragment<AtmosphereViewModel, MainContentBinding>() {
    override val layoutRes = R.layout.fragment_more

    override fun createViewModel(): AtmosphereViewModel =
            ViewModelProviders.of(this).get(AtmosphereViewModel::class.java)

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        when (message.target) {
            AtmosphereViewModel.targetId -> {
                // Shown on the parent fragment manager, so the temperature dialog is a sibling of
                // this fragment rather than a child; other codes get only the base handling.
                val frag = TemperatureFragment()
                frag.show(parentFragmentManager, "CALC_TEMP")
            }
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        dataBinding.setMainModel(viewModel)
    }

    override fun initData() {
        commonInjector.injectMainU(viewModel)
    }
}

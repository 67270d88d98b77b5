/*
 * Bottom sheet with help for parts. It uses PartViewModelFactory as its view model, gets it from
 * its own ViewModelProviders scope, injects it in checkStartup and binds it as viewModel in
 * observeEvents. The sheet uses the white bottom-sheet background.
 */
package com.ralderia.ui.parts.factory

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseBottomSheet
import com.ralderia.app.R
import com.ralderia.app.databinding.PartsBinding

class PartHelpFragment : BaseBottomSheet<PartViewModelFactory, PartsBinding>() {

    companion object {

        /**
         * No arguments are needed, so this only constructs the fragment.
         */
        fun newInstance() : PartHelpFragment {
            return PartHelpFragment()
        }
    }
    override fun createViewModel(): PartViewModelFactory =
        ViewModelProviders.of(this).get(PartViewModelFactory::class.java)

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.viewModel = viewModel
    }

    override fun checkStartup() {
        commonInjector.inject(viewModel)
    }

    override val backgroundResource: Int get() {
        return R.drawable.bg_bottom_sheet_white
    }

    override val layoutRes: Int get() = R.layout.fragment_part_help
}

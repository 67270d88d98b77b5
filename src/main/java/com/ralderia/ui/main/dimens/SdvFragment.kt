/*
 * A dialog that binds a SizeInputViewModel into its layout after the base observeEvents runs. The
 * view model is scoped to this dialog, not to the fragment that opens it, and checkStartup injects
 * it through commonInjector.
 */
package com.ralderia.ui.main.dimens

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.DualFieldBindingBase

class SdvFragment : BaseDialogFragment<SizeInputViewModel, DualFieldBindingBase>() {
    override val layoutRes = R.layout.fragment_sdv

    override val viewModel: SizeInputViewModel by lazy { ViewModelProviders.of(this).get(SizeInputViewModel::class.java) }

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.setViewModel(viewModel)
    }

    override fun checkStartup() {
        commonInjector.injectMainT(viewModel)
    }
}

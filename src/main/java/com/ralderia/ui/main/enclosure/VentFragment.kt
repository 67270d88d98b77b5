/*
 * Binds an EnclosureViewModel into the vent layout and injects it through commonInjector. Because
 * the provider is keyed on this fragment, this instance is separate from the one BoxDimensFragment
 * gets, even though the class is the same.
 */
package com.ralderia.ui.main.enclosure

import androidx.lifecycle.ViewModelProviders
import com.ralderia.app.R
import com.ralderia.app.databinding.FragmentHostBinding
import com.ralderia.ui.main.BaseMessageFragment

class VentFragment : BaseMessageFragment<EnclosureViewModel, FragmentHostBinding>() {
    override val layoutRes = R.layout.fragment_vent

    override fun createViewModel(): EnclosureViewModel =
            ViewModelProviders.of(this).get(EnclosureViewModel::class.java)

    override fun onInitViews() {
        super.onInitViews()
        dataBinding.setFragmentModel(viewModel)
    }

    override fun initData() {
        commonInjector.injectMainX(viewModel)
    }
}

/*
 * A dialog that binds an AirCalculatorViewModel into its layout after the base observeEvents has
 * run. The view model is fetched lazily and scoped to this dialog, and checkStartup injects it
 * through commonInjector.
 */
package com.ralderia.ui.main.more

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.BaseSearchFieldBinding

class TemperatureFragment : BaseDialogFragment<AirCalculatorViewModel, BaseSearchFieldBinding>() {
    override val layoutRes = R.layout.fragment_temperature

    override val viewModel: AirCalculatorViewModel by lazy { ViewModelProviders.of(this).get(AirCalculatorViewModel::class.java) }

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.setViewModel(viewModel)
    }

    override fun checkStartup() {
        commonInjector.injectMainUD(viewModel)
    }
}

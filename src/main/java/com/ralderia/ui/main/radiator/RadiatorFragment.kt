/*
 * Shows the radiator screen backed by MetricsViewModel and, as an AppInjectorHolder, exposes a
 * component built from commonInjector plus a ParamsModule around that view model. Each message
 * goes through the base handling first. One target code then opens the Sd parameter dialog as a
 * child of this fragment.
 */
package com.ralderia.ui.main.radiator

import androidx.lifecycle.ViewModelProviders
import app.ui.base.MainViewModel
import app.di3.AppInjector
import app.di3.AppInjectorHolder
import app.di3.AppInjectorImpl
import app.di3.ParamsModule
import app.params.sd.SdParametersFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.MainViewBinding
import com.ralderia.ui.main.BaseMessageFragment

class RadiatorFragment : BaseMessageFragment<MetricsViewModel, MainViewBinding>(), AppInjectorHolder {
    override val layoutRes = R.layout.fragment_radiator

    override fun createViewModel(): MetricsViewModel =
            ViewModelProviders.of(this).get(MetricsViewModel::class.java)

    /**
     * Built lazily on the first injector() call and cached, so later calls return the same
     * component bound to the same view model.
     */
    private val speakerParametersComponent: AppInjector by lazy {
        AppInjectorImpl.newBuilder()
                .setDependencies(commonInjector)
                .setModule(ParamsModule(viewModel))
                .build()
    }

    override fun injector() = speakerParametersComponent

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        when (message.target) {
            MetricsViewModel.targetId -> SdParametersFragment.newInstance().show(childFragmentManager, "PD_CALC")
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        dataBinding.setViewModel(viewModel)
    }

    override fun initData() {
        commonInjector.injectMainV(viewModel)
    }
}

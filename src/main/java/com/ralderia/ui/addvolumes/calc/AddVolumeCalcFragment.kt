/*
 * Shows the volume calculation screen by binding a VolumeCalcViewModel, scoped to this fragment,
 * to its layout, and injecting dependencies into that model in initData.
 */
package com.ralderia.ui.addvolumes.calc

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseViewModelFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.AddVolumesBinding

class AddVolumeCalcFragment : BaseViewModelFragment<VolumeCalcViewModel, AddVolumesBinding>() {

    companion object Factory {

        fun create(): AddVolumeCalcFragment {
            val f = AddVolumeCalcFragment()
            return f
        }
    }

    override val layoutRes = R.layout.fragment_add_volume_calc

    override fun onInitViews() {
        super.onInitViews()
        activity?.setTitle(R.string.add_volume_calc)
        dataBinding.setViewModel(viewModel)
    }

    override fun createViewModel(): VolumeCalcViewModel {
        // ViewModelProviders.of(this) keys the model to this fragment, so it survives
        // configuration changes but is cleared when the fragment is finally destroyed.
        return ViewModelProviders.of(this)[VolumeCalcViewModel::class.java]
    }

    override fun initData() {
        commonInjector.inject(viewModel)
    }
}

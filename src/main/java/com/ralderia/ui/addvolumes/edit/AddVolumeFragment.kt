/*
 * Edits one volume. The index from newInstance travels through the arguments Bundle into
 * AddVolumeEditViewModel, which a ViewModelFactory builds. When the model emits a ViewEvent whose
 * target is CALC_EVENT, the screen pushes AddVolumeCalcFragment with itself as target fragment.
 */
package com.ralderia.ui.addvolumes.edit

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseViewModelFragment
import app.ui.base.MainViewModel
import app.ui.base.ViewModelFactory
import com.ralderia.app.R
import com.ralderia.app.databinding.AddVolumeBindingBase
import com.ralderia.ui.addvolumes.calc.AddVolumeCalcFragment

class AddVolumeFragment : BaseViewModelFragment<AddVolumeEditViewModel, AddVolumeBindingBase>() {

    companion object Factory {

        const val INDEX_KEY = "INDEX_KEY"

        /**
         * @param idx index for edit operation, -1 to create new
         */
        fun newInstance(idx: Int = -1): AddVolumeFragment {
            val f = AddVolumeFragment()
            val args = Bundle()
            // Keeping the index in arguments lets it be restored when the system recreates the
            // fragment; createViewModel reads it back.
            args.putInt(INDEX_KEY, idx)
            f.arguments = args
            return f
        }
    }

    override val layoutRes = R.layout.fragment_add_volume

    override fun createViewModel(): AddVolumeEditViewModel {
        // The factory lambda reads INDEX_KEY with arguments!!, so the fragment must come from
        // newInstance or it fails there.
        @Suppress("UNCHECKED_CAST")
        return ViewModelProviders.of(
            this, ViewModelFactory(activity!!.application) { app ->
                AddVolumeEditViewModel(arguments!!.getInt(INDEX_KEY), app)
            }
        )[AddVolumeEditViewModel::class.java]
    }

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        if (message.target == AddVolumeEditViewModel.CALC_EVENT) {
            pushFragment(AddVolumeCalcFragment.create().apply {
                // Request code 0; the calc screen can reach this fragment through
                // getTargetFragment.
                setTargetFragment(this@AddVolumeFragment, 0)
            })
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        activity?.setTitle(R.string.add_volume)
        dataBinding.setViewModel(viewModel)
    }

    override fun initData() {
        commonInjector.inject(viewModel)
    }
}

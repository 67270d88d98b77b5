/*
 * Shows box-dimension inputs backed by EnclosureViewModel: a spinner of three box shapes, a dialog
 * opened when the picker changes, and two buttons that navigate only while isLimited is true.
 * initData injects the view model through commonInjector.
 */
package com.ralderia.ui.main.dimens

import androidx.lifecycle.ViewModelProviders
import app.navigation.Navigator
import app.navigation.ScreenNavigator
import app.ui.base.MainViewModel
import com.ralderia.app.R
import com.ralderia.app.databinding.ProjectPickerBinding
import com.ralderia.ui.main.BaseMessageFragment

class BoxDimensFragment : BaseMessageFragment<EnclosureViewModel, ProjectPickerBinding>() {
    override val layoutRes = R.layout.fragment_box_dimens

    override fun createViewModel(): EnclosureViewModel =
            ViewModelProviders.of(this).get(EnclosureViewModel::class.java)

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        when (message.target) {
            // Base handling has already run. Only EnclosureViewModel.targetId adds navigation to
            // the add-volumes screen.
            EnclosureViewModel.targetId -> ScreenNavigator.openAddVolumes(requireContext())
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        // The adapter gets the fixed shape list from the companion, so spinner positions 0, 1 and
        // 2 follow its order.
        dataBinding.pickerSpinner.setAdapter(ShapeAdapter(requireContext(), dimensOptions))
        dataBinding.onPickerChanged = {
            val fragment = SdvFragment()
            fragment.show(parentFragmentManager, "SDV_FRAG")
        }
        // While isLimited is false both buttons do nothing; when it is true, this one opens the 3D
        // box screen and the next opens the parts screen.
        dataBinding.applyButton.setOnClickListener { if (viewModel.isLimited.value!!) Navigator.openBox3D(requireContext()) }
        dataBinding.cancelButton.setOnClickListener { if (viewModel.isLimited.value!!) ScreenNavigator.openParts(requireContext()) }
        dataBinding.pickerViewModel = viewModel
    }

    override fun initData() {
        commonInjector.inject(viewModel)
    }

    companion object {
        /**
         * Built once and shared by every instance; each entry pairs a string resource with a
         * drawable.
         */
        private val dimensOptions = listOf(
                ShapeItem(R.string.rect_paralep, R.drawable.raw_box),
                ShapeItem(R.string.one_trap, R.drawable.ot_box),
                ShapeItem(R.string.two_trap, R.drawable.tt_box)
        )
    }
}

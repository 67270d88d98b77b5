/*
 * Shows the box-dimension settings as a bottom sheet that binds BoxDimensionsViewModel straight
 * into its layout. The view model receives its dependencies from commonInjector in checkStartup.
 */
package com.ralderia.ui.box3d.dimen

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseBottomSheet
import com.ralderia.app.R
import com.ralderia.app.databinding.Box3dViewBinding2

class BoxDimenFragment : BaseBottomSheet<BoxDimensionsViewModel, Box3dViewBinding2>() {
    override val layoutRes: Int
        get() = R.layout.fragment_box_dimen
    override val backgroundResource: Int
        get() = R.drawable.bg_bottom_sheet_white

    override fun createViewModel(): BoxDimensionsViewModel =
        ViewModelProviders.of(this)[BoxDimensionsViewModel::class.java]

    override fun observeEvents() {
        super.observeEvents()
        dataBinding.viewModel = viewModel
    }

    override fun checkStartup() {
        commonInjector.inject(viewModel)
    }
}

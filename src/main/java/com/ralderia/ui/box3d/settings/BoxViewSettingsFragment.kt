/*
 * Shows the box view settings in a bottom sheet with a white bottom sheet background, backed by a
 * BoxViewSettingsViewModel scoped to this fragment. observeEvents only gives the view model to the
 * layout binding after the base setup. checkStartup passes the view model to commonInjector
 * through injectBoxViewSettings rather than the plain inject used by the other box sheets.
 */
package com.ralderia.ui.box3d.settings

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseBottomSheet
import com.ralderia.app.R
import com.ralderia.app.databinding.FragmentBoxViewSettingsBinding

class BoxViewSettingsFragment : BaseBottomSheet<BoxViewSettingsViewModel, FragmentBoxViewSettingsBinding>() {

	override val backgroundResource = R.drawable.bg_bottom_sheet_white

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun createViewModel() = ViewModelProviders.of(this).get(BoxViewSettingsViewModel::class.java)

	override val layoutRes = R.layout.fragment_box_view_settings

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun observeEvents() {
		super.observeEvents()
		dataBinding.apply {
			viewModel = this@BoxViewSettingsFragment.viewModel
		}
	}

	override fun checkStartup() {
		commonInjector.injectBoxViewSettings(viewModel)
	}
}

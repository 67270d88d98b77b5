/*
 * Shows a dialog for one side, named by the uuid string that newInstance stores in the arguments.
 * A ViewModelFactory builds the view model from that argument and the application. observeEvents
 * binds the view model to the layout, and checkStartup passes it to commonInjector. A
 * braceEditTarget event from the view model opens a DetailFragment with the event payload.
 */
package com.ralderia.ui.box3d.side

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import app.ui.base.MainViewModel
import app.ui.base.ViewModelFactory
import app.ui.brace.DetailFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.BaseDeviceControlsBinding

class SideInfoFragment : BaseDialogFragment<SideSettingsViewModel, BaseDeviceControlsBinding>() {

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override val viewModel: SideSettingsViewModel
		get() = ViewModelProviders.of(this,
				ViewModelFactory(activity!!.application) {
					// Each read of viewModel asks ViewModelProviders again, but the provider
					// returns the instance already stored for this fragment, so this lambda runs
					// only on the first read. It throws if there are no arguments or no
					// SIDE_TAG_KEY string, and activity!! throws if the fragment is not attached.
					SideSettingsViewModel(requireArguments().getString(SIDE_TAG_KEY)!!, requireActivity().application)
				})
				.get(SideSettingsViewModel::class.java)

	override val layoutRes = R.layout.fragment_side_info

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun observeEvents() {
		super.observeEvents()
		dataBinding.apply {
			viewModel = this@SideInfoFragment.viewModel
		}
	}

	override fun checkStartup() {
		commonInjector.inject(viewModel)
	}

	/** ******************************************************************************************************
	 * Events
	 ***************************************************************************************************** */

	override fun onMessage(message: MainViewModel.ViewEvent) {
		super.onMessage(message)
		when (message.target) {
			SideSettingsViewModel.braceEditTarget -> {
				// Unlike the box items sheet, this dialog is shown on parentFragmentManager, so it
				// sits beside this dialog rather than inside it. A payload that is not a String
				// becomes an empty string.
				DetailFragment.newInstance(message.payload as? String ?: "")
						.show(parentFragmentManager, "BRACE_EDIT")
			}
		}
	}

	/** ******************************************************************************************************
	 * Base
	 ***************************************************************************************************** */

	companion object {
		/**
		 * The only path shown that puts SIDE_TAG_KEY into the arguments, which viewModel needs to
		 * build its view model.
		 */
		fun newInstance(sideUuid: String): SideInfoFragment {
			val infoFragment = SideInfoFragment()
			val bundle = Bundle()
			bundle.putString(SIDE_TAG_KEY, sideUuid)
			infoFragment.arguments = bundle
			return infoFragment
		}
	}
}

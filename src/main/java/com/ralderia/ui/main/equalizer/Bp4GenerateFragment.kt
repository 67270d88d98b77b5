/*
 * Dialog that edits a gain value for one calculation type, using GainViewModel. The type travels
 * from newInstance through the fragment arguments into the view model's constructor. The view
 * model is injected in checkStartup and bound to the layout as spinnerModel in observeEvents.
 */
package com.ralderia.ui.main.equalizer

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import app.ui.base.ViewModelFactory
import com.ralderia.app.R
import com.ralderia.app.databinding.SpinnerBinding

class Bp4GenerateFragment: BaseDialogFragment<GainViewModel, SpinnerBinding>() {
	
	companion object {
		
		/**
		 * Create it through this method only: the view model reads the argument with arguments!!,
		 * so constructing it directly throws.
		 */
		fun newInstance(calcType: Int) = Bp4GenerateFragment().apply {
			this.arguments = Bundle().apply {
				putInt("CALC_TYPE_KEY", calcType)
			}
		}
	}
	
	override val layoutRes: Int = R.layout.fragment_bp4_generate
	
	override val viewModel: GainViewModel by lazy {
		// The factory only runs when this fragment has no GainViewModel yet, so the calc type is
		// read once per owner. The !! calls throw if the fragment is not attached to an activity
		// or has no arguments.
		ViewModelProviders.of(this, ViewModelFactory(this.activity!!.application) {
			GainViewModel(it, arguments!!.getInt("CALC_TYPE_KEY"))
		}).get(GainViewModel::class.java)
	}
	
	override fun observeEvents() {
		super.observeEvents()
		dataBinding.spinnerModel = viewModel
	}
	
	override fun checkStartup() {
		commonInjector.inject(viewModel)
	}


}

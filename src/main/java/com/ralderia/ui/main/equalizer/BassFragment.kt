/*
 * Dialog showing the bass settings: it gets its BassViewModel lazily from its own
 * ViewModelProviders scope, injects it in checkStartup, and hands it to the layout as bassModel in
 * observeEvents.
 */
package com.ralderia.ui.main.equalizer

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseDialogFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.BassFragmentBinding

class BassFragment: BaseDialogFragment<BassViewModel, BassFragmentBinding>() {
	
	override val viewModel: BassViewModel by lazy { ViewModelProviders.of(this).get(BassViewModel::class.java) }
	override val layoutRes: Int = R.layout.fragment_bass
	
	override fun observeEvents() {
		super.observeEvents()
		dataBinding.bassModel = viewModel
	}
	
	override fun checkStartup() {
		commonInjector.inject(viewModel)
	}
}

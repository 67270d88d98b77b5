/*
 * Shows the box items in a bottom sheet as a sectioned list, backed by a BoxItemsViewModel scoped
 * to this fragment through ViewModelProviders. observeEvents first runs the base setup, then
 * installs a SectionVMAdapter and gives the view model to the layout binding. checkStartup passes
 * the view model to commonInjector. onMessage turns an addBraceTarget event from the view model
 * into a DetailFragment dialog.
 */
package com.ralderia.ui.box3d.items

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseBottomSheet
import app.ui.base.MainViewModel
import app.ui.base.adapters.TitledItem as SectionHeader
import app.ui.base.adapters.SectionVMAdapter
import app.ui.brace.DetailFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.BoxGroupBindingBase
import com.ralderia.app.databinding.Box3dBinding as CellBoxItemBinding
import com.ralderia.app.databinding.ViewModelBinding as CellSimpleHeaderBinding

class BoxItemsFragment : BaseBottomSheet<BoxItemsViewModel, BoxGroupBindingBase>() {

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun createViewModel() = ViewModelProviders.of(this).get(BoxItemsViewModel::class.java)

	override val layoutRes = R.layout.fragment_box_items

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun observeEvents() {
		super.observeEvents()
		dataBinding.apply {
			// Item rows inflate cell_box_item and set its box3d variable to the BoxItem. Section
			// headers inflate cell_simple_header and set its viewModel variable to the header
			// item.
			recyclerView.adapter = SectionVMAdapter(
					itemLayoutId = R.layout.cell_box_item,
					sectionLayoutId = R.layout.cell_simple_header,
					bindVM = { vdb: CellBoxItemBinding, item: BoxItem -> vdb.box3d = item },
					bindHVM = { vdb: CellSimpleHeaderBinding, item: SectionHeader -> vdb.viewModel = item })
			viewModel = this@BoxItemsFragment.viewModel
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
			BoxItemsViewModel.addBraceTarget -> {
				// A payload that is null or not a String is replaced by an empty string. The
				// dialog goes on childFragmentManager, so it belongs to this sheet. Any other
				// event target is left to the base handling.
				DetailFragment.newInstance(message.payload as? String ?: "")
						.show(childFragmentManager, "ADD_BRACE")
			}
		}
	}
}

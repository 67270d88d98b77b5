/*
 * Lists side visibility entries in a bottom sheet, backed by a VisibilityViewModel scoped to this
 * fragment. observeEvents installs a ListAdapter tied to this fragment through OwnerRef and sets
 * the view model as the layout's recyclerModel. checkStartup passes the view model to
 * commonInjector.
 */
package com.ralderia.ui.box3d.visibility

import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseBottomSheet
import app.ui.base.OwnerRef
import app.ui.base.adapters.ListAdapter
import com.ralderia.app.R
import com.ralderia.app.databinding.Box3dItemBinding as CellTitleCheckBinding
import com.ralderia.app.databinding.RecyclerBinding2

class SideVisibleFragment : BaseBottomSheet<VisibilityViewModel, RecyclerBinding2>() {

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun createViewModel() = ViewModelProviders.of(this).get(VisibilityViewModel::class.java)

	override val layoutRes = R.layout.fragment_side_visible

	/** ******************************************************************************************************
	 * Binding stuff
	 ***************************************************************************************************** */

	override fun observeEvents() {
		super.observeEvents()
		dataBinding.apply {
			// For each row the binder receives the whole list and the row position, and binds
			// items[position] as box3dItem in cell_title_check_.
			recyclerView.adapter = ListAdapter(OwnerRef(this@SideVisibleFragment),
					R.layout.cell_title_check_) { vdb: CellTitleCheckBinding, items: List<VisibilityItem>, position: Int ->
				vdb.box3dItem = items[position]
			}
			recyclerModel = this@SideVisibleFragment.viewModel
		}
	}

	override fun checkStartup() {
		commonInjector.inject(viewModel)
	}
}

/*
 * Shows the parts list as a two-column grid. Section headers span both columns, and part cells are
 * bound by ShortPartBinder and PartHeaderBinder. The showMeasures menu item toggles loading2 in
 * the view model, and the observer on loading2 keeps the item's title in step. A selectTarget
 * event opens PartFragment for the part id in the payload.
 */
package com.ralderia.ui.parts.list

import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseViewModelFragment
import app.ui.base.MainViewModel
import app.ui.base.OwnerRef
import app.ui.base.adapters.SectionVMAdapter
import app.ui.base.adapters.TitledItem
import com.ralderia.app.R
import com.ralderia.app.databinding.PartBinding2
import com.ralderia.app.databinding.PartHeaderCellBinding
import com.ralderia.app.databinding.RecyclerBinding
import com.ralderia.ui.parts.part.PartFragment

class PartsListFragment : BaseViewModelFragment<PartListViewModel, RecyclerBinding>() {

    override fun createViewModel(): PartListViewModel =
        ViewModelProviders.of(this).get(PartListViewModel::class.java)

    override fun onInitViews() {
        super.onInitViews()
        activity?.setTitle(R.string.parts_list_view_title)

        // A new adapter is built each time the views are set up, with this fragment as the
        // view-model owner for the cells.
        val partsAdapter = SectionVMAdapter<PartListItem, TitledItem, PartBinding2, PartHeaderCellBinding>(
            viewModelOwner = OwnerRef(this),
            itemLayoutId = R.layout.cell_part_short,
            sectionLayoutId = R.layout.cell_part_short_header,
            bindVM = ShortPartBinder,
            bindHVM = PartHeaderBinder,
        )

        val gridLayoutManager = GridLayoutManager(context, 2)

        // Headers must fill a whole row, so the lookup asks this adapter for the view type at each
        // position.
        gridLayoutManager.spanSizeLookup = PartsSpanSizeLookup(partsAdapter)

        binding.recyclerView.adapter = partsAdapter
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.viewModel = viewModel

        // Every change of loading2 renames the menu item, so the title always follows the state,
        // whichever code changed it.
        viewModel.loading2.observe(this) {
            updateMeasuresTitle(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.showMeasures) {
            // Only the view model is changed here; the title follows through the loading2
            // observer, and the click still goes on to the base class.
            viewModel.toggleLoading()
        }
        return super.onOptionsItemSelected(item)
    }

    /** The host's options menu, where the measures item lives when the layout has no toolbar. */
    private var optionsMenu: Menu? = null

    override fun prepareMenu(menu: Menu) {
        optionsMenu = menu
        // A null loading2 counts as false, so a fresh menu reads "show measures".
        updateMeasuresTitle(viewModel.loading2.value == true)
    }

    private fun updateMeasuresTitle(loading: Boolean) {
        // The toolbar's menu is used when there is one, otherwise the stored options menu; if
        // neither holds the item, nothing changes.
        val item = (toolbar?.menu ?: optionsMenu)?.findItem(R.id.showMeasures)
        item?.title = getString(
            if (loading) {
                R.string.part_view_hide_measures
            } else {
                R.string.part_view_show_measures
            }
        )
    }

    override fun initData() {
        commonInjector.inject(viewModel)
    }

    override fun onMessage(message: MainViewModel.ViewEvent) {
        super.onMessage(message)
        if (message.target == PartListViewModel.selectTarget) {
            // The payload is cast to String and throws if the view model sends another type.
            pushFragment(PartFragment.newInstance(
                message.payload as String
            ))
        }
    }

    override val layoutRes: Int get() = R.layout.fragment_parts_list
    override fun getMenuRes(): Int = R.menu.menu_parts_list
}

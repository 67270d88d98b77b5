/*
 * Lists chambers in a RecyclerView and opens the edit screen from it. The menu's add item pushes
 * AddVolumeFragment for a new entry, and a long click on a row pushes it with that row's position
 * as the edit index. Each row binding gets the ChamberViewModel at its position, while the screen
 * binding gets the fragment-scoped ChambersViewModel, which initData injects.
 */
package com.ralderia.ui.addvolumes.chambers

import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewModelFragment
import app.ui.base.OwnerRef
import app.ui.base.adapters.ListAdapter
import com.ralderia.app.R
import com.ralderia.app.databinding.AddVolumesBinding2
import com.ralderia.app.databinding.CellAddVolumeBinding
import com.ralderia.ui.addvolumes.edit.AddVolumeFragment

class AddVolumesFragment : BaseViewModelFragment<ChambersViewModel, AddVolumesBinding2>() {

    companion object Factory {

        fun create(): AddVolumesFragment {
            val f = AddVolumesFragment()
            return f
        }
    }

    /**
     * Built when the fragment is constructed, before any view exists; the binder sets items[i] as
     * the model of the row being bound.
     */
    private val adapter =
        ListAdapter<ChamberViewModel, CellAddVolumeBinding>(
            OwnerRef(this),
            R.layout.cell_add_volume,
            binder = { vdb, items, i ->
                vdb.setViewModel(items[i])
            }
        )

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add -> {
                pushFragment(AddVolumeFragment.newInstance())
            }
        }

        // The superclass result is returned even after add is handled, so the base implementation
        // decides the returned flag.
        return super.onOptionsItemSelected(item)
    }

    override fun getMenuRes() = R.menu.add_volumes

    override fun onInitViews() {
        super.onInitViews()
        activity?.setTitle(R.string.add_volumes)
        // The row position i becomes the edit index; only the default -1 from newInstance() means
        // a new entry.
        adapter.setItemLongClickListener { i, _ ->
            pushFragment(AddVolumeFragment.newInstance(i))
        }
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.setViewModel(viewModel)
    }

    override val layoutRes = R.layout.fragment_add_volumes

    override fun createViewModel(): ChambersViewModel = ViewModelProviders.of(this)[ChambersViewModel::class.java]

    override fun initData() {
        commonInjector.inject(viewModel)
    }
}

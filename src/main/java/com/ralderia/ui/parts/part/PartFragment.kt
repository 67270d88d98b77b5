/*
 * Shows one part, identified by a face uuid, with two horizontal lists and a menu, all bound to a
 * PartViewModel. newInstance stores the uuid, and createViewModel reads it back to build the view
 * model. onInitViews observes partName to set the activity title and observes fullScreen to
 * rebuild the menu, where prepareMenu picks the toggle icon.
 */
package com.ralderia.ui.parts.part

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import app.ui.base.adapters.ListAdapter
import com.ralderia.app.R
import com.ralderia.app.databinding.PartBinding
import com.ralderia.app.databinding.PartListBinding
import com.ralderia.app.databinding.PartViewBinding
import com.ralderia.ui.parts.factory.PartHelpFragment

/** The argument key of the face uuid. */
private const val SIDE_TAG_KEY = "SIDE_TAG_KEY"

class PartFragment : BaseViewModelFragment<PartViewModel, PartListBinding>() {
    override val layoutRes: Int get() = R.layout.fragment_part

    override fun getMenuRes(): Int = R.menu.menu_part_help

    companion object {
        /**
         * Fragments are recreated through their no-argument constructor, so the uuid travels in
         * the arguments Bundle; createViewModel throws if the key is missing.
         */
        fun newInstance(faceUuid: String) : PartFragment {
            return PartFragment().apply {
                arguments = Bundle().apply {
                    putString(SIDE_TAG_KEY, faceUuid)
                }
            }
        }
    }

    private fun updateTitle(it: String?) {
        activity?.title = it
    }

    /**
     * The Boolean is not read; invalidating makes the activity prepare its menu again, so the
     * toggle icon is chosen anew.
     */
    private fun refreshOptionsMenu(b: Boolean?) {
        activity?.invalidateOptionsMenu()
    }

    /**
     * With this fragment as owner, the same PartViewModel is returned across configuration
     * changes, so the factory lambda runs only when none exists yet.
     */
    override fun createViewModel(): PartViewModel {
        return ViewModelProviders.of(this, with (activity!!) {
            ViewModelFactory(application) {
                PartViewModel(requireArguments().getString(SIDE_TAG_KEY)!!, requireActivity().application)
            }
        }).get(PartViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.showHelp -> PartHelpFragment
                    .newInstance()
                    .show(parentFragmentManager,
                            "PART_HELP")
            R.id.toggleFull -> viewModel.toggleVisible()
        }
        // Handled items also fall through, so the superclass result is returned in every case.
        return super.onOptionsItemSelected(item)
    }

    override fun prepareMenu(menu: Menu) {
        super.prepareMenu(menu)

        // fullScreen must already hold a value or the !! throws; true selects the exit icon.
        menu.findItem(R.id.toggleFull)
            .setIcon(ContextCompat
                    .getDrawable(requireContext(),
                            if (viewModel.fullScreen.value!!)
                                R.drawable.ic_fullscreen_exit_white_24dp
                            else
                                R.drawable.ic_fullscreen_white_24dp))
    }

    override fun onInitViews() {
        super.onInitViews()

        viewModel.partName.observe(this) {
            updateTitle(it)
        }

        viewModel.fullScreen.observe(this) {
            refreshOptionsMenu(it)
        }

        binding.partModel = viewModel

        binding.extrasList.adapter = ListAdapter(layoutRes = R.layout.cell_part_option, selectable = false,
                binder = { vdb: PartViewBinding, items: List<PartOptionItem>, position: Int ->
                    vdb.viewModel = items[position]
                })

        binding.extrasList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)



        // Unlike the option list, hem cells keep the adapter's default selectability.
        binding.itemsList.adapter = ListAdapter(layoutRes = R.layout.cell_part_hem,
                binder = { vdb: PartBinding, items: List<PartHemItem>, position: Int ->
                    vdb.viewModel = items[position]
                })

        binding.itemsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

    }

    override fun initData() {
        commonInjector.inject(viewModel)
    }
}

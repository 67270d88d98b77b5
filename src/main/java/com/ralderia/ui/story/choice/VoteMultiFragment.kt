/*
 * Shows a story page whose choices appear as a list backed by an UnnumberedChoiceViewModel. The
 * page is stored in the arguments by newInstance and read back only when the view model is first
 * created. After the view is built, the view model is set on the StoryListViewBinding, the
 * itemList gets a ListAdapter of cell_vote_item rows filled by VoteMultiBinder, and the hosting
 * activity's story component injects into the view model.
 */
package com.ralderia.ui.story.choice

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractStoryItemBinding
import com.ralderia.app.databinding.StoryListViewBinding
import app.story.model.StoryPage
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import app.ui.base.adapters.ListAdapter
import com.ralderia.ui.story.StoryComponentHolder

class VoteMultiFragment : BaseViewModelFragment<UnnumberedChoiceViewModel, StoryListViewBinding>() {

    companion object Factory {
        private const val PAGE_KEY = "PAGE_KEY"

        fun newInstance(page: StoryPage): VoteMultiFragment {
            val fragment = VoteMultiFragment()
            val bundle = Bundle()
            bundle.putSerializable(PAGE_KEY, page)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createViewModel(): UnnumberedChoiceViewModel {
        val creator: (Application) -> UnnumberedChoiceViewModel = {
            val page = requireArguments().getSerializable(PAGE_KEY) as StoryPage
            UnnumberedChoiceViewModel(page, it)
        }

        // An UnnumberedChoiceViewModel already held by this fragment is returned unchanged, so the
        // arguments are read only on first creation.
        return ViewModelProviders.of(this, ViewModelFactory(activity!!.application, creator)).get(
            UnnumberedChoiceViewModel::class.java)
    }

    override val layoutRes get() = R.layout.fragment_story_page_vote_multi

    override fun onInitViews() {
        super.onInitViews()
        binding.viewModel = viewModel

        // Rows reuse cell_vote_item, the same cell as the direction vote, so both layouts rely on
        // its binding's storyItem variable.
        binding.itemList.setAdapter(
            ListAdapter(
                layoutRes = R.layout.cell_vote_item,
                binder = VoteMultiBinder
            )
        )

    }

    /**
     * Fails with ClassCastException unless the hosting activity implements StoryComponentHolder.
     */
    override fun initData() {
        (requireActivity() as StoryComponentHolder).storyComponent.injectUnnumberedChoiceView(viewModel)
    }

    /**
     * Copies the ChoiceItem at position i into the row binding; an index outside items throws.
     */
    private object VoteMultiBinder : (AbstractStoryItemBinding, List<ChoiceItem>, Int) -> Unit {
        override fun invoke(vdb: AbstractStoryItemBinding, items: List<ChoiceItem>, i: Int) {
            vdb.storyItem = items[i]
        }

    }
}

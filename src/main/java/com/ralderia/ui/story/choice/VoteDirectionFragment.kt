/*
 * Shows a story page whose choices appear as a list. The page goes through the fragment arguments
 * into a NumberedChoiceViewModel, which is bound to the layout and then injected through the
 * hosting activity's story component. onInitViews gives the binding's itemList a ListAdapter that
 * inflates cell_vote_item for each row and lets VoteDirectionBinder put the matching ChoiceItem
 * into the row.
 */
package com.ralderia.ui.story.choice

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractStoryItemBinding
import com.ralderia.app.databinding.FragmentStoryPageVoteDirectionBinding
import app.story.model.StoryPage
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import app.ui.base.adapters.ListAdapter
import com.ralderia.ui.story.StoryComponentHolder

class VoteDirectionFragment : BaseViewModelFragment<NumberedChoiceViewModel, FragmentStoryPageVoteDirectionBinding>() {

    companion object Factory {
        private const val PAGE_KEY = "PAGE_KEY"

        fun newInstance(page: StoryPage): VoteDirectionFragment {
            val fragment = VoteDirectionFragment()
            val bundle = Bundle()
            bundle.putSerializable(PAGE_KEY, page)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createViewModel(): NumberedChoiceViewModel {
        val creator: (Application) -> NumberedChoiceViewModel = {
            val page = requireArguments().getSerializable(PAGE_KEY) as StoryPage
            NumberedChoiceViewModel(page, it)
        }

        // The creator runs only when this fragment's ViewModelStore holds no
        // NumberedChoiceViewModel yet; later calls get the same instance back.
        return ViewModelProviders.of(this, ViewModelFactory(activity!!.application, creator)).get(
            NumberedChoiceViewModel::class.java)
    }

    override val layoutRes get() = R.layout.fragment_story_page_vote_direction

    override fun onInitViews() {
        super.onInitViews()
        binding.viewModel = viewModel

        // Each row uses cell_vote_item, whose binding must expose a storyItem variable of type
        // ChoiceItem for VoteDirectionBinder to set.
        binding.itemList.setAdapter(
            ListAdapter(
                layoutRes = R.layout.cell_vote_item,
                binder = VoteDirectionBinder
            )
        )

    }

    /**
     * Injection happens on the view model built above, so createViewModel must have run first; the
     * cast fails unless the activity is a StoryComponentHolder.
     */
    override fun initData() {
        (requireActivity() as StoryComponentHolder).storyComponent.injectNumberedChoiceView(viewModel)
    }

    /**
     * A stateless singleton, so every adapter can share it; i must be a valid index into items, or
     * items[i] throws IndexOutOfBoundsException.
     */
    private object VoteDirectionBinder : (AbstractStoryItemBinding, List<ChoiceItem>, Int) -> Unit {
        override fun invoke(vdb: AbstractStoryItemBinding, items: List<ChoiceItem>, i: Int) {
            vdb.storyItem = items[i]
        }

    }
}

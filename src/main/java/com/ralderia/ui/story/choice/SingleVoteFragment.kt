/*
 * Shows one story page as a list of vote items. The page travels through the fragment arguments
 * into a SingleChoiceViewModel, and VoteCellBinder puts each ChoiceItem into its list cell. In
 * initData the view model is wired through the host activity's story component, so the host must
 * implement StoryComponentHolder.
 */
package com.ralderia.ui.story.choice

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractStoryItemBinding
import com.ralderia.app.databinding.StoryListBinding
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import app.ui.base.adapters.ListAdapter
import app.story.model.StoryPage
import com.ralderia.ui.story.StoryComponentHolder

class SingleVoteFragment : BaseViewModelFragment<SingleChoiceViewModel, StoryListBinding>() {

  override val layoutRes: Int
    get() = R.layout.fragment_story_page_vote_single

  companion object {
    /**
     * Stores the page under PAGE_KEY, the key createViewModel reads back, so instances must come
     * from here and not from the bare constructor.
     */
    fun newInstance(page: StoryPage): SingleVoteFragment {
      val fragment = SingleVoteFragment()
      val bundle = Bundle()
      bundle.putSerializable("PAGE_KEY", page)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun createViewModel(): SingleChoiceViewModel {
    // The factory lambda runs only when no SingleChoiceViewModel exists yet for this fragment;
    // requireArguments throws if no arguments were set.
    return ViewModelProviders.of(this,
        ViewModelFactory(activity!!.application) { SingleChoiceViewModel(requireArguments().getSerializable("PAGE_KEY") as StoryPage, it) })
        .get(SingleChoiceViewModel::class.java)
  }

  override fun onInitViews() {
    super.onInitViews()
    binding.viewModel = viewModel
    binding.storyList.adapter = ListAdapter(
        layoutRes = R.layout.cell_vote_item,
        binder = VoteCellBinder
    )
  }

  override fun initData() {
    (requireActivity() as StoryComponentHolder).storyComponent.injectSingleChoiceView(viewModel)
  }

  object VoteCellBinder : Function3<AbstractStoryItemBinding, List<ChoiceItem>, Int, Unit> {
    override fun invoke(binding: AbstractStoryItemBinding, items: List<ChoiceItem>, pos: Int) {
      binding.storyItem = items[pos]
    }
  }

}

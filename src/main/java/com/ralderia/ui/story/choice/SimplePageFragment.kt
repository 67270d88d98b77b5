/*
 * Shows a story page with one plain control: newInstance stores the page in the fragment's
 * arguments, createViewModel reads it back to build a ToggleChoiceViewModel, onInitViews hands
 * that view model to the data binding, and initData has the hosting activity's story component
 * inject into it.
 */
package com.ralderia.ui.story.choice

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.ralderia.app.R
import com.ralderia.app.databinding.StoryItemBinding
import app.story.model.StoryPage
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import com.ralderia.ui.story.StoryComponentHolder

class SimplePageFragment : BaseViewModelFragment<ToggleChoiceViewModel, StoryItemBinding>() {

    companion object Factory {
        private const val PAGE_KEY = "PAGE_KEY"

        fun newInstance(page: StoryPage): SimplePageFragment {
            val fragment = SimplePageFragment()
            val bundle = Bundle()
            bundle.putSerializable(PAGE_KEY, page)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createViewModel(): ToggleChoiceViewModel {
        val creator: (Application) -> ToggleChoiceViewModel = {
            val page = requireArguments().getSerializable(PAGE_KEY) as StoryPage
            ToggleChoiceViewModel(page, it)
        }

        // ViewModelProviders returns the stored ToggleChoiceViewModel if this fragment already has
        // one, so the creator lambda, and its read of the arguments, runs only on first creation.
        return ViewModelProviders.of(this, ViewModelFactory(activity!!.application, creator)).get(
            ToggleChoiceViewModel::class.java)
    }

    override val layoutRes get() = R.layout.fragment_story_page_simple

    override fun onInitViews() {
        super.onInitViews()
        binding.viewModel = viewModel
    }

    /**
     * The hosting activity must implement StoryComponentHolder, or this cast throws
     * ClassCastException.
     */
    override fun initData() {
        (requireActivity() as StoryComponentHolder).storyComponent.injectEntryView(viewModel)
    }
}

/*
 * Shows one story as a pager of pages with a progress bar, for the id passed in the arguments.
 * StoryViewModel's streams run only while the fragment is resumed. Its pagesLive and currentPage
 * values drive the pager's adapter and position. Screens that are not tall get extra side margins.
 */
package com.ralderia.ui.story.story

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.ralderia.app.R
import com.ralderia.app.databinding.StoryBinding
import com.ralderia.classes.util.dpToPxInt
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import com.ralderia.ui.story.StoryComponentHolder

class StoryPagerFragment : BaseViewModelFragment<StoryViewModel, StoryBinding>() {

  override val layoutRes: Int
    get() = R.layout.fragment_story

  companion object {
    fun newInstance(id: String): StoryPagerFragment {
      val fragment = StoryPagerFragment()
      val bundle = Bundle()
      bundle.putString("ID_KEY", id)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun createViewModel(): StoryViewModel {
    return ViewModelProviders.of(this,
        ViewModelFactory(activity!!.application) {
          // The !! throws unless the fragment was built with newInstance, which stores the id
          // under ID_KEY.
          StoryViewModel(requireArguments().getString("ID_KEY")!!, it)
        })
        .get(StoryViewModel::class.java)
  }

  /**
   * Paired with onResume, so streams are dropped on every pause and subscribed again on every
   * resume.
   */
  override fun onPause() {
    super.onPause()
    viewModel.disposeStreams()
  }

  override fun onResume() {
    super.onResume()
    viewModel.subscribeToStreams()
  }

  override fun onInitViews() {
    super.onInitViews()
    binding.storyModel = viewModel
    binding.storyPager.offscreenPageLimit = 1
    viewModel.pagesLive.observe(this) {
      if (it.isNotEmpty()) {
        // Each non-empty list replaces the whole adapter, while an empty list keeps the current
        // one.
        binding.storyPager.adapter = StoryPagesAdapter(it, viewModel.storyDuration, childFragmentManager, lifecycle)
      }
    }
    viewModel.currentPage.observe(this) {
      // Negative indices are ignored, and valid ones jump without a scroll animation.
      if (it >= 0) {
        binding.storyPager.setCurrentItem(it, false)
      }
    }
    // The pager gets 16dp on each side and the progress bar 32dp.
    if (!isTallScreen) {
      (binding.storyPager.layoutParams as ViewGroup.MarginLayoutParams)
          .let {
            it.marginStart = binding.storyPager.dpToPxInt(16)
            it.marginEnd = binding.storyPager.dpToPxInt(16)
          }
      (binding.storyProgress.layoutParams as ViewGroup.MarginLayoutParams)
          .let {
            it.marginStart = binding.storyProgress.dpToPxInt(32)
            it.marginEnd = binding.storyProgress.dpToPxInt(32)
          }
    }
  }

  override fun initData() {
    (requireActivity() as StoryComponentHolder).storyComponent.injectStoryPageView(viewModel)
  }

}

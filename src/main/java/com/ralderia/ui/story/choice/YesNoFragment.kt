/*
 * Shows one story page as a yes/no question backed by a YesNoViewModel. The page is stored in the
 * arguments under PAGE_KEY and read back when the view model is first created. The model is then
 * injected through the host activity's story component, so the host must implement
 * StoryComponentHolder.
 */
package com.ralderia.ui.story.choice

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ralderia.app.R
import com.ralderia.app.databinding.StoryYesNoBinding
import app.ui.base.BaseViewModelFragment
import app.ui.base.ViewModelFactory
import app.story.model.StoryPage
import com.ralderia.ui.story.StoryComponentHolder

class YesNoFragment : BaseViewModelFragment<YesNoViewModel, StoryYesNoBinding>() {

  override val layoutRes: Int
    get() = R.layout.fragment_story_page_yes_no

  companion object {
    fun newInstance(page: StoryPage): YesNoFragment {
      val fragment = YesNoFragment()
      val bundle = Bundle()
      bundle.putSerializable("PAGE_KEY", page)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun createViewModel(): YesNoViewModel {
    // The page is read only when the model is first created; later calls get back the stored model
    // without running the lambda.
    return ViewModelProviders.of(this,
        ViewModelFactory(activity!!.application) { YesNoViewModel(requireArguments().getSerializable("PAGE_KEY") as StoryPage, it) })
        .get(YesNoViewModel::class.java)
  }

  override fun onInitViews() {
    super.onInitViews()
    binding.viewModel = viewModel
  }

  override fun initData() {
    (requireActivity() as StoryComponentHolder).storyComponent.injectYesNoView(viewModel)
  }

}

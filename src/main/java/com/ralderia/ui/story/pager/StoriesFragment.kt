/*
 * Shows stories in a pager whose page follows the view model's current index. newInstance packs
 * the ids, joined by commas, and the start id into the arguments. createViewModel reads them back
 * through a ViewModelFactory to build StoriesViewModel, and initData injects that view model from
 * the host's StoryComponent.
 */
package com.ralderia.ui.story.pager

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.ui.base.ViewModelFactory
import app.ui.base.BaseViewModelFragment
import com.ralderia.app.R
import com.ralderia.app.databinding.AbstractStoryPagerBinding
import com.ralderia.classes.util.dpToPxInt
import com.ralderia.ui.story.StoryComponentHolder

class StoriesFragment : BaseViewModelFragment<StoriesViewModel, AbstractStoryPagerBinding>() {

    override val layoutRes: Int get() = R.layout.fragment_stories

    override fun createViewModel(): StoriesViewModel {
        // activity!! throws if the fragment is not attached when this runs.
        val application = activity!!.application
        return ViewModelProviders.of(this, ViewModelFactory(application) {
            // These keys must match the ones newInstance writes. For example, ["a", "b"] is stored
            // as "a,b" and split back into two ids.
            val ids = requireArguments().getString("IDS_KEY")!!.split(",")
            val startId = requireArguments().getString("START_ID_KEY")!!
            StoriesViewModel(ids, startId, it)
        }).get(StoriesViewModel::class.java)
    }

    override fun onInitViews() {
        super.onInitViews()

        dataBinding.viewModel = viewModel
        // Keeps one neighbouring page on each side of the visible one.
        dataBinding.storyPager.offscreenPageLimit = 1
        dataBinding.storyPager.adapter = StoryPagerAdapter(viewModel.ids, childFragmentManager, lifecycle)
        viewModel.currentIndex.observe(this) { integer ->
            dataBinding.storyPager.currentItem = integer
        }
        // On screens that are not tall, the close button's end margin becomes 28 dp converted to
        // pixels.
        if (!isTallScreen) {
            val layoutParams = dataBinding.closeBtn.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = dataBinding.closeBtn.dpToPxInt(28)
        }
    }

    /**
     * The result of requireActivity() must implement StoryComponentHolder, or this cast throws
     * ClassCastException.
     */
    override fun initData() {
        (requireActivity() as StoryComponentHolder).storyComponent.injectFragment(viewModel)
    }

    companion object {

        fun newInstance(ids: List<String>, startId: String): StoriesFragment {
            val fragment = StoriesFragment()
            val bundle = Bundle()
            bundle.putString("IDS_KEY", ids.joinToString(","))
            bundle.putString("START_ID_KEY", startId)
            fragment.arguments = bundle
            return fragment
        }
    }
}

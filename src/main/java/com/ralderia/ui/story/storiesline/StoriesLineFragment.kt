/*
 * Displays a horizontal row of story cells whose sections come from an XML attribute, and opens
 * the story viewer when the view model asks for it. onInflate parses the attribute into sections,
 * and createViewModel hands them to StoriesLineViewModel. The view model later sends
 * OPEN_STORIES_MESSAGE events, which onMessage turns into a navigation call.
 */
package com.ralderia.ui.story.storiesline

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderia.app.R
import com.ralderia.app.databinding.StoriesLineBinding
import com.ralderia.app.databinding.StoriesLineBinding2
import app.navigation.ScreenNavigator
import app.ui.base.BaseViewModelFragment
import app.ui.base.MainViewModel
import app.ui.base.OwnerRef
import app.ui.base.ViewModelFactory
import app.ui.base.adapters.ListAdapter

class StoriesLineFragment : BaseViewModelFragment<StoriesLineViewModel, StoriesLineBinding2>() {

  override val layoutRes: Int
    get() = R.layout.fragment_stories_line

  /**
   * Stays null unless onInflate finds the attribute, and is read only when the view model is first
   * created, so a fragment not inflated from XML gets an empty list.
   */
  private var sections: List<String>? = null

  companion object {}

  override fun createViewModel(): StoriesLineViewModel {
    return ViewModelProviders.of(this,
        ViewModelFactory(activity!!.application) { StoriesLineViewModel(sections ?: emptyList(), it) })
        .get(StoriesLineViewModel::class.java)
  }

  override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
    super.onInflate(context, attrs, savedInstanceState)
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoriesLineFragment)
    // The first styled attribute holds a comma-separated list of sections
    sections = typedArray.getString(0)?.split(",")
    typedArray.recycle()
  }

  override fun onMessage(message: MainViewModel.ViewEvent) {
    super.onMessage(message)
    when (message.target) {
      StoriesLineViewModel.OPEN_STORIES_MESSAGE -> {
        // The payload is cast unchecked to a pair of an id and a playlist; the navigator takes
        // them in the other order, playlist first.
        val values = message.payload as Pair<String, List<String>>
        val id = values.first
        val playlist = values.second
        ScreenNavigator.openStories(requireContext(), playlist, id)
      }
    }
  }

  override fun onInitViews() {
    super.onInitViews()
    binding.viewModel = viewModel
    binding.storiesLine.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    binding.storiesLine.adapter = ListAdapter(
        owner = OwnerRef(this),
        layoutRes = R.layout.cell_story,
        binder = StoryCellBinder
    )
  }

  override fun initData() {
    commonInjector.injectStoriesLine(viewModel)
  }

  object StoryCellBinder : Function3<StoriesLineBinding, List<StoryItem>, Int, Unit> {
    override fun invoke(binding: StoriesLineBinding, items: List<StoryItem>, pos: Int) {
      binding.setStoriesLine(items[pos])
    }
  }
}

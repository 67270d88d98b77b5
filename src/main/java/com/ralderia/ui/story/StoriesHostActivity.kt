/*
 * Hosts the stories pager. It reads a comma-joined id list and a start id from its intent, shows
 * them in a StoriesFragment, and gives fragments a StoryComponent built around the shared view
 * model.
 */
package com.ralderia.ui.story

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.host.HostActivity
import com.ralderia.ui.story.pager.StoriesFragment

class StoriesHostActivity : HostActivity<StoriesSharedViewModel>(), StoryComponentHolder {

    /**
     * Built on first access, so the view model and the base component must already be available at
     * that point.
     */
    private val component: StoryComponent by lazy {
        StoryComponentImpl.builder()
                .appComponent(baseComponent)
                .storiesSharedModule(StoriesSharedModule(viewModel)).build()
    }

    override fun getStoryComponent(): StoryComponent = component

    override fun createViewModel(): StoriesSharedViewModel {
        return ViewModelProviders.of(this).get(StoriesSharedViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showRootFragment(StoriesFragment.newInstance(
                ids = intent.getStringExtra(IDS_KEY)!!.split(","),
                startId = intent.getStringExtra(START_ID_KEY)!!
        ))
    }

    companion object {

        private val IDS_KEY = "IDS_KEY"

        private val START_ID_KEY = "START_ID_KEY"

        val idsExtra: String
            get() = IDS_KEY

        val startIdExtra: String
            get() = START_ID_KEY
    }
}

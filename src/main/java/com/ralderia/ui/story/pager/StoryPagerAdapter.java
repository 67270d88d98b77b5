/*
 * Feeds a ViewPager2 one StoryPagerFragment per story id: the item count is the id list size, and
 * each position's page is created from the id at that index.
 */
package com.ralderia.ui.story.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralderia.ui.story.story.StoryPagerFragment;

import java.util.List;

public final class StoryPagerAdapter extends FragmentStateAdapter {
    private final List<String> pageIds;

    public StoryPagerAdapter(List<String> ids, FragmentManager fm, Lifecycle lifeCircle) {
        super(fm, lifeCircle);
        this.pageIds = ids;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position must lie within the list; List.get throws otherwise.
        return StoryPagerFragment.Companion.newInstance(this.pageIds.get(position));
    }

    @Override
    public int getItemCount() {
        return this.pageIds.size();
    }
}

/*
 * Supplies the favorites pager with two fragments, manufacturers at position 0 and speakers at 1,
 * and takes their tab titles from string resources.
 */
package com.ralderia.ui.favorites;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralderia.app.R;
import com.ralderia.ui.favorites.manufacturers.ManufacturersFragment;
import com.ralderia.ui.favorites.speakers.SpeakersFragment;

public class FavoritesPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to resolve tab title strings in getPageTitle.
     */
    Context context;
    public FavoritesPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Creates a new fragment on each call; positions outside 0..1 return null, and a getCount of 2
     * keeps the pager from asking for them.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case (0):
                return new ManufacturersFragment();
            case (1):
                return new SpeakersFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Out-of-range positions give an empty title instead of a resource lookup.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case (0):
                return context.getString(R.string.manufacturers);
            case (1):
                return context.getString(R.string.speakers);
            default:
                return "";
        }
    }
}

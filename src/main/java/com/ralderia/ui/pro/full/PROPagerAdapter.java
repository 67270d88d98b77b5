/*
 * Supplies the five PRO feature pages. Each page is a PROPageFragment built from the same index in
 * three parallel resource arrays. getCount returns 5, which matches the array lengths and the
 * indicator count set in PROActivity.
 */
package com.ralderia.ui.pro.full;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralderia.app.R;

public class PROPagerAdapter extends FragmentPagerAdapter {
    /**
     * The three arrays must stay the same length and order. For example, index 2 pairs
     * ic_pro_no_ad with pro_title2 and pro_text2.
     */
    private static final int[] iconIds = {
            R.drawable.ic_pro_no_wifi,
            R.drawable.ic_pro_cloud_db,
            R.drawable.ic_pro_no_ad,
            R.drawable.ic_pro_3d,
            R.drawable.ic_pro_support
    };

    private static final int[] titleIds = {
            R.string.pro_title0,
            R.string.pro_title1,
            R.string.pro_title2,
            R.string.pro_title3,
            R.string.pro_title4
    };

    private static final int[] textIds = {
            R.string.pro_text0,
            R.string.pro_text1,
            R.string.pro_text2,
            R.string.pro_text3,
            R.string.pro_text4
    };

    public PROPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PROPageFragment.newInstance(iconIds[position], titleIds[position], textIds[position]);
    }

    @Override
    public int getCount() {
        // Fixed at 5: if the arrays grow or shrink, this value and PROActivity's indicator count
        // have to change too.
        return 5;
    }
}

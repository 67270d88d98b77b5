/*
 * Supplies the main screen's pager with its fragments and tab titles. The titles array sets the
 * page count, and getItem must return, for each index, the fragment whose title sits at that index
 * in titles.
 */
package com.ralderia.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralderia.app.R
import com.ralderia.ui.main.design.SpeakerFragment
import com.ralderia.ui.main.dimens.BoxDimensFragment
import com.ralderia.ui.main.enclosure.VentFragment
import com.ralderia.ui.main.equalizer.VolumeFragment
import com.ralderia.ui.main.more.MoreFragment
import com.ralderia.ui.main.radiator.RadiatorFragment

/**
 * The six design tabs of the main screen, in order: driver, box, port (vented types only),
 * passive radiator (passive type only), box dimensions (PRO) and more.
 */
class MainPagerAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = titles.size

    /**
     * Each call builds a new fragment. Indices 0 to 4 are fixed and any other index, here 5, gives
     * the more tab, so a new title also needs a branch here.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SpeakerFragment()
        1 -> VolumeFragment()
        2 -> VentFragment()
        3 -> RadiatorFragment()
        4 -> BoxDimensFragment()
        else -> MoreFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])

    companion object {
        private val titles = intArrayOf(R.string.tab_driver, R.string.tab_box, R.string.tab_port,
                R.string.tab_passive, R.string.tab_dimensions, R.string.tab_more)
    }
}

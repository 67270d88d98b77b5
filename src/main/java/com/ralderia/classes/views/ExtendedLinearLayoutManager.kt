package com.ralderia.classes.views

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ExtendedLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    // When false, the layout manager reports that it cannot scroll in either direction
    var scrollEnabled = true

    /**
     * Both overrides return false while scrollEnabled is off; otherwise LinearLayoutManager
     * answers unchanged.
     */
    override fun canScrollHorizontally(): Boolean {
        return if (scrollEnabled) super.canScrollHorizontally() else scrollEnabled
    }

    override fun canScrollVertically(): Boolean {
        return if (scrollEnabled) super.canScrollVertically() else scrollEnabled
    }
}

/*
 * A ScrollView that implements Scrollable by holding the flags and listeners itself and leaving
 * the logic to Scrollable.ScrollableHelper. Each touch event goes to handleTouchEvent before
 * normal dispatch, and each change of scroll position calls beginScrollIfScrollable. canScroll
 * reports the stored actionDown flag, so it reflects whatever the helper last set.
 */
package com.ralderia.classes.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ExtendedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ScrollView(context, attrs, defStyle), Scrollable {

    private var actionDown: Boolean = false
    private var beginScrollListener: Scrollable.OnBeginScrollListener? = null
    private var endScrollListener: Scrollable.OnEndScrollListener? = null
    private var scrolling: Boolean = false

    override fun canScroll(): Boolean {
        return actionDown
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Running the helper first lets it see every event, including ones the ScrollView then
        // consumes.
        notifyTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getOnBeginScrollListener(): Scrollable.OnBeginScrollListener? {
        return beginScrollListener
    }

    override fun getOnEndScrollListener(): Scrollable.OnEndScrollListener? {
        return endScrollListener
    }

    override fun isScrolling(): Boolean {
        return scrolling
    }

    fun notifyScrolled() {
        Scrollable.ScrollableHelper.beginScrollIfScrollable(this)
    }

    fun notifyTouch(event: MotionEvent) {
        Scrollable.ScrollableHelper.handleTouchEvent(this, event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // super runs first, so the new position is already applied when the helper is told.
        notifyScrolled()
    }

    override fun setActionDown(z: Boolean) {
        actionDown = z
    }

    /**
     * setIsScrolling goes through the helper, whereas setScrolling only stores the flag.
     */
    override fun setIsScrolling(z: Boolean) {
        Scrollable.ScrollableHelper.updateScrolling(this, z)
    }

    fun setOnBeginScrollListener(listener: Scrollable.OnBeginScrollListener?) {
        beginScrollListener = listener
    }

    fun setOnEndScrollListener(listener: Scrollable.OnEndScrollListener?) {
        endScrollListener = listener
    }

    override fun setScrolling(z: Boolean) {
        scrolling = z
    }

    init {
        isClickable = true
        isFocusable = true
    }
}

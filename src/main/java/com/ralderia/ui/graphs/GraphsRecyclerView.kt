/*
 * A vertical RecyclerView for graphs that creates its own ExtendedLinearLayoutManager and
 * GraphsAdapter and reports its scroll state through the Scrollable interface. Every touch event
 * goes to Scrollable.ScrollableHelper before normal dispatch, and every scroll change asks the
 * helper to begin a scroll on this view. When the adapter toggles a row's details, the view
 * scrolls to that row and turns scrolling on or off to match the toggle.
 */
package com.ralderia.ui.graphs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.ralderia.app.R
import com.ralderia.classes.views.ExtendedLinearLayoutManager
import com.ralderia.classes.views.Scrollable
import java.lang.ref.WeakReference

class GraphsRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
	: RecyclerView(context, attrs, defStyle), Scrollable {

	var autoScrollToFocus = true

	init {
		layoutManager = ExtendedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
		adapter = GraphsAdapter()
		val weakThis = WeakReference(this)
		// The callback reaches the view only through a WeakReference, so once the view is gone
		// both calls do nothing. The callback is set only while the adapter is a GraphsAdapter.
		graphsAdapter?.onDetailsToggled = { position, toggle ->
			weakThis.get()?.extLayoutManager?.scrollToPosition(position)
			weakThis.get()?.setScrollEnabled(toggle)
		}
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.GraphsRecyclerView).apply {
				// Index 0 is the first attribute of the GraphsRecyclerView styleable. Without
				// attrs or that attribute, autoScrollToFocus stays true. recycle releases the
				// TypedArray and must come after the last read.
				autoScrollToFocus = getBoolean(0, true)
				recycle()
			}
		}
	}

	/** ******************************************************************************************************
	 * Events
	 ***************************************************************************************************** */

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		handleTouchEvent(ev)
		return super.dispatchTouchEvent(ev)
	}

	override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
		super.onScrollChanged(l, t, oldl, oldt)
		notifyScrolled()
	}

	/** ******************************************************************************************************
	 * Scrollable
	 ***************************************************************************************************** */

	private var isScrolling = false
	private var actionDown = false
	private var onBeginScrollListener: Scrollable.OnBeginScrollListener? = null
	private var onEndScrollListener: Scrollable.OnEndScrollListener? = null

	/**
	 * @return extended linear layout manager, if can't cast to this linear layout manager, will return null
	 */
	val extLayoutManager get() = layoutManager as? ExtendedLinearLayoutManager

	val graphsAdapter get() = adapter as? GraphsAdapter

	override fun isScrolling() = isScrolling

	/**
	 * Scrolling is allowed only while actionDown, set through setActionDown, is true.
	 */
	override fun canScroll() = actionDown

	override fun getOnBeginScrollListener() = onBeginScrollListener

	override fun setActionDown(actionDown: Boolean) {
		this.actionDown = actionDown
	}

	override fun getOnEndScrollListener() = onEndScrollListener

	fun setOnBeginScrollListener(onBeginScrollListener: Scrollable.OnBeginScrollListener?) {
		this.onBeginScrollListener = onBeginScrollListener
	}

	fun setScrollEnabled(enabled: Boolean) {
		// Does nothing if the layout manager has been replaced by one that is not an
		// ExtendedLinearLayoutManager.
		extLayoutManager?.scrollEnabled = enabled
	}

	/**
	 * Sets the flag directly, without going through the helper that setIsScrolling uses.
	 */
	override fun setScrolling(scrolling: Boolean) {
		isScrolling = scrolling
	}

	override fun setIsScrolling(scrolling: Boolean) {
		// Goes through the helper, which tells the listeners when the state changes.
		Scrollable.ScrollableHelper.updateScrolling(this, scrolling)
	}

	private fun handleTouchEvent(ev: MotionEvent) {
		Scrollable.ScrollableHelper.handleTouchEvent(this, ev)
	}

	private fun notifyScrolled() {
		Scrollable.ScrollableHelper.beginScrollIfScrollable(this)
	}

	fun setOnEndScrollListener(onEndScrollListener: Scrollable.OnEndScrollListener?) {
		this.onEndScrollListener = onEndScrollListener
	}
}

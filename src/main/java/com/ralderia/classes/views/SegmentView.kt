/*
 * Turns its inflated SegmentItemView children into a horizontal single-choice segmented control
 * with a rounded, stroked outline. onFinishInflate styles each segment and wires its click
 * handler, then inserts separator views between the segments. After that, segment n lives at child
 * index 2n, and the selected setter relies on this layout to recolour the old and new segments. A
 * click on an enabled control sets selected first, then calls the lambda listener, then the
 * SelectionListener.
 */
package com.ralderia.classes.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.RoundRectPaths
import com.ralderia.classes.UiHelper

class SegmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
	private val paint: Paint
	/**
	 * Clicks are ignored while this is true, but selected can still be set from code.
	 */
	var disabled: Boolean = false
		set(value) {
			alpha = if (value) 0.5f else 1f
			field = value
			invalidate()
		}
	private var selectedIndex: Int = 0
	private var cornerRadius: Float = 15f
	private var textSize: Float = 12f
	private var color: Int = 0
	private var strokeWidth: Float = 0f
	private var segmentChangedListener: ((index: Int) -> Unit)? = null
	private var selectedListener: SelectionListener? = null

	var onSegmentViewChangedListener: ((index: Int) -> Unit)?
		get() = segmentChangedListener
		set(value) { this.segmentChangedListener = value }

	var onSelectedListener: SelectionListener?
		get() = selectedListener
		set(value) { this.selectedListener = value }

	var selected: Int
		get() = selectedIndex;
		set(value) {
			// Segments sit at even child indices, separators at the odd ones between them.
			val index = Math.max(0, Math.min(childCount, value * 2) / 2)
			if (childCount != 0) {
				(getChildAt(selectedIndex * 2) as SegmentItemView).let {
					it.setBackgroundColor(ContextCompat.getColor(context, R.color.clear_color))
					it.setTextColor(color)
				}
				(getChildAt(index * 2) as SegmentItemView).let {
					it.setBackgroundColor(color)
					it.setTextColor(ContextCompat.getColor(context, R.color.white))
				}

				invalidate()
			}
			selectedIndex = index
		}

	init {
		isSaveEnabled = false
		orientation = HORIZONTAL
		clipChildren = true
		setWillNotDraw(false)

		context.obtainStyledAttributes(attrs, R.styleable.SegmentView).let {
			color = it.getColor(R.styleable.SegmentView_color, ContextCompat.getColor(context, R.color.colorPrimary))
			strokeWidth = it.getDimension(R.styleable.SegmentView_strokeWidth, UiHelper.dpToPx(1f, context))
			cornerRadius = it.getDimension(R.styleable.SegmentView_cornerRadius, UiHelper.dpToPx(5f, context))
			textSize = it.getDimension(R.styleable.SegmentView_textSize, UiHelper.spToPx(16f, context))
			it.recycle()
		}

		paint = Paint().apply {
			color = this@SegmentView.color
			style = Paint.Style.STROKE
			strokeWidth = this@SegmentView.strokeWidth
		}
	}

	override fun onDraw(canvas: Canvas) {
		// Clips to the rounded outline before the superclass draws, then strokes a border inset by
		// strokeWidth on each side.
		canvas.clipPath(RoundRectPaths.buildUniformRoundRect(
			0f, 0f, width.toFloat(), height.toFloat(), cornerRadius
		))
		super.onDraw(canvas)
		canvas.drawPath(RoundRectPaths.buildUniformRoundRect(
			strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth, cornerRadius
		), paint)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		val length = childCount
		if (length > 0) {
			var i = 0
			// Runs once per child: with three children the check sees 1, 2 and 3 and stops after i
			// = 2. No separators exist yet, so i is also the segment number.
			do {
				// The lambda captures this copy, because capturing the mutable i would leave every
				// listener with its final value.
				val index = i
				(getChildAt(i) as SegmentItemView).apply {
					(layoutParams as? LayoutParams)?.weight = 1f
					maxLines = 1
					ellipsize = TextUtils.TruncateAt.END
					gravity = Gravity.CENTER
					isClickable = true
					isFocusable = true
					setTextSize(TypedValue.COMPLEX_UNIT_PX, this@SegmentView.textSize)
					setTextColor(this@SegmentView.color)
					setPadding(0, UiHelper.dpToPxInt(8, context), 0, UiHelper.dpToPxInt(8, context))
					setOnClickListener {
						if (!disabled) {
							selected = index
							onSegmentViewChangedListener?.invoke(index)
							onSelectedListener?.onSelected(index)
						}
					}
				}
			} while (i++ + 1 < length)
		}

		// Thin separators between neighbouring segments.
		val size = length - 1
		if (size > 0) {
			var j = 0
			do {
				val view = View(context).apply {
					setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
				}
				// Inserting at 2j+1 after the earlier inserts puts one separator between each
				// pair: for segments A, B, C, j = 0 gives A|B C and j = 1 gives A|B|C.
				addView(view, j * 2 + 1, LayoutParams(strokeWidth.toInt(), LayoutParams.MATCH_PARENT))
			} while (j++ + 1 < size)
		}

		// This must run after the separators are in place so that the even-index mapping holds.
		selected = 0
	}

	fun interface SelectionListener {
		fun onSelected(index: Int)
	}
}

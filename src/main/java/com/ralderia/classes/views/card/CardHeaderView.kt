/*
 * Lays out a single label, vertically centred across the width between start and end padding, and
 * draws a 1dp separator line along the bottom edge.
 */
package com.ralderia.classes.views.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.util.dpToPx

class CardHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
	val labelView = TextView(context)
	/**
	 * Created on first access, which is the first draw.
	 */
	val separatorPaint: Paint by lazy {
		Paint().also { paint ->
			paint.strokeWidth = dpToPx(1f)
			paint.style = Paint.Style.STROKE
			paint.color = ContextCompat.getColor(context, R.color.cardSeparator)
		}
	}

	init {
		context.obtainStyledAttributes(attrs, R.styleable.CardHeaderView).apply {
			setWillNotDraw(false)

			// The plain setter takes scaled pixels, so this is 15sp.
			labelView.textSize = 15f
			labelView.setTextColor(ContextCompat.getColor(context, R.color.textBlack))
			labelView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
			labelView.text = getString(R.styleable.CardHeaderView_android_label) ?: ""

			recycle()
		}

		addView(labelView)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// The line's centre sits 1dp above the bottom edge, so the whole 1dp stroke stays inside
		// the view.
		canvas.drawLine(
			0f, height - dpToPx(1f), width.toFloat(), height - dpToPx(1f), separatorPaint
		)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// Centre the label vertically using its font height.
		val labelFontMetrics = labelView.paint.fontMetrics
		// Example: with a font height of 20px and 4dp = 8px, labelHeight is 28. In a 48px tall
		// header the label then spans from 10 to 38.
		val labelHeight = (labelFontMetrics.descent - labelFontMetrics.ascent) + dpToPx(4f)
		labelView.layout(
			paddingStart, ((height - labelHeight) / 2).toInt(), width - paddingEnd, ((height - labelHeight) / 2).toInt() + labelHeight.toInt()
		)
	}
}

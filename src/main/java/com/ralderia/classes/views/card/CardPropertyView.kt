/*
 * Shows a title on the left and a right-aligned value on the same row, with a 1dp separator drawn
 * along the bottom. Setting title or value updates the matching TextView and requests a new
 * layout. onMeasure sizes the row from the taller of the two fonts plus vertical padding. onLayout
 * gives the value exactly its measured text width and gives the title the rest of the row, less an
 * 8dp gap.
 */
package com.ralderia.classes.views.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.util.ViewDimensionsKt
import com.ralderia.classes.util.dpToPx
import com.ralderia.classes.util.dpToPxInt
import kotlin.math.max

class CardPropertyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
	val titleLab = TextView(context)
	val valueLab = TextView(context)

	var title: CharSequence = ""
		set(value) {
			field = value
			titleLab.text = value
			invalidate()
			requestLayout()
		}

	var value: CharSequence = ""
		set(value) {
			field = value
			valueLab.text = value
			invalidate()
			requestLayout()
		}

	val separatorPaint: Paint by lazy {
		Paint().also { paint ->
			paint.strokeWidth = dpToPx(1f)
			paint.style = Paint.Style.STROKE
			paint.color = ContextCompat.getColor(context, R.color.cardSeparator)
		}
	}

	init {
		context.obtainStyledAttributes(attrs, R.styleable.CardPropertyView).apply {
			setWillNotDraw(false)

			titleLab.apply {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.CardPropertyView_android_textSize, ViewDimensionsKt.spToPx(this@CardPropertyView, 16f)))
				setTextColor(getColor(R.styleable.CardPropertyView_android_textColor, ContextCompat.getColor(context, R.color.textBlack)))
				typeface = Typeface.create("sans-serif", Typeface.NORMAL)
				maxLines = 1
			}

			valueLab.apply {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.CardPropertyView_android_textSize, ViewDimensionsKt.spToPx(this@CardPropertyView, 16f)))
				setTextColor(getColor(R.styleable.CardPropertyView_textColor, ContextCompat.getColor(context, R.color.textBlack)))
				typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
				gravity = Gravity.END
				maxLines = 1
			}

			// Top and bottom padding default to 18dp only when none was set, so an explicit
			// padding of 0 is treated as unset.
			setPadding(
				paddingLeft, if (paddingTop == 0) dpToPxInt(18) else paddingTop, paddingRight, if (paddingBottom == 0) dpToPxInt(18) else paddingBottom
			)

			addView(titleLab)
			addView(valueLab)

			// These setters touch titleLab and valueLab, which are initialised as properties
			// before this block runs.
			title = getString(R.styleable.CardPropertyView_android_label) ?: ""
			value = getString(R.styleable.CardPropertyView_value) ?: ""

			recycle()
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		canvas.drawLine(
			0f, height - dpToPx(1f), width.toFloat(), height - dpToPx(1f), separatorPaint
		)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// The value is right-aligned; the title takes the remaining width.
		val valueWidth = valueLab.paint.measureText(value.toString()).toInt()
		titleLab.layout(paddingStart, paddingTop, width - valueWidth - dpToPxInt(8), height - paddingBottom)
		valueLab.layout(width - valueWidth, paddingTop, width - paddingEnd, height - paddingBottom)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		// Each font height is descent minus ascent. Example: with both at 21px, 4dp = 8px and 18dp
		// = 36px of padding on each side, the height is 21 + 8 + 72 = 101px.
		val titleMeasuredSize = titleLab.paint.fontMetrics.descent - titleLab.paint.fontMetrics.ascent
		val valueMeasuredSize = valueLab.paint.fontMetrics.descent - valueLab.paint.fontMetrics.ascent
		val measureHeight = max(titleMeasuredSize, valueMeasuredSize) + dpToPx(4f)
		val finalHeight = measureHeight.toInt() + paddingBottom + paddingTop
		setMeasuredDimension(widthMeasureSpec, finalHeight)
	}
}

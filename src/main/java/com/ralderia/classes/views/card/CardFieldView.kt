/*
 * Builds a vertical form field from a title TextView above a bordered single-line
 * AppCompatEditText, both created in code and styled from CardFieldView attributes. The title,
 * hint and value properties write straight into those two views. The value getter reads back from
 * the edit text, so it reflects what the user typed rather than the stored backing field.
 */
package com.ralderia.classes.views.card

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.util.ViewDimensionsKt

class CardFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
	val titleLab: TextView
	val valueLab: AppCompatEditText

	/**
	 * True only while the value setter writes into valueLab, so a listener fired synchronously by
	 * setText can tell a programmatic change from typing.
	 */
	var isUpdatingValue = false
		private set

	var title: CharSequence = ""
		set(value) {
			field = value
			titleLab.text = value
			invalidate()
			requestLayout()
		}

	var hint: String = ""
		set(value) {
			field = value
			valueLab.hint = value
		}

	var value: String = ""
		get() = valueLab.text?.toString() ?: ""
		set(value) {
			isUpdatingValue = true
			field = value
			valueLab.setText(value)
			invalidate()
			requestLayout()
			isUpdatingValue = false
		}

	init {
		orientation = VERTICAL
		context.obtainStyledAttributes(attrs, R.styleable.CardFieldView).apply {
			setWillNotDraw(false)

			titleLab = TextView(context)
			titleLab.apply {
				// Both labels read the same textSize attribute, but the title falls back to 15sp
				// while the value falls back to 16sp.
				setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.CardFieldView_textSize, ViewDimensionsKt.spToPx(this@CardFieldView, 15f)))
				setTextColor(getColor(R.styleable.CardFieldView_textColor, ContextCompat.getColor(context, R.color.textBlack)))
				typeface = Typeface.create("sans-serif", Typeface.NORMAL)
				maxLines = 1
				setPadding(0, 0, 0, ViewDimensionsKt.dpToPxInt(this@CardFieldView, 4))
			}

			valueLab = AppCompatEditText(context)
			valueLab.apply {
				setBackgroundResource(R.drawable.bg_field_border)
				setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.CardFieldView_textSize, ViewDimensionsKt.spToPx(this@CardFieldView, 16f)))
				hint = getString(R.styleable.CardFieldView_hint) ?: ""
				setTextColor(getColor(R.styleable.CardFieldView_highlightedTextColor, ContextCompat.getColor(context, R.color.textBlack)))
				typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
				inputType = getInt(R.styleable.CardFieldView_inputType, 0)
				maxLines = 1
				setPadding(
					ViewDimensionsKt.dpToPxInt(this@CardFieldView, 8), ViewDimensionsKt.dpToPxInt(this@CardFieldView, 8),
					ViewDimensionsKt.dpToPxInt(this@CardFieldView, 8), ViewDimensionsKt.dpToPxInt(this@CardFieldView, 8)
				)
			}

			addView(titleLab)
			addView(valueLab)

			// These setters dereference titleLab and valueLab, so they must run after both views
			// are created above.
			title = getString(R.styleable.CardFieldView_hint) ?: ""
			value = getString(R.styleable.CardFieldView_value) ?: ""

			// The TypedArray is released only after the last attribute read, which comes just
			// above.
			recycle()
		}
	}
}

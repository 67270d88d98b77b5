/*
 * Draws the content description as text to the right of the image and widens the measured button
 * to make room for it. onMeasure adds the gap and the text width to the base width. onDraw starts
 * the text where a square icon, as tall as the space inside the vertical paddings, would end.
 */
package com.ralderia.classes.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import com.ralderia.app.R

/**
 * An image button whose art is a plain placeholder: it also carries its word, the content
 * description, written after the icon. The icon keeps the height between the paddings.
 */
class LabeledImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val wordPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        color = ContextCompat.getColor(context, R.color.textBlack)
    }

    private val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

    private val word: String
        get() = contentDescription?.toString() ?: ""

    init {
        scaleType = ScaleType.FIT_START
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a base width of 96 px, a gap of 16 px at density 2 and a text width of 41.3 px
        // give 96 + ceil(57.3) = 154, and resolveSize then keeps that within the parent's limit.
        val wanted = measuredWidth + Math.ceil((gap + wordPaint.measureText(word)).toDouble()).toInt()
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val icon = (height - paddingTop - paddingBottom).toFloat()
        // Centres the text vertically: with ascent -26 and descent 7 on a height of 100, the
        // baseline is 50 + 9.5 = 59.5.
        val baseline = height / 2f - (wordPaint.ascent() + wordPaint.descent()) / 2f
        canvas.drawText(word, paddingLeft + icon + gap, baseline, wordPaint)
    }
}

/*
 * Clips the image to a rectangle with one corner radius, where a flag from XML turns each corner
 * on or off. The clip path is rebuilt on every draw from the current size, so a resize needs no
 * extra handling.
 */
package com.ralderia.classes.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.ralderia.app.R

import kotlin.properties.Delegates

open class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr
) {
    private var radius: Float = 0f

    private val cornerFlags = booleanArrayOf(true, true, true, true)

    private val clipPath: Path = Path()

    /**
     * Setting rounded replaces the radius, including one read from XML, and redraws. Reading it
     * returns only the last value set here.
     */
    var rounded: Float by Delegates.observable(0f) { _, _, new -> radius = new; invalidate() }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)

            radius = array.getDimension(2, 0f)

            cornerFlags[0] = array.getBoolean(3, true)
            cornerFlags[1] = array.getBoolean(4, true)
            cornerFlags[2] = array.getBoolean(0, true)
            cornerFlags[3] = array.getBoolean(1, true)

            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // x/y radius pairs: top-left, top-right, bottom-right, bottom-left
        val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

        for (i in 0..3) {
            if (cornerFlags[i]) {
                // Example: radius 8 with flags true, false, true, false gives radii
                // 8,8,0,0,8,8,0,0.
                radii[i * 2] = radius
                radii[i * 2 + 1] = radius
            }
        }

        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)

        canvas.clipPath(clipPath)

        super.onDraw(canvas)
    }
}

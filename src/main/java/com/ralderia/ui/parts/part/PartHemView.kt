/*
 * Draws one PartHemItem as a dashed reference rectangle with a solid quadrilateral over it, whose
 * left edge slants by end relative to start, labelled with a dimension and an angle. Setting vm
 * schedules a redraw. draw scales the figure so that start spans a third of the height and shifts
 * it by a fifth of the height according to the sign of end. The paints are built on first use and
 * reused by later draws.
 */
package com.ralderia.ui.parts.part

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.util.Shape
import com.ralderia.classes.util.drawAngle
import com.ralderia.classes.util.drawDimension
import com.ralderia.classes.util.ViewDimensionsKt.dpToPx
import com.ralderia.classes.util.ViewDimensionsKt.getDensity
import com.ralderia.classes.util.ViewDimensionsKt.spToPx
import app.geometry.Vector2D
import app.numeric.DoubleUtils.isNear
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan

class PartHemView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val primaryPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.drawingPrimary)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartHemView, 2f)
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val measLinePaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.drawingArrow)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartHemView, 1f)
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.drawingMeas)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            textSize = spToPx(this@PartHemView, 12f)
        }
    }

    private val dashedPaint by lazy {
        Paint().apply {
            this.color = ContextCompat.getColor(context, R.color.drawingPrimary)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartHemView, 1f)
            strokeCap = Paint.Cap.ROUND
            pathEffect = DashPathEffect(floatArrayOf(3f, 6f), 0f)
        }
    }

    private val fillPaint by lazy {
        Paint().apply {
            this.color = ContextCompat.getColor(context, R.color.clear_color)
            style = Paint.Style.FILL
        }
    }

    /**
     * With null, draw paints only the background fill.
     */
    var vm: PartHemItem? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val vm = this.vm

        val top = height.toFloat()
        val left = width.toFloat()

        val rect = RectF(0f, 0f, left, top)

        canvas?.drawRect(rect, fillPaint)

        if (vm != null) {
            val midHeight = rect.height() / 3.0
            // This is pixels per unit of start: a height of 300 and a start of 10 give a midHeight
            // of 100 and a measScale of 10.
            val measScale = midHeight / vm.start
            // Screen y grows downward, so a positive end moves the band down and a negative end
            // moves it up. An end of 0 leaves it at the middle third. A height of 300 and an end
            // of 5 give a zTop of 160 and a zBottom of 260.
            val zTop = midHeight + Math.signum(vm.end) * rect.height() / 5.0
            val zBottom = rect.height() * 2.0 / 3.0 + Math.signum(vm.end) * rect.height() / 5.0
            val insetX = rect.width() * 1.5 / 5.0
            val tl = Vector2D(rect.width().toDouble(), zTop)
            // At most one joint leaves insetX: the top joint for a positive end, the bottom joint
            // for a negative end. A width of 500 and an end of 5 give a jtl of (200,160) and a jbl
            // of (150,260).
            val jtl = Vector2D(insetX +
                    if (vm.end > 0.0) vm.end * measScale else 0.0, zTop)
            val jbl = Vector2D(insetX +
                    if (vm.end < 0.0) -vm.end * measScale else 0.0, zBottom)
            val bl = Vector2D(rect.width().toDouble(), zBottom)
            val mtl = Vector2D(rect.width() * 1.5 / 5.0, zTop)
            val mbl = Vector2D(rect.width() * 1.5 / 5.0, zBottom)
            val density = getDensity(this)

            // Keep the offset joint visibly apart from the reference line
            if (isNear(jtl.x, mtl.x, density * 2.0) && vm.end > 0.0) {
                // The joint lands exactly 2*density px right of the reference, for example 6 px at
                // a density of 3.
                jtl.x = mtl.x + density * 2.0
            }

            if (isNear(jbl.x, mbl.x, density * 2.0) && vm.end < 0.0) {
                jbl.x = mbl.x + density * 2.0
            }

            val proAreaPath = Path().apply {
                moveTo(tl.x.toFloat(), tl.y.toFloat())
                lineTo(mtl.x.toFloat(), mtl.y.toFloat())
                lineTo(mbl.x.toFloat(), mbl.y.toFloat())
                lineTo(bl.x.toFloat(), bl.y.toFloat())
                close()
            }

            canvas?.drawPath(proAreaPath, dashedPaint)

            val proZonePath = Path().apply {
                moveTo(tl.x.toFloat(), tl.y.toFloat())
                lineTo(jtl.x.toFloat(), jtl.y.toFloat())
                lineTo(jbl.x.toFloat(), jbl.y.toFloat())
                lineTo(bl.x.toFloat(), bl.y.toFloat())
                close()
            }

            canvas?.drawPath(proZonePath, primaryPaint)

            // The dimension spans whichever joint moved; with an end of 0, both points coincide.
            val tlDim = if (vm.end > 0.0) mtl else jbl
            val blDim = if (vm.end > 0.0) jtl else mbl

            canvas?.drawDimension(measLinePaint, textPaint, tlDim, blDim, 3.0, vm.value,
                    true, density = density, containingRect = rect)

            val angleTL = if (vm.end > 0.0) jtl else tl
            val angleCenter = if (vm.end > 0.0) jbl else jtl
            val angleBL = if (vm.end > 0.0) bl else jbl
            // The edge rises by start*measScale over a run of abs(end)*measScale, so this is its
            // angle to the horizontal. An end of 5 and a start of 10 give 63.43 degrees.
            val angle = 90.0 - (atan(abs(vm.end) / vm.start) * 180.0 / PI)

            canvas?.drawAngle(measLinePaint, textPaint, angleBL, angleCenter, angleTL, 5.0, angle,
                    Shape.underline, density = density, containingRect = rect)
        }

    }

}

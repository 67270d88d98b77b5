/*
 * Renders a part's flat outline from a PartDrawingData into this view, with layers chosen by the
 * options list and measurement annotations formatted by the current measure system. Every public
 * setter stores its value and calls invalidate, so draw runs again. draw fits the part's bounding
 * box into the central 90% of the view, turning it upright when it is wider than tall, and passes
 * the fit parameters (swap, start, w, ll, scale) to the companion helpers. mapPoint is the single
 * model-to-view transform that mapEndpoints and drawPolyline build on, and it also reads mirrorX
 * from the view. The short flag, set from XML or setShort, hides the hem outline and reduces
 * dimensioning to a two-length summary.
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
import app.geometry.Vector2D
import app.torrorix.TorroRixAngle
import app.torrorix.TorroRixLength
import app.torrorix.Marker
import app.elvatro.section.Bounded
import app.elvatro.section.Measured
import app.elvatro.section.Polygonal
import app.elvatro.section.Tag
import app.shared.box.labels.LabelNames
import app.graph.types.Plane
import app.measure.InchesView
import app.measure.MeasureSystem
import app.measure.TapeStep
import com.ralderia.app.R
import com.ralderia.classes.util.Shape
import com.ralderia.classes.util.ViewDimensionsKt.dpToPx
import com.ralderia.classes.util.AnnotationDrawKt.drawAngle
import com.ralderia.classes.util.AnnotationDrawKt.drawDimension
import com.ralderia.classes.util.AnnotationDrawKt.drawLabelAt
import com.ralderia.classes.util.forEachPair
import com.ralderia.classes.util.UnitConversionKt.formatInches
import com.ralderia.classes.util.ViewDimensionsKt.getDensity
import com.ralderia.classes.util.ListExtKt.getWrapped
import com.ralderia.classes.util.ViewDimensionsKt.spToPx
import com.ralderia.ui.parts.PartDrawingData
import kotlin.math.abs

class PartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Data to draw; while it is null, draw paints only the white background.
     */
    var vm: PartDrawingData? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Read by mapPoint to flip the drawing horizontally inside the fitted box, and by the general
     * dimension pass to negate the 10-unit dimension offset.
     */
    var mirrorX = false
        set(x) {
            field = x
            invalidate()
        }

    /**
     * Layers to draw. draw only tests membership with contains, so order and duplicates have no
     * effect. An empty list still draws the outlines and, when not short, the length dimensions
     * whose markers fall to the always-shown case.
     */
    var options: List<PartCategory> = listOf()
        set(options) {
            field = options
            invalidate()
        }


    /**
     * This field and the two inches settings below only change how formatInches renders dimension
     * text; no geometry depends on them.
     */
    var system : MeasureSystem = MeasureSystem.metric
        set(system){
            field = system
            invalidate()
        }

    var inchesView : InchesView = InchesView.decimal
        set(iv){
            field = iv
            invalidate()
        }
    var inchesStep : TapeStep = TapeStep.sixtyfour
        set(step){
            field = step
            invalidate()
        }

    /**
     * Compact mode, set from the first styleable attribute in init or through setShort. It
     * suppresses the hem outline and limits dimensions to two plain lengths when bounds is
     * selected.
     */
    private var short: Boolean = false

    /**
     * The paints are lazy, so each is built at first use during draw, once the view has a context.
     * This one is the 2dp solid stroke used for the finished outline and the cut-outs.
     */
    private val primaryPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.drawingPrimary)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartView, 2f)
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val secondaryPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.drawingSecondary)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartView, 1f)
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val measLinePaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.drawingArrow)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartView, 1f)
        }
    }

    private val textPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.drawingMeas)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            textSize = spToPx(this@PartView, 14f)
        }
    }


    /**
     * Dash pattern of 3 px on and 6 px off, used for the bounding outline, the hem outline, object
     * faces and bulkheads.
     */
    private val dashedPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.drawingSecondary)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPx(this@PartView, 1f)
            strokeCap = Paint.Cap.ROUND
            pathEffect = DashPathEffect(
                floatArrayOf(3f, 6f), 0f
            )
        }
    }

    /**
     * Opaque fill drawn over the whole view before anything else, so each frame starts from a
     * blank background.
     */
    private val fillPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context!!, R.color.white)
            style = Paint.Style.FILL
        }
    }

    /**
     * Paints in a fixed order: background, then outlines, then optional layers, then annotations.
     * Later dimensions and labels therefore overlay the geometry.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val boundsX = 0f
        val boundsY = 0f
        val boundsWidth = width.toFloat()
        val boundsHeight = height.toFloat()
        val bounds = RectF(boundsX, boundsY, boundsWidth, boundsHeight)
        canvas?.drawRect(bounds, fillPaint)

        vm?.let { data ->
            val padX = 0.05 * width
            val padY = 0.05 * height
            var drawW = width * 0.9
            var drawH = height * 0.9

            // get raw bounds and swap axes if wider than tall
            var ll = data.bounds[0]
            // The box is measured from bounds[0] as the lower-left corner, bounds[3] for x and
            // bounds[1] for y, so bounds must hold at least four points in that order.
            var w = abs(data.bounds[3].x - ll.x)
            var h = abs(data.bounds[1].y - ll.y)
            // Turns the box so its long side runs vertically. After the swap w <= h, and ll is
            // also in swapped coordinates, matching what mapPoint does to every input point.
            val swap = w > h
            if (swap) {
                ll = ll.swapXy()
                val tmp = w; w = h; h = tmp
            }

            // scale to fit and center
            val scale = if (w / h > drawW / drawH) drawW / w else drawH / h
            val start = Vector2D(padX + (drawW - w * scale) / 2, padY + (drawH - h * scale) / 2)

            // draw the base polygon
            drawPolyline(canvas, swap, start, this, w, ll, scale, data.bounds, dashedPaint)

            // The hem outline is skipped in compact mode.
            if (!short) {
                drawPolyline(canvas, swap, start, this, w, ll, scale, data.hemsPoints, dashedPaint)
            }


            // The solid outline is drawn after the dashed ones, so it sits on top of them.
            drawPolyline(canvas, swap, start, this, w, ll, scale, data.points, primaryPaint)

            // insideObjects (circles, rects, custom polygons)
            if (options.contains(PartCategory.cutOuts)) {
                // All cut-outs go into one Path that is stroked once with primaryPaint. The when
                // takes the first matching interface, so an object that is both Measured and
                // Bounded is drawn as a circle. Each matched object is cast to Tag, and the cast
                // throws if it is not one.
                val path = Path()
                data.insideObjects.forEach { obj ->
                    when (obj) {
                        is Measured -> {
                            if ((obj as Tag).isEnabled && obj.isClosed) {
                                // The circle center is the 3D center projected onto the XZ plane,
                                // then mapped like any outline point.
                                val c = mapPoint(
                                    swap,
                                    start,
                                    this,
                                    w,
                                    ll,
                                    scale,
                                    obj.center.projectTo2D(Plane.XZ)
                                )

                                // The oval's box reaches diameter*scale on each side of the
                                // center. For example, diameter 10, scale 3 and center (100, 200)
                                // give (70, 170, 130, 230).
                                var ve1 =  c.x - obj.diameter * scale
                                var ve2 =  c.y - obj.diameter * scale
                                var ve3 =  c.x - obj.diameter * scale + obj.diameter*2 * scale
                                var ve4 =  c.y - obj.diameter * scale + obj.diameter*2 * scale
                                path.addOval(RectF(ve1.toFloat(), ve2.toFloat(), ve3.toFloat(), ve4.toFloat()), Path.Direction.CW)
                            }
                        }
                        is Bounded -> {
                            if ((obj as Tag).isEnabled && obj.isClosed) {
                                val c = mapPoint(
                                    swap,
                                    start,
                                    this,
                                    w,
                                    ll,
                                    scale,
                                    obj.center.projectTo2D(Plane.XZ)
                                )
                                // When the axes are swapped, the rectangle's two extents trade
                                // places so it stays aligned with the turned outline.
                                val ow = if (swap) obj.depth2 else obj.scale
                                val oh = if (swap) obj.scale else obj.depth2
                                val left = c.x - (ow / 2) * scale
                                val top = c.y - (oh / 2) * scale
                                val right = left + ow * scale
                                val bot = top + oh * scale
                                path.addRect(RectF(left.toFloat(), top.toFloat(), right.toFloat(), bot.toFloat()), Path.Direction.CW)
                            }
                        }
                        is Polygonal -> if ((obj as Tag).isEnabled) {
                            // Polygon points are mapped as given, without projection. Each polygon
                            // starts a new subpath at index 0 and is closed. Unlike the other two
                            // kinds, it has no isClosed check.
                            obj.transformedPoints.indices.forEach { i ->
                                val p = mapPoint(swap,
                                    start,
                                    this,
                                    w,
                                    ll,
                                    scale,
                                    obj.transformedPoints[i]
                                )
                                if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat())
                            }
                            path.close()
                        }
                    }
                }
                canvas?.drawPath(path, primaryPaint)
            }

            // objects
            if (options.contains(PartCategory.objects)) {
                // Each face is drawn as a closed quad of its four corners. Contours are drawn as
                // closed polylines in the thinner secondary paint.
                data.objects.forEach { o ->
                    // faces
                    o.faces.forEach { f ->
                        drawPolyline(
                            canvas, swap, start, this, w, ll, scale, listOf(
                                f.corner0,
                                f.corner1,
                                f.corner2,
                                f.corner3
                            ), dashedPaint
                        )
                    }
                    // contours
                    o.contours.forEach { c ->
                        drawPolyline(canvas, swap, start, this, w, ll, scale, c, secondaryPaint)
                    }
                }
            }

            // bulkheads
            if (options.contains(PartCategory.bulkheads)) {
                // Bulkheads are drawn as closed dashed quads, in the same way as object faces.
                data.bulkheads.forEach { b ->
                    drawPolyline(
                        canvas, swap, start, this, w, ll, scale, listOf(
                            b.corner0,
                            b.corner1,
                            b.corner2,
                            b.corner3
                        ), dashedPaint
                    )
                }
            }

            // length lines
            if (options.contains(PartCategory.lengths)) {
                // Draws one dimension for each pair that forEachPair yields over the outline
                // points. The text uses the model distance, not the on-screen length, so it does
                // not depend on scale.
                data.points.forEachPair { a, b ->
                    val lPx = a.distanceTo(b)
                    val mpa: Pair<Vector2D, Vector2D> =
                        mapEndpoints(swap, start, this, w, ll, scale, a, b)
                    canvas?.let {
                        drawDimension(
                            it,
                            measLinePaint,
                            textPaint,
                            mpa.first,
                            mpa.second,
                            0.0,
                            formatInches(lPx, system, inchesView, inchesStep ),
                            true,
                            false,
                            0.0,
                            Shape.rect,
                            getDensity(this),
                            bounds
                        )
                    }
                }
            }

            when {
                (short && options.contains(PartCategory.bounds)) -> {
                    // Compact summary: only lengths whose two ends are both Plain are used, and
                    // only when exactly two exist. Any other count draws no dimensions here.
                    val lens = data.measures.filterIsInstance<TorroRixLength>()
                        .filter { it.fromSet == Marker.Plain.instance && it.toSet == Marker.Plain.instance }

                    if (lens.size == 2) {
                        val m0 = mapEndpoints(
                            swap,
                            start,
                            this,
                            w,
                            ll,
                            scale,
                            lens[0].fromPoint,
                            lens[0].toPoint
                        )
                        val m1 = mapEndpoints(
                            swap,
                            start,
                            this,
                            w,
                            ll,
                            scale,
                            lens[1].fromPoint,
                            lens[1].toPoint
                        )
                        // Screen-pixel length of each dimension, each used to set the offset of
                        // the other.
                        val l0 = m0.first.distanceTo(m0.second)
                        val l1 = m1.first.distanceTo(m1.second)
                        canvas?.let {
                            // The first offset is -0.3 times the second dimension's screen length,
                            // divided by density; for example, l1 = 600 px at density 3 gives -60.
                            // The text shows the stored value, not a measured distance.
                            drawDimension(
                                it,
                                measLinePaint,
                                textPaint,
                                m0.first,
                                m0.second,
                                -l1 * 0.3 / getDensity(this),
                                formatInches(lens[0].value, system, inchesView, inchesStep),
                                true,
                                false,
                                0.0,
                                null,
                                getDensity(this),
                                bounds
                            )
                        }
                        canvas?.let {
                            // The second offset uses -0.7 times the first dimension's screen
                            // length over density.
                            drawDimension(
                                it,
                                measLinePaint,
                                textPaint,
                                m1.first,
                                m1.second,
                                -l0 * 0.7 / getDensity(this),
                                formatInches(lens[1].value, system, inchesView, inchesStep),
                                true,
                                false,
                                0.0,
                                null,
                                getDensity(this),
                                bounds
                            )
                        }
                    }
                }


                (!short) -> {
                    // general length dimensions (skip hem lines)
                    data.measures.filterIsInstance<TorroRixLength>().filterNot { it.fromSet.isHem }
                        .forEach {
                            // The text uses the geometric distance between the endpoints rather
                            // than a stored value.
                            val l = it.toPoint.minus(it.fromPoint).length()
                            val mp = mapEndpoints(
                                swap,
                                start,
                                this,
                                w,
                                ll,
                                scale,
                                it.fromPoint,
                                it.toPoint
                            )
                            // Tests that both ends are Plain, or both are Bend. Mixed pairs fall
                            // through to the single-end checks below.
                            val plain = it.fromSet == Marker.Plain.instance && it.toSet == Marker.Plain.instance
                            val bend = it.fromSet == Marker.Bend.instance && it.toSet == Marker.Bend.instance
                            // each marker kind is shown under its own option; other kinds are always shown
                            val shown = when {
                                // Branches are tried in order, and the first match wins. For
                                // example, Plain to Edge fails the plain, bend, Seam and Fold
                                // tests, then matches Edge and depends on bulkheads. Seam is
                                // tested only on fromSet.
                                plain -> options.contains(PartCategory.bounds)
                                bend -> options.contains(PartCategory.measures)
                                it.fromSet == Marker.Seam.instance -> options.contains(PartCategory.cutOuts)
                                it.fromSet == Marker.Fold.instance || it.toSet == Marker.Fold.instance -> options.contains(PartCategory.objects)
                                it.fromSet == Marker.Edge.instance || it.toSet == Marker.Edge.instance -> options.contains(PartCategory.bulkheads)
                                it.fromSet == Marker.Plain.instance || it.toSet == Marker.Plain.instance ||
                                    it.fromSet == Marker.Corner.instance || it.toSet == Marker.Corner.instance -> options.contains(PartCategory.measures)
                                else -> true
                            }
                            if (shown) {
                                // Plain and Bend dimensions are offset by 10 from the line. The
                                // sign flips under mirrorX, because a horizontal reflection
                                // reverses which side of a directed segment is which.
                                val offset = if (plain || bend) 10.0 else 0.0
                                canvas?.let { it1 ->
                                    drawDimension(
                                        it1,
                                        measLinePaint,
                                        textPaint,
                                        mp.first,
                                        mp.second,
                                        if (mirrorX) -offset else offset,
                                        formatInches(l, system, inchesView, inchesStep ),
                                        true,
                                        false,
                                        0.0,
                                        Shape.rect,
                                        getDensity(this),
                                        bounds
                                    )
                                }
                            }
                        }
                }

            }

            // hem lines
            if (options.contains(PartCategory.hems)) {
                // Hem labels are named by their position among the hem lengths, so
                // LabelNames.names() must hold at least as many names as there are hem lengths.
                // The endpoints come from hemsPoints at fromIndex and at the following index
                // through getWrapped, not from the measure's own points.
                data.measures.filterIsInstance<TorroRixLength>().filter { it.fromSet.isHem }
                    .forEachIndexed { idx, it ->
                        val mp = mapEndpoints(
                            swap,
                            start,
                            this,
                            w,
                            ll,
                            scale,
                            data.hemsPoints[it.fromIndex],
                            getWrapped(data.hemsPoints, it.fromIndex + 1)
                        )

                        // The label sits a quarter of the way from the first mapped endpoint to
                        // the second.
                        val c = mp.first.lerp(mp.second, 0.25)

                        canvas?.let { it1 ->
                            drawLabelAt(
                                it1,
                                LabelNames.names()[idx],
                                textPaint,
                                measLinePaint,
                                c,
                                Vector2D.helper.direction(mp.second, mp.first),
                                getDensity(this),
                                Shape.rect
                            )
                        }
                    }
            }

            // angles
            if (options.contains(PartCategory.angles)) {
                data.measures.filterIsInstance<TorroRixAngle>().forEach { a ->
                    val a2 = mapEndpoints(swap, start, this, w, ll, scale, a.pp, a.pn)
                    val c = mapPoint(swap, start, this, w, ll, scale, a.pc)
                    canvas?.let {
                        drawAngle(
                            it,
                            measLinePaint,
                            textPaint,
                            a2.first,
                            c,
                            a2.second,
                            8.0,
                            a.value,
                            Shape.rect,
                            getDensity(this),
                            bounds
                        )
                    }
                }
            }
        }
    }

    /**
     * When the view is inflated from XML, reads the compact flag from the first attribute of the
     * PartView styleable, then recycles the typed array.
     */
    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.PartView)
            short = a.getBoolean(0, false)
            a.recycle()
        }
    }

    /**
     * Unlike the public properties, this does not call invalidate, so the change appears only at
     * the next redraw.
     */
    fun setShort(s: Boolean) {
        short = s
    }

    companion object {

        /**
         * Model-to-view transform: an optional x/y swap, an offset from ll, an optional mirror,
         * scaling, then a shift to start. Mirroring measures x from the far side: with w = 300,
         * ll.x = 0 and scale 3, x0 = 0 maps to start.x + 900 and x0 = 300 maps to start.x. y is
         * never mirrored.
         */
        private fun mapPoint(
            swap: Boolean,
            start: Vector2D,
            view: PartView,
            w: Double,
            ll: Vector2D,
            scale: Double,
            inPoint: Vector2D,
        ): Vector2D {
            // swap model coords if needed
            val x0 = if (swap) inPoint.swapXy().x else inPoint.x
            val y0 = if (swap) inPoint.swapXy().y else inPoint.y

            // compute view-space point (mirroring only on X)
            val px = start.x + (if (view.mirrorX) {   w - x0 + ll.x   } else {     x0 - ll.x   }) * scale

            val py = start.y + (y0 - ll.y) * scale

            return Vector2D(px, py)
        }

        /**
         * Swapping x and y is a reflection, which reverses orientation. Returning the pair
         * reversed keeps each segment's left and right sides as they were before the swap.
         */
        private fun mapEndpoints(
            swap: Boolean,
            start: Vector2D,
            view: PartView,
            w: Double,
            ll: Vector2D,
            scale: Double,
            a: Vector2D,
            b: Vector2D,
        ): Pair<Vector2D, Vector2D> {
            val p0 = mapPoint(swap, start, view, w, ll, scale, a)
            val p1 = mapPoint(swap, start, view, w, ll, scale, b)

            // when the axes are swapped, reverse the order of the endpoints
            return if (swap) Pair(p1, p0) else Pair(p0, p1)
        }

        /** draw a closed polyline path from model-space points */
        private fun drawPolyline(
            canvas: Canvas?,
            swap: Boolean,
            start: Vector2D,
            view: PartView,
            w: Double,
            ll: Vector2D,
            scale: Double,
            pts: List<Vector2D>,
            paint: Paint,
        ) {
            // Points are joined in list order and the path is always closed back to the first
            // point, so open contours also get a closing segment. An empty list yields an empty
            // path, which draws nothing.
            val path = Path()
            pts.forEachIndexed { i, v ->
                val mp = mapPoint(swap,start,view,w,ll,scale,v)
                if (i == 0) path.moveTo(mp.x.toFloat(), mp.y.toFloat())
                else        path.lineTo(mp.x.toFloat(), mp.y.toFloat())
            }
            path.close()
            canvas?.drawPath(path, paint)
        }


    }
}

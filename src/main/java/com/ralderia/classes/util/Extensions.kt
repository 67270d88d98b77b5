package com.ralderia.classes.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.geometry.Vector2D
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

// The receiver forms of the helpers of this package that Kotlin callers use as extensions; the
// bodies are the Java ones (ViewDimensionsKt, AnnotationDrawKt, ListExtKt, ValueExtKt, PredicateKt, RxExtensionsKt).

fun View.dpToPx(dp: Float): Float = ViewDimensionsKt.dpToPx(this, dp)

fun View.dpToPxInt(dp: Int): Int = ViewDimensionsKt.dpToPxInt(this, dp)

fun Canvas.drawDimension(linePaint: Paint, textPaint: Paint, p0: Vector2D, p1: Vector2D, extOffset: Double,
        length: String, arrowDist: Boolean, offsetLines: Boolean = true, lineDist: Double = 6.0,
        shape: Shape = Shape.underline, density: Float = 1f, containingRect: RectF) =
    AnnotationDrawKt.drawDimension(this, linePaint, textPaint, p0, p1, extOffset, length, arrowDist, offsetLines,
        lineDist, shape, density, containingRect)

fun Canvas.drawAngle(linePaint: Paint, textPaint: Paint, pp: Vector2D, pc: Vector2D, pn: Vector2D,
        angleArcSize: Double, angleDegrees: Double, shape: Shape, density: Float, containingRect: RectF) =
    AnnotationDrawKt.drawAngle(this, linePaint, textPaint, pp, pc, pn, angleArcSize, angleDegrees, shape, density,
        containingRect)

fun <T> List<T>.forEachPair(block: (T, T) -> Unit) = ListExtKt.forEachPair(this, block)

// Each inner list is a fresh mutable copy (the enclosure models add elements to them).
fun <T> List<List<T>>.flattenLists(): List<MutableList<T>> = ListExtKt.flattenLists(this).map { it as MutableList<T> }

fun <T> BehaviorSubject<T>.requireValue(): T = ValueExtKt.requireValue(this)

fun Disposable.evaluate(by: DisposableContainer): Boolean = PredicateKt.evaluate(this, by)

fun <T : Any> bindToSubject(observable: Observable<T>, to: Subject<T>): Disposable = RxExtensionsKt.bindToSubject(observable, to)

@file:JvmName("ChamberCountsExt")

package app.chamber.layout

import app.geometry.Vector2D

/** Kotlin receivers for ChamberCountsKt: an outline's point count, and one more. */
fun List<Vector2D>.countOf(): Int = ChamberCountsKt.countOf(this)

fun List<Vector2D>.countPlusOne(): Int = ChamberCountsKt.countPlusOne(this)

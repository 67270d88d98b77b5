package app.chamber.geometry

import app.geometry.ToleranceKt
import app.geometry.Vector2D

/** The tolerance below which a chamber size counts as zero. */
val defaultEpsilon: Double
    get() = ToleranceKt.getDefaultEpsilon()

/** The last point of an outline, or null for an empty one. */
fun List<Vector2D>.lastPointOrNull(): Vector2D? = lastOrNull()

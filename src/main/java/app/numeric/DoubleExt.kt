@file:JvmName("DoubleExt")

package app.numeric

/** Kotlin receiver for DoubleUtils.isNearZero. */
fun Double.isNearZero(): Boolean = DoubleUtils.isNearZero(this)

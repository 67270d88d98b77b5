package com.ralderia.classes.util

import java.util.Locale

/**
 * The number with the given count of decimals in US form (a dot, no grouping), e.g. 12.345 with 1
 * decimal gives "12.3"; the graph legends append their unit to it.
 */
fun Double.toStringUsSuffix(decimals: Int): String = String.format(Locale.US, "%.${decimals}f", this)

package com.ralderia.classes.util

import android.view.View

/**
 * The extension form the Kotlin views call; the conversion itself is ViewDimensionsKt.dpToPxInt.
 */
fun View.dpToPxInt(dp: Int): Int = ViewDimensionsKt.dpToPxInt(this, dp)

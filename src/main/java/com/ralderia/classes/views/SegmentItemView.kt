/*
 * Adds nothing to AppCompatTextView beyond its own type and the usual three view constructors.
 */
package com.ralderia.classes.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class SegmentItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatTextView(context, attrs, defStyle)

package com.ralderia.classes.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.x

class SegmentItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : x(context, attrs, defStyle)

package com.ralderia.classes.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView

import b.h.e.a_2

import com.ralderia.app.R

class CheckmarkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CheckedTextView(context, attrs, defStyleAttr
) {
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        // The checkmark is shown only while checked; null removes it.
        checkMarkDrawable = if (isChecked) a_2.f(context, R.drawable.ic_check_primary_24dp) else null
    }
}

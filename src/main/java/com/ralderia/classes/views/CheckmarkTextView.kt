/*
 * Shows the check-mark drawable only while checked, because setChecked reassigns checkMarkDrawable
 * on every change and clears it when unchecked.
 */
package com.ralderia.classes.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat

import com.ralderia.app.R

class CheckmarkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CheckedTextView(context, attrs, defStyleAttr
) {
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        checkMarkDrawable = if (isChecked) ContextCompat.getDrawable(context, R.drawable.ic_check_primary_24dp) else null
    }
}

/*
 * Shows a horizontal row of clickable labels and highlights the one at selected. Setting entries
 * rebuilds the labels and clamps selected, and setting selected restyles every label. A click goes
 * through onChamberClick, which updates selected before calling onChamberChangedListener with the
 * index. Entries can also come from android:entries in XML.
 */
package com.ralderia.classes.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralderia.app.R
import com.ralderia.classes.UiHelper

import kotlin.math.min

class ChangeChamberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr
) {
    var onChamberChangedListener: ((Int) -> Unit)? = null

    var entries = emptyArray<CharSequence>()
        set(value) {
            removeAllViews()

            for ((i, text) in value.withIndex()) {
                val view = TextView(context)
                view.text = text
                view.textSize = 12f
                view.isAllCaps = true

                view.isClickable = true
                view.isFocusable = true
                view.gravity = Gravity.CENTER

                addView(view)

                // Each label captures its own index i, and that index is what a click reports.
                view.setOnClickListener { onChamberClick(this, i, it) }
            }

            field = value

            // The reassignment runs the selected setter, which styles the new labels. For example,
            // selected 4 with three entries becomes 2, and an empty array gives -1, which
            // highlights nothing.
            selected = min(childCount - 1, selected)
        }

    var selected = 0
        set(value) {
            val count = childCount

            // There is no range check: a value outside 0 until childCount highlights no label.
            if (count > 0) {
                for (i in 0 until count) {
                    val view = getChildAt(i) as? TextView

                    view?.background = ContextCompat.getDrawable(getContext(), if (i == value) R.drawable.bg_dblue_lgray_shadow_5_18 else R.drawable.bg_white_lgray_shadow_5_18)
                    view?.setTextColor(ContextCompat.getColor(getContext(), if (i == value) R.color.white else R.color.colorPrimaryDark))

                    view?.setPadding(UiHelper.dpToPxInt(15, context), 0, UiHelper.dpToPxInt(15, context), 0)
                }
            }

            field = value
        }

    init {
        orientation = HORIZONTAL

        val arr = context.obtainStyledAttributes(attrs, R.styleable.ChangeChamberView)

        if (arr.getResourceId(R.styleable.ChangeChamberView_android_entries, 0) != 0) {
            entries = arr.getTextArray(R.styleable.ChangeChamberView_android_entries)
        }

        arr.recycle()
    }

    companion object {
        private fun onChamberClick(chamberView: ChangeChamberView, index: Int, view: View) {
            // Selection changes first, so the listener sees the new state.
            chamberView.selected = index
            chamberView.onChamberChangedListener?.invoke(index)
        }
    }
}

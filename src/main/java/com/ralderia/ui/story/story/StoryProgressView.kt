/*
 * Draws a row of equal-width segment bars, one per item. Segments before the current item are
 * full, later ones are empty, and the current one follows currentItemProgress. Setting count
 * rebuilds the segments, so it must be set before currentItem and currentItemProgress.
 */
package com.ralderia.ui.story.story

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralderia.classes.util.dpToPxInt

class StoryProgressView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

  var count = 0
    set(value) {
      field = value
      removeAllViews()
      (0 until field).forEach {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        params.marginStart = dpToPxInt(2)
        params.marginEnd = dpToPxInt(2)
        addView(RoundedProgressView(context), params)
      }
      if (field > 0) {
        currentItem = 0
      }
    }

  var currentItem = 0
    set(value) {
      field = value
      val childCount = childCount
      if (childCount > 0) {
        (0 until childCount).forEach {
          val childView = getChildAt(it)
          val progressItemView = childView as RoundedProgressView
          // With currentItem = 2, segments 0 and 1 get 1f and the rest 0f.
          progressItemView.progress = if (it < field) {
            1f
          } else {
            0f
          }
        }
      }
    }

  var currentItemProgress = .0
    set(value) {
      field = value
      // An index out of range is skipped, and the double is narrowed to a float.
      if (currentItem < count) {
        val childView = getChildAt(currentItem)
        if (childView is RoundedProgressView) {
          childView.progress = value.toFloat()
        }
      }
    }

  init {
    orientation = LinearLayout.HORIZONTAL
    // Negative padding offsets the side margins of the first and last items
    (-dpToPxInt(2)).let {
      setPadding(it, 0, it, 0)
    }
  }
}

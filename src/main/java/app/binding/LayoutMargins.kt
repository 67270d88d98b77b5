/*
 * Sets a view's bottom margin to 50 dp or to zero, and keeps its other three margins.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import com.ralderia.classes.UiHelper

object LayoutMargins {

    @JvmStatic
    fun setBottomMargin(view: View, withMargin: Boolean) {
        val margin = if (withMargin) UiHelper.dpToPxInt(50, view.context) else 0
        // The view's params must support margins, or this cast throws ClassCastException.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            margin
        )
        view.layoutParams = layoutParams
    }
}

/*
 * Stacks a title above a bordered text editor in a vertical LinearLayout, with both children
 * created in code from the TextInput styled attributes. Tapping the container focuses the editor
 * and asks for the soft keyboard. Writes through value raise an updating flag for the length of
 * the setText call, so listeners called during it can tell these writes from typing. Both children
 * are public, so callers can style them or attach listeners directly.
 */
package com.ralderia.classes.views.textinput

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.util.ViewDimensionsKt

class TextInput @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // True while the value is being set programmatically
    private var updating = false

    val titleView: AppCompatTextView
    val editView: AppCompatEditText

    init {
        orientation = VERTICAL

        isSaveEnabled = false

        isFocusable = true
        isClickable = true

        // Values are read by index into R.styleable.TextInput and must all be read before
        // recycle() below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextInput)

        titleView = AppCompatTextView(context)
        titleView.text = array.getString(3) ?: ""
        titleView.setTextColor(ContextCompat.getColor(context, R.color.textBlack))
        // Sizes set through textSize are in sp.
        titleView.textSize = 14f

        editView = AppCompatEditText(context)
        editView.background = ContextCompat.getDrawable(context, R.drawable.bg_text_input)
        editView.setText(array.getString(4) ?: "")
        editView.hint = array.getString(2) ?: ""
        editView.setTextColor(ContextCompat.getColor(context, R.color.textBlack))
        editView.textSize = 16f
        editView.isEnabled = true
        editView.isFocusable = true
        editView.isClickable = true
        // A missing attribute gives 0, which InputType defines as TYPE_NULL.
        editView.inputType = array.getInt(0, 0)
        // Gives the editor 8 dp of padding on every side.
        editView.setPadding(ViewDimensionsKt.dpToPxInt(this, 8), ViewDimensionsKt.dpToPxInt(this, 8), ViewDimensionsKt.dpToPxInt(this, 8), ViewDimensionsKt.dpToPxInt(this, 8))

        addView(titleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // LinearLayout turns these into its own layout params and keeps the margins, which leaves
        // a 4 dp gap between the title and the editor.
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, ViewDimensionsKt.dpToPxInt(this, 4), 0, 0)
        addView(editView, params)

        array.recycle()

        // The listener is set last, once editView has been assigned, since the handler uses it.
        setOnClickListener { view -> focusAndShowKeyboard(context, view) }
    }

    private fun focusAndShowKeyboard(context: Context, view: View) {
        editView.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
    }

    var title: CharSequence
        get() {
            return titleView.text
        }
        set(value) {
            titleView.text = value
        }

    var value: CharSequence
        get() {
            // Returns a String snapshot, so later typing does not change a value that was already
            // read.
            return editView.text.toString()
        }
        set(value) {
            // The flag is true only while setText runs, including any listeners it calls
            // synchronously.
            updating = true
            editView.setText(value)
            updating = false
        }

    var placeholder: CharSequence
        get() {
            return editView.hint
        }
        set(value) {
            editView.hint = value
        }

    fun isUpdating(): Boolean {
        return updating
    }
}

/*
 * Builds a single form row in code: a title on the left, an editable value aligned right, and an
 * optional small bordered button at the far right. Construction reads the styled attributes once,
 * creates the children, gives each an id and then positions them with a ConstraintSet that refers
 * to those ids. Tapping the row focuses the editor and asks for the soft keyboard, and when the
 * editor gains focus the cursor is moved to the end after a short delay. Writes through value
 * raise a flag, read by isUpdating, for the length of the setText call.
 */
package com.ralderia.classes.views.textinput

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.UiHelper

class TextField @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    // True while the value is being set programmatically
    private var updating = false

    /**
     * Assigned in init; reading it, or setting disabled, before init has run throws.
     */
    private lateinit var textView: TextView
    private lateinit var editView: EditText
    /**
     * Stays null unless the button attribute holds a string, and that decides what the editor's
     * right edge is tied to.
     */
    private var extButton: TextView? = null
    var onExtButtonClickListener: OnExtButtonClickListener? = null

    /**
     * Only the editor's enabled state follows this; the row keeps its own focusable, clickable and
     * click listener settings.
     */
    var disabled = false
        set (value) {
            field = value

            editView.isEnabled = !value
        }

    init {
        init(context, attrs)
    }

    private fun focusAndShowKeyboard(context: Context, view: View) {
        editView.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onEditFocusChange(view: View, focus: Boolean) {
        if (focus) {
            // The move is posted 50 ms later instead of being done in the focus callback, so it
            // runs after the current focus handling has returned.
            editView.postDelayed({
                moveCursorToEnd()
            }, 50)
        }
    }

    private fun moveCursorToEnd() {
        // For the text "1234" the position is 4, which puts the cursor after the last character.
        val cursorPosition = editView.text.toString().length
        editView.setSelection(cursorPosition)
    }

    private fun onExtButtonClick(view: View) {
        onExtButtonClickListener?.onClick()
    }

    @SuppressLint("ResourceType")
    fun init(context: Context, attrs: AttributeSet) {
        // The constraints below refer to this view and its children by id; the fixed values must
        // differ from each other, and an id given by the layout is kept.
        if (id == View.NO_ID) id = 10
        // Only the row's own state saving is turned off here; the children's flags are not
        // changed.
        isSaveEnabled = false

        isFocusable = true
        isClickable = true

        background = ContextCompat.getDrawable(context, R.drawable.bg_clear_separ_down)
        setOnClickListener { view -> focusAndShowKeyboard(context, view) }

        // Values are read by index into R.styleable.TextField, and every read happens before
        // recycle() below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextField)

        // The layout's text size is a pixel value; the default is 16sp.
        val textSizePx = array.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))

        textView = TextView(context)
        textView.id = 100
        textView.text = array.getString(7) ?: ""
        // The size is already in pixels, so the PX unit stops a second scaling; title and editor
        // share it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        textView.setTextColor(array.getColor(8, ContextCompat.getColor(context, R.color.black_text)))

        addView(textView)

        editView = EditText(context)
        // A generated id is unique among generated ones; it skips the fixed ids of this row.
        do {
            editView.id = View.generateViewId()
        } while (editView.id == id || editView.id == 100 || editView.id == 300)
        editView.setText(array.getString(9) ?: "")
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        editView.hint = array.getString(4) ?: ""
        // This reads the same index as the title colour, so title and value always get the same
        // colour.
        editView.setTextColor(array.getColor(8, ContextCompat.getColor(context, R.color.black_text)))
        editView.setHintTextColor(array.getColor(5, ContextCompat.getColor(context, R.color.gray_text)))
        editView.setBackgroundColor(ContextCompat.getColor(context, R.color.clear_color))
        // A missing attribute gives 0, which InputType defines as TYPE_NULL.
        editView.inputType = array.getInt(0, 0)
        // The value text sits against the right edge, next to the button or the row's edge.
        editView.gravity = Gravity.RIGHT

        editView.onFocusChangeListener = OnFocusChangeListener { view, focus -> onEditFocusChange(view, focus) }

        addView(editView)

        // The button is only created when this attribute is present; its text size of 12 is in sp.
        array.getString(3)?.let {
            val ext = TextView(context)
            extButton = ext
            ext.id = 300
            ext.text = it
            ext.textSize = 12f
            ext.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            ext.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_border_round_4dp)
            val extPadH = UiHelper.dpToPxInt(8, context)
            val extPadV = UiHelper.dpToPxInt(4, context)
            ext.setPadding(extPadH, extPadV, extPadH, extPadV)
            ext.isFocusable = true
            ext.isClickable = true
            ext.setOnClickListener { view -> onExtButtonClick(view) }
            addView(ext)
        }

        // This must run after editView exists, because the setter writes to it.
        disabled = array.getBoolean(1, false)

        array.recycle()

        val set1 = ConstraintSet()

        //Set title
        set1.connect(textView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        // Tying both top and bottom to the row centres the title vertically.
        set1.connect(textView.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        set1.connect(textView.id, ConstraintSet.LEFT, id, ConstraintSet.LEFT)
        set1.constrainWidth(textView.id, ConstraintSet.WRAP_CONTENT)
        set1.constrainHeight(textView.id, ConstraintSet.WRAP_CONTENT)

        val editEndRef: Int
        val editEndSide: Int
        val editEndMargin: Int
        // With no button, the editor ends at the row's right edge with no gap; with a button it
        // ends at the button's left edge with a 5 dp gap.
        if (extButton == null) {
            editEndRef = id
            editEndSide = ConstraintSet.RIGHT
            editEndMargin = 0
        } else {
            editEndRef = extButton!!.id
            editEndSide = ConstraintSet.LEFT
            editEndMargin = UiHelper.dpToPxInt(5, context)
            //Set ext button
            set1.centerVertically(extButton!!.id, editView.id)
            set1.connect(extButton!!.id, ConstraintSet.RIGHT, id, ConstraintSet.RIGHT)
            set1.constrainWidth(extButton!!.id, ConstraintSet.WRAP_CONTENT)
            set1.constrainHeight(extButton!!.id, ConstraintSet.WRAP_CONTENT)
        }

        //Set edit
        set1.centerVertically(editView.id, textView.id)
        set1.connect(editView.id, ConstraintSet.RIGHT, editEndRef, editEndSide, editEndMargin)
        set1.connect(editView.id, ConstraintSet.LEFT, textView.id, ConstraintSet.RIGHT)
        set1.constrainHeight(editView.id, ConstraintSet.WRAP_CONTENT)

        // applyTo matches entries to children by id, which is why every child got its id before
        // this point.
        set1.applyTo(this)
    }

    var title: String
        get() {
            // A null text from the title view comes back as an empty string.
            return textView.text?.toString() ?: ""
        }
        set(value) {
            textView.text = value
        }

    var value: String
        get() {
            return editView.text.toString()
        }
        set(value) {
            // Listeners that setText calls synchronously see the flag as true; it is false again
            // once the call returns.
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

    /**
     * Edits or listeners attached through this reference bypass the updating flag.
     */
    fun getEditText(): EditText {
        return editView
    }

    /**
     * With no listener set, clicks on the button do nothing.
     */
    interface OnExtButtonClickListener {
        fun onClick()
    }
}

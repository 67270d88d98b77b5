/*
 * Builds a banner in code: a ConstraintLayout with a message TextView on the left and a clickable
 * all-caps TextView acting as a button on the right. The state setter restyles both views'
 * background and text color, and the hidden state removes the whole banner. Init reads the
 * message, button text and state from XML attributes, and button clicks forward to
 * onButtonClickListener.
 */
package com.ralderia.ui.box3d

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ralderia.app.R
import com.ralderia.classes.UiHelper

@SuppressLint("ResourceType")
class AttentionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val messageView = TextView(context)
    private val buttonView = TextView(context)
    /**
     * The setter does not run for this initial value, so init assigns state from attributes to
     * apply the styling.
     */
    var state = STATE_NORMAL
        set(value) {
            // A value with no branch keeps these defaults: the view stays visible, with the
            // message background and black text.
            var buttonVisibility = View.VISIBLE
            var backResId = R.drawable.bg_attention_message
            var textColorResId = R.color.black_text

            when (value) {
                STATE_HIDDEN -> {
                    buttonVisibility = View.GONE
                }
                STATE_NORMAL -> {
                    textColorResId = R.color.sbl_green
                }
                STATE_ERROR -> {
                    textColorResId = R.color.sbl_red
                    backResId = R.drawable.bg_attention_error
                }
            }
            // buttonVisibility applies to this whole view, not to buttonView, so STATE_HIDDEN
            // makes the banner GONE.
            this.visibility = buttonVisibility
            this.background = ContextCompat.getDrawable(context, backResId)
            buttonView.background = ContextCompat.getDrawable(context, backResId)
            messageView.setTextColor(ContextCompat.getColor(context, textColorResId))
            buttonView.setTextColor(ContextCompat.getColor(context, textColorResId))

            field = value
        }

    var message: CharSequence
        get() = messageView.text ?: ""
        set(value) {
            messageView.text = value
        }
    var button: CharSequence
        get() = buttonView.text ?: ""
        set(value) {
            buttonView.text = value
            // Empty text hides buttonView, so setting button to "" removes the button from the
            // layout.
            setButtonVisible(value.isNotEmpty())
        }

    interface OnButtonClickListener {

        fun onClick()
    }

    var onButtonClickListener: OnButtonClickListener? = null

    init {
        // The constraints below refer to this view by id, so a view with no id gets a fixed one;
        // the children get fixed ids too.
        if (id == View.NO_ID) id = 10
        isSaveEnabled = false
        val margin = resources.getDimension(R.dimen.view_margins).toInt()
        setPadding(margin, margin, margin, margin)

        messageView.id = 100
        messageView.textSize = 14f

        buttonView.id = 200
        buttonView.textSize = 12f
        buttonView.isAllCaps = true
        buttonView.isClickable = true
        buttonView.isFocusable = true

        val vPadding = UiHelper.dpToPxInt(2, context)
        val hPadding = UiHelper.dpToPxInt(8, context)

        buttonView.setPadding(hPadding, vPadding, hPadding, vPadding)

        addView(messageView)
        addView(buttonView)
        buttonView.setOnClickListener {
            onButtonClickListener?.onClick()
        }

        // Message runs from the parent's left edge to the button's left edge, and the button wraps
        // its content at the right; top and bottom links center both vertically.
        val cl = ConstraintSet()
        cl.connect(messageView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        cl.connect(messageView.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        cl.connect(messageView.id, ConstraintSet.LEFT, id, ConstraintSet.LEFT)
        cl.connect(messageView.id, ConstraintSet.RIGHT, buttonView.id, ConstraintSet.LEFT)
        cl.constrainHeight(messageView.id, LayoutParams.WRAP_CONTENT)

        cl.connect(buttonView.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
        cl.connect(buttonView.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        cl.connect(buttonView.id, ConstraintSet.RIGHT, id, ConstraintSet.RIGHT)
        cl.constrainWidth(buttonView.id, LayoutParams.WRAP_CONTENT)
        cl.constrainHeight(buttonView.id, LayoutParams.WRAP_CONTENT)
        cl.applyTo(this)

        // Indices 1, 0 and 2 depend on the attribute order in R.styleable.AttentionView; missing
        // attributes fall back to empty text and STATE_HIDDEN.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AttentionView)
        message = array.getString(1) ?: ""
        button = array.getString(0) ?: ""
        state = array.getInt(2, STATE_HIDDEN)
        array.recycle()
    }

    fun setButtonVisible(value: Boolean) {
        buttonView.visibility = if (value) VISIBLE else GONE
    }

    fun setMessage(id: Int) {
        messageView.setText(id)
    }

    /**
     * Unlike the button property, this does not change the button's visibility.
     */
    fun setButton(id: Int) {
        buttonView.setText(id)
    }

    companion object {

        private const val STATE_HIDDEN = 0
        private const val STATE_NORMAL = 1
        private const val STATE_ERROR = 2

        /**
         * The same three private values are exposed both as properties and as functions.
         */
        val stateError: Int
            get() = STATE_ERROR
        val stateNormal: Int
            get() = STATE_NORMAL
        val stateHidden: Int
            get() = STATE_HIDDEN

        fun stateError() = STATE_ERROR
        fun stateNormal() = STATE_NORMAL
        fun stateHidden() = STATE_HIDDEN
    }
}

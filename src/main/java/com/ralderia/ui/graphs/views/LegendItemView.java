/*
 * Builds one legend row: a fixed-size circle followed by a text label, both centred vertically.
 * Callers fill them in through getCircleView() and getTitleView().
 */
package com.ralderia.ui.graphs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralderia.app.CircleView;
import com.ralderia.app.R;
import com.ralderia.classes.UiHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LegendItemView extends LinearLayout {
    private final CircleView circleView;
    private final TextView titleView;

    /**
     * The circle is 8 by 8 dp. The label wraps its content, sits 8dp to the right, and with weight
     * 1 takes the remaining width of the row. Gravity 16 is CENTER_VERTICAL, -2 is WRAP_CONTENT,
     * and setTextSize(12) is in sp.
     */
    public LegendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        this.circleView = new CircleView(context);
        TextView textView = new TextView(context);
        this.titleView = textView;
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTextSize(12.0f);
        LayoutParams circleParams = new LayoutParams(UiHelper.dpToPxInt(8, context), UiHelper.dpToPxInt(8, context));
        circleParams.gravity = 16;
        addView(this.circleView, circleParams);
        LayoutParams textParams = new LayoutParams(-2, -2);
        textParams.leftMargin = UiHelper.dpToPxInt(8, context);
        textParams.gravity = 16;
        textParams.weight = 1.0f;
        addView(textView, textParams);
    }

    public LegendItemView(Context context) {
        // Passes no attributes and style 0, for building rows in code.
        this(context, null, 0);
    }

    public final CircleView getCircleView() {
        return this.circleView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public /* synthetic */ LegendItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2 and 4 of the mask select null attributes and style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}

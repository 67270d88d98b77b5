// Stand-in for the range slider library com.crystal:crystalrangeseekbar (not served by any registry
// here): a plain two-thumb slider with only the members the app calls, written from its callers.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private float minValue = 0f, maxValue = 100f, minStart = 0f, maxStart = 100f;
    private float selectedMin = 0f, selectedMax = 100f;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) { this(context, null); }

    /**
     * The attributes go only to View here; the library reads its own range and colour attributes
     * from them, so layout settings for those have no effect and the colours drawn below are
     * fixed.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) { super(context, attrs); }

    public CrystalRangeSeekbar setMinValue(float value) { minValue = value; return this; }

    public CrystalRangeSeekbar setMaxValue(float value) { maxValue = value; return this; }

    public CrystalRangeSeekbar setMinStartValue(float value) { minStart = value; return this; }

    public CrystalRangeSeekbar setMaxStartValue(float value) { maxStart = value; return this; }

    /** Bounds and start values take effect here, clamped to the range. */
    public void apply() {
        selectedMin = Math.max(minValue, Math.min(minStart, maxValue));
        selectedMax = Math.max(selectedMin, Math.min(maxStart, maxValue));
        notifyChanged();
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyChanged();
    }

    public Number getSelectedMinValue() { return selectedMin; }

    public Number getSelectedMaxValue() { return selectedMax; }

    private void notifyChanged() {
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }

    private float radius() { return getHeight() / 2f; }

    private float toX(float value) {
        float span = maxValue - minValue;
        float t = span == 0 ? 0 : (value - minValue) / span;
        return radius() + t * (getWidth() - 2 * radius());
    }

    private float toValue(float x) {
        float t = (x - radius()) / Math.max(1f, getWidth() - 2 * radius());
        return minValue + Math.max(0f, Math.min(1f, t)) * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(cy / 4);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawLine(toX(selectedMin), cy, toX(selectedMax), cy, paint);
        canvas.drawCircle(toX(selectedMin), cy, radius() * 0.8f, paint);
        canvas.drawCircle(toX(selectedMax), cy, radius() * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer thumb follows the finger.
            draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
        }
        if (draggingMin) selectedMin = Math.min(value, selectedMax);
        else selectedMax = Math.max(value, selectedMin);
        notifyChanged();
        invalidate();
        return true;
    }
}

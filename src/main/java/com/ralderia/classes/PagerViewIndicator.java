package com.ralderia.classes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralderia.app.R;
import com.ralderia.app.StyleableIds;

/**
 * Draws one dot per page in a centred row, with the selected page in its own colour and radius.
 */
public class PagerViewIndicator extends View {
    ////VARIABLES////
    private int pagesNumber, selectedPage, circleRad, color, selectedCircleRad, selectedColor, circleMargins;

    /**
     * A single Paint is reused across draws; its colour is reset for every circle.
     */
    private Paint paint = new Paint();

    ////CONSTRUCTOR METHODS////
    public PagerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults hold until the setters change them; they are not read from attributes.
        pagesNumber = 3;
        selectedPage = 0;

        initAttributes(context, attrs);
    }

    ////AUXILIARY INITIAL METHODS////
    private void initAttributes(Context context, AttributeSet attrs) {
        //Extracting custom attributes
        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.pagerViewIndicator);
        // The indices are positions within StyleableIds.pagerViewIndicator, not attribute ids. The
        // fallback sizes are raw pixels.
        this.color = arr.getColor(0, ContextCompat.getColor(context, R.color.colorBarThumb));
        this.circleRad = arr.getDimensionPixelSize(2, 10);
        this.selectedColor = arr.getColor(3, ContextCompat.getColor(context, R.color.graph_title));
        this.selectedCircleRad = arr.getDimensionPixelSize(4, 13);
        this.circleMargins = arr.getDimensionPixelSize(1, 10);
        arr.recycle();
    }

    ////GETTERS////
    public int getiPagesNumber() {
        return this.pagesNumber;
    }

    public int getiSelectedPage() {
        return this.selectedPage;
    }

    ////AUXILIARY METHODS////
    @Override
    protected void onDraw(Canvas canvas) {
        // The row width is 2 * circleRad * pages + margins * (pages - 1). With the defaults (3
        // pages, radius 10, margin 10), that is 60 + 20 = 80, so on a 200px-wide view drawing
        // starts at x = 60.
        super.onDraw(canvas);
        //First calculate how much is the total width occupied by all circles and margins
        int totalWidthCircles = (this.circleRad * 2 * this.pagesNumber) + (this.circleMargins * (this.pagesNumber - 1));
        //Then it is necessary to calculate the initial x that is the one that make all the elements to be centered.
        int destX = (this.getWidth() - totalWidthCircles) / 2;
        //Now draw the circles
        this.paint.setStyle(Paint.Style.FILL);
        // When pagesNumber is 0 the loop draws nothing. Each step advances by a full 2 * circleRad
        // plus the margin, whatever the selected radius is.
        for(int i = 0; i < this.pagesNumber; i++) {
            //Draws the circle.
            if(i == this.selectedPage) {
                this.paint.setColor(this.selectedColor);
                canvas.drawCircle(destX + this.circleRad, this.getHeight() / 2, this.selectedCircleRad, paint);
            } else {
                this.paint.setColor(this.color);
                canvas.drawCircle(destX + this.circleRad, this.getHeight() / 2, this.circleRad, paint);
            }
            //Now it is necessary to update the x pos for the next circle
            destX += (this.circleRad * 2) + this.circleMargins;
        }
    }

    ////SETTERS////
    public void setiCircleMargins(int circleMargins) {
        this.circleMargins = circleMargins;
        this.invalidate();
    }

    public void setiCircleRad(int circleRad) {
        this.circleRad = circleRad;
        this.invalidate();
    }

    public void setiColor(int color) {
        this.color = color;
        this.invalidate();
    }

    public void setiPagesNumber(int pagesNumber) {
        this.pagesNumber = pagesNumber;
        this.invalidate();
    }

    public void setiSelectedCircleRad(int selectedCircleRad) {
        this.selectedCircleRad = selectedCircleRad;
        this.invalidate();
    }

    public void setiSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        this.invalidate();
    }

    /**
     * The value is not range-checked. A value outside 0..pagesNumber-1 draws every circle
     * unselected.
     */
    public void setiSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
        this.invalidate();
    }
}

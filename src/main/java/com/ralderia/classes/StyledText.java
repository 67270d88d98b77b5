/*
 * SpannableString that keeps its source string so it can locate a substring and apply a bold or
 * colour span over that substring's first occurrence.
 */
package com.ralderia.classes;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StyledText extends SpannableString
{
    private String text;

    public StyledText(String text)
    {
        super(text);
        this.text = text;
    }

    public void setBold(String toApply)
    {
        int startIndex = text.indexOf(toApply);

        // Absent substrings are ignored, and only the first match is styled, e.g. setBold("a") on
        // "banana" bolds index 1 only.
        if (startIndex == -1)
        {
            return;
        }

        setSpan(
            new StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + toApply.length(),
            0
        );
    }
    
    public void setColor(String toApply, int color)
    {
        int startIndex = text.indexOf(toApply);

        if (startIndex == -1)
        {
            return;
        }

        setSpan(
            new ForegroundColorSpan(color),
            startIndex,
            startIndex + toApply.length(),
            0
        );
    }
}

/*
 * Converts density-independent and scaled sizes to pixels, using the display metrics of the given
 * view's context.
 */
package com.ralderia.classes.util;

import android.util.TypedValue;
import android.view.View;

public final class ViewDimensionsKt
{
    public static float getDensity( View view )
    {
        return view.getContext().getResources().getDisplayMetrics().density;
    }

    public static float dpToPx( View view, float dp )
    {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            view.getContext().getResources().getDisplayMetrics() );
    }

    public static int dpToPxInt( View view, int dp )
    {
        // The cast truncates toward zero: 3 dp at density 2.625 gives 7.875, returned as 7.
        return ( int ) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ( float ) dp,
            view.getContext().getResources().getDisplayMetrics()
        );
    }

    public static float spToPx( View view, float sp )
    {
        // SP also follows the user's font-size setting, which the dp conversions ignore.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            view.getContext().getResources().getDisplayMetrics()
        );
    }
}

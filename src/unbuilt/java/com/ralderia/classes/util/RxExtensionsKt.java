package com.ralderia.classes.util;

import androidx.lifecycle.q;

import app.geometry.ToleranceKt;
import e.a.a.b.e_2;
import e.a.a.c.c_2;
import e.a.a.e.d_2;
import e.a.a.e.n;

public final class RxExtensionsKt
{
    /**
     * Two numbers count as equal when they are within 0.01 of each other.
     */
    private static final d_2<Number, Number> approxEqual = ( t0, t1 ) -> ToleranceKt.approxEqual( t0, t1, .01 );
    /**
     * Uses a tighter tolerance than approxEqual: 0.001 instead of 0.01.
     */
    private static n<Number> nearZero = it -> ToleranceKt.isNearZero( it, .001 );

    public static <T> c_2 bindToLiveData( e_2<T> observable, q<T> to )
    {
        return observable.d0( t -> to.j( t ) );
    }

    public static <T> c_2 bindToSubject( e_2<T> observable, e.a.a.j.c_2<T> to )
    {
        return observable.d0( t -> to.e( t ) );
    }

    // Values that differ by less than 10^-(precision + 1) count as equal.
    public static e_2<Double> distinctWithPrecision(
        e_2<Double> observable,
        int precision
    )
    {
        // Example: precision 2 gives 1 / 10^3, so values closer than 0.001 are equal.
        return observable.x( ( t0, t1 ) ->
            ToleranceKt.approxEqual( t0, t1, 1.0 / Math.pow( 10.0, precision + 1.0 ) )
        );
    }

    public static d_2<Number, Number> getApproxEqual()
    {
        return approxEqual;
    }
}

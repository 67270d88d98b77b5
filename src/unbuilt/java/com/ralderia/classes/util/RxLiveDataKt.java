package com.ralderia.classes.util;

import androidx.lifecycle.q;
import e.a.a.b.i_2;
import e.a.a.c.c_2;

public final class RxLiveDataKt
{
    /**
     * Each value the callback receives goes to to.j unchanged.
     */
    public static <T> c_2 bindToLiveData( i_2<T> source, q<T> to )
    {
        return source.t( t -> to.j( t ) );
    }
}

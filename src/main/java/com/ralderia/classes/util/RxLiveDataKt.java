/*
 * Bridges RxJava and LiveData: one method posts a Single's result into a MutableLiveData, and the
 * other converts LiveData into an Observable by delegating.
 */
package com.ralderia.classes.util;
import io.reactivex.rxjava3.core.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;


public final class RxLiveDataKt
{
    public static <T> Disposable bindToLiveData( Single<T> source, MutableLiveData<T> to )
    {
        // A Single emits at most once, so this posts one value or none.
        return source.subscribe( t -> to.postValue( t ) );
    }

    /**
     * The name the story screen calls LiveDataKt.toObservable under.
     */
    public static <T> Observable<T> toObservable( LiveData<T> liveData )
    {
        return LiveDataKt.toObservable( liveData );
    }
}

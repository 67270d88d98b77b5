/*
 * Static helpers that subscribe RxJava observables into LiveData or subjects, and filter
 * near-duplicate doubles by decimal precision. Each bind method returns the subscription's
 * Disposable, which the caller must dispose or add to a container, as evaluate does.
 */
package com.ralderia.classes.util;


import app.geometry.ToleranceKt;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.Subject;

public final class RxExtensionsKt
{
    private static final BiPredicate<Number, Number> approxEqual = ( t0, t1 ) -> ToleranceKt.approxEqual( t0, t1, .01 );
    private static Predicate<Number> nearZero = it -> ToleranceKt.isNearZero( it, .001 );

    public static <T> Disposable bindToLiveData( Observable<T> observable, MutableLiveData<T> to )
    {
        // postValue may be called from any thread; when several posts arrive in quick succession,
        // only the last is delivered.
        return observable.subscribe( t -> to.postValue( t ) );
    }

    public static <T> Disposable bindToSubject( Observable<T> observable, Subject<T> to )
    {
        // Only items are forwarded: the subject never receives the source's completion or error.
        return observable.subscribe( t -> to.onNext( t ) );
    }

    // Values that differ by less than 10^-(precision + 1) count as equal.
    public static Observable<Double> distinctWithPrecision(
        Observable<Double> observable,
        int precision
    )
    {
        // Precision 2 gives 1 / 10^3 = 0.001; each item is compared with the one just before it,
        // not with the last one emitted.
        return observable.distinctUntilChanged( ( t0, t1 ) ->
            ToleranceKt.approxEqual( t0, t1, 1.0 / Math.pow( 10.0, precision + 1.0 ) )
        );
    }

    public static BiPredicate<Number, Number> getApproxEqual()
    {
        return approxEqual;
    }

    // The name the enclosure model calls bindToSubject under.
    public static <T> Disposable pipeTo( Observable<T> observable, Subject<T> to )
    {
        return bindToSubject( observable, to );
    }

    /**
     * Adds the disposable to the container, as PredicateKt.evaluate does.
     */
    public static boolean evaluate( Disposable disposable, DisposableContainer by )
    {
        return by.add( disposable );
    }
}

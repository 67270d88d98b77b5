/*
 * Links Android LiveData with RxJava 3. toObservable wraps a LiveData in a LiveDataObservable, and
 * asObservable forwards to it. bindToLiveData forwards to RxExtensionsKt and returns that call's
 * Disposable.
 */
package com.ralderia.classes.util;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.ralderia.classes.LiveDataObservable;
import io.reactivex.rxjava3.core.Observable;

public final class LiveDataKt {
	public static final <T> Observable<T> toObservable( LiveData<T> $this$toObservable ) {
		return new LiveDataObservable<>( $this$toObservable, null, 2, null );
	}

	// The names the design and story screens call toObservable and RxExtensionsKt.bindToLiveData under.
	public static final <T> Observable<T> asObservable( LiveData<T> $this$asObservable ) {
		return toObservable( $this$asObservable );
	}

	public static final <T> Disposable bindToLiveData( Observable<T> observable, MutableLiveData<T> to ) {
		return RxExtensionsKt.bindToLiveData( observable, to );
	}
}

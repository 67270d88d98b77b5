package com.ralderia.classes.util;

import androidx.lifecycle.LiveData;

import com.ralderia.classes.LiveDataObservable;
import io.reactivex.rxjava3.core.Observable;

public final class LiveDataKt {
	/**
	 * Wraps this LiveData in a new LiveDataObservable on every call.
	 */
	public static final <T> Observable<T> toObservable( LiveData<T> $this$toObservable ) {
		return new LiveDataObservable<>( $this$toObservable, null, 2, null );
	}
}

/*
 * BiPredicate that counts two numbers as equal within a fixed tolerance, for use as an RxJava
 * comparer.
 */
package com.ralderia.classes.util;

import app.geometry.ToleranceKt;
import io.reactivex.rxjava3.functions.BiPredicate;

public final class ToleranceComparator<T extends Number>
	implements BiPredicate<T, T>
{
	private final double tolerance;

	public ToleranceComparator( double tolerance )
	{
		this.tolerance = tolerance;
	}

	@Override
	public boolean test( T t1, T t2 )
	{
		return ToleranceKt.approxEqual(
			t1,
			t2,
			tolerance
		);
	}

	// Tolerance of 10^-(precision + 1).
	public ToleranceComparator( int precision )
	{
		// Precision 2 gives 0.001; passing 2.0 instead selects the double constructor, which sets
		// a tolerance of 2.0.
		this( 1.0 / Math.pow( 10.0, precision + 1.0 ) );
	}
}

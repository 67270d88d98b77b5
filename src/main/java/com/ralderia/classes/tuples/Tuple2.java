/*
 * Adds a second typed value to Tuple1, passing the first up unchanged.
 */
package com.ralderia.classes.tuples;

public class Tuple2<T0, T1>
	extends Tuple1<T0>
{
	protected T1 second;

	public Tuple2( T0 first, T1 second )
	{
		super( first );
		this.second = second;
	}

	public T1 getSecond()
	{
		return second;
	}
}

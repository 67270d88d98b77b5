/*
 * Extends Tuple2 with a third typed value; constructors chain up so each level stores its own.
 */
package com.ralderia.classes.tuples;

public class Tuple3<T0, T1, T2>
	extends Tuple2<T0, T1>
{
	protected T2 third;

	public Tuple3( T0 first, T1 second, T2 third )
	{
		super( first, second );
		this.third = third;
	}

	public T2 getThird()
	{
		return third;
	}
}

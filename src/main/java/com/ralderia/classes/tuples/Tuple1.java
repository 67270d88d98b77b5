/*
 * Holds a single typed value, the base that larger tuples extend.
 */
package com.ralderia.classes.tuples;

public class Tuple1<T0>
{
	protected T0 first;

	public Tuple1( T0 first )
	{
		this.first = first;
	}

	public T0 getFirst()
	{
		return first;
	}
}

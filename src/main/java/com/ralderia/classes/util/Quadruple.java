/*
 * An immutable holder for four values of independent types, fixed by the constructor and read back
 * through four getters. It accepts nulls and, with no equals of its own, compares by identity.
 */
package com.ralderia.classes.util;

/**
 * Holds four values in final fields.
 */
public final class Quadruple<A, B, C, D> {
	private final A first;
	private final B second;
	private final C third;
	private final D fourth;
	
	
	public Quadruple( final A first,
					  final B second,
					  final C third,
					  final D fourth ) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
	
	
	public final A getFirst() {
		return this.first;
	}
	
	public final B getSecond() {
		return this.second;
	}
	
	public final C getThird() {
		return this.third;
	}
	
	public final D getFourth() {
		return this.fourth;
	}
}

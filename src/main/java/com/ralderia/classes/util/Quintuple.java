/*
 * Immutable holder of five values of independent types with value semantics. equals compares the
 * components in order and treats two nulls as equal. hashCode folds the components with multiplier
 * 31, so equal holders hash alike, and toString prints them as a comma-separated list in
 * parentheses. Serializing a holder succeeds only when every component is serializable.
 */
package com.ralderia.classes.util;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Quintuple<A, B, C, D, E> implements Serializable {
	private final A first;
	private final B second;
	private final C third;
	private final D fourth;
	private final E fifth;
	
	
	public Quintuple( final A first,
					  final B second,
					  final C third,
					  final D fourth,
					  final E fifth ) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	
	
	public final E getFifth() {
		return this.fifth;
	}
	
	public final A getFirst() {
		return this.first;
	}
	
	public final D getFourth() {
		return this.fourth;
	}
	
	public final B getSecond() {
		return this.second;
	}
	
	public final C getThird() {
		return this.third;
	}
	
	@Override
	public String toString() {
		return "(" + this.first + ", " + this.second + ", " + this.third + ", " + this.fourth + ", " + this.fifth + ")";
	}
	
	@Override
	public boolean equals( final Object o ) {
		if( this == o ) {
			return true;
		}
		
		// Type arguments are erased at runtime, so holders with equal components are equal
		// whatever their declared types.
		if( !( o instanceof Quintuple ) ) {
			return false;
		}
		
		final Quintuple<?, ?, ?, ?, ?> other = (Quintuple<?, ?, ?, ?, ?>)o;
		
		if( !Intrinsics.areEqual( this.first, other.first ) ) {
			return false;
		}
		else if( !Intrinsics.areEqual( this.second, other.second ) ) {
			return false;
		}
		else if( !Intrinsics.areEqual( this.third, other.third ) ) {
			return false;
		}
		else if( !Intrinsics.areEqual( this.fourth, other.fourth ) ) {
			return false;
		}
		else if( !Intrinsics.areEqual( this.fifth, other.fifth ) ) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// A null component contributes 0 to the hash.
		int result = this.first == null ? 0 : this.first.hashCode();
		result = 31 * result + ( this.second == null ? 0 : this.second.hashCode() );
		result = 31 * result + ( this.third == null ? 0 : this.third.hashCode() );
		result = 31 * result + ( this.fourth == null ? 0 : this.fourth.hashCode() );
		result = 31 * result + ( this.fifth == null ? 0 : this.fifth.hashCode() );
		return result;
	}
}

/*
 * Static helpers that work on java.util.List, with the list as the first argument. Index helpers
 * wrap positions around the list ends through wrapIndex. The pair helpers give each element
 * together with its successor, and the last element pairs with the first; mapAdjacentPairs is
 * built on forEachPair. Other helpers remove elements in place, build lists from an index
 * function, or key elements into insertion-ordered maps, and several public names simply forward
 * to these.
 */
package com.ralderia.classes.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ListExtKt {
	public static final <T> int wrapIndex( List<? extends T> $this$wrapIndex,
										   final int wrapped ) {
		// Adding size once maps indexes from -size upward into 0..size-1: with size 4, -1 gives 3
		// and 5 gives 1. Indexes below -size stay negative, and an empty list throws
		// ArithmeticException from the modulo by zero.
		return ( wrapped + $this$wrapIndex.size() ) % $this$wrapIndex.size();
	}
	
	public static final <T> int nextIndex( List<? extends T> $this$nextIndex,
										   int index ) {
		// The last index wraps to 0; previousIndex likewise turns 0 into the last index.
		return wrapIndex( $this$nextIndex, index + 1 );
	}
	
	public static final <T> int previousIndex( List<? extends T> $this$previousIndex,
											   int index ) {
		return wrapIndex( $this$previousIndex, index - 1 );
	}
	
	/**
	 * Returns the first index, scanning from 0, whose index and element satisfy block, or null
	 * when none does or the list is empty.
	 */
	public static final <T> Integer findIndexOfMatch( List<? extends T> $this$findIndexOfMatch,
													  kotlin.jvm.functions.Function2<? super Integer, ? super T, Boolean> block ) {
		final int size = $this$findIndexOfMatch.size();
		
		if( size > 0 ) {
			int count = 0;
			
			while( true ) {
				final int index = count++;
				
				if( block.invoke( index, $this$findIndexOfMatch.get( index ) ) ) {
					return index;
				}
				
				if( count >= size ) {
					break;
				}
			}
		}
		return null;
	}
	
	/**
	 * For [a, b, c] the calls are (a, b), (b, c), (c, a); a one-element list pairs the element
	 * with itself, and an empty list makes no call.
	 */
	public static final <T> void forEachPair( List<? extends T> $this$forEachPair,
											  kotlin.jvm.functions.Function2<? super T, ? super T, Unit> block ) {
		final int size = $this$forEachPair.size();
		
		if( size > 0 ) {
			int count = 0;
			
			while( true ) {
				final int n3 = count++;
				
				block.invoke(
					$this$forEachPair.get( n3 ),
					$this$forEachPair.get( ( n3 + 1 ) % $this$forEachPair.size() )
				);
				
				if( count >= size ) {
					break;
				}
			}
		}
	}
	
	public static final <T> void forEachPairIndexed( List<? extends T> $this$forEachPairIndexed,
													 kotlin.jvm.functions.Function4<? super Integer, ? super Integer, ? super T, ? super T, Unit> block
	) {
		final int size = $this$forEachPairIndexed.size();
		
		if( size > 0 ) {
			int count = 0;
			
			while( true ) {
				final int n3 = count++;
				// The successor index wraps to 0, so the final call receives (size-1, 0).
				final int n2 = ( n3 + 1 ) % $this$forEachPairIndexed.size();
				
				block.invoke(
					n3,
					n2,
					$this$forEachPairIndexed.get( n3 ),
					$this$forEachPairIndexed.get( n2 )
				);
				
				if( count >= size ) {
					break;
				}
			}
		}
	}
	
	public static final <T> T getWrapped( List<? extends T> $this$getWrapped,
										  int index ) {
		return $this$getWrapped.get( wrapIndex( $this$getWrapped, index ) );
	}
	
	/**
	 * The result has one entry per element, in forEachPair order.
	 */
	public static final <T, V> List<V> mapAdjacentPairs( List<? extends T> $this$mapAdjacentPairs,
														 kotlin.jvm.functions.Function2<? super T, ? super T, ? extends V> block ) {
		final List<V> result = new ArrayList<>();
		
		// Adapts forEachPair's untyped Function2 callback: invoke casts both arguments back to T,
		// appends block's value to result and returns Unit.
		final class AddPairLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
			AddPairLambda() {
				super( 2 );
			}
			
			public final void addPair( final T a,
									   final T b ) {
				result.add( block.invoke( a, b ) );
			}
			
			@Override
			public Object invoke( final Object p1,
							 final Object p2 ) {
				this.addPair( (T)p1, (T)p2 );
				return Unit.INSTANCE;
			}
		}
		
		forEachPair( $this$mapAdjacentPairs, new AddPairLambda() );
		return result;
	}
	
	/**
	 * Produces block(0) through block(n-1); an n of zero or less gives an empty list.
	 */
	public static final <T> List<T> generateList( final int n,
												  final kotlin.jvm.functions.Function1<? super Integer, ? extends T> block ) {
		final Iterable<Integer> range = RangesKt.until( 0, n );
		final ArrayList<T> list = new ArrayList<>( kotlin.collections.CollectionsKt.collectionSizeOrDefault( range, 10 ) );
		
		for( final Integer index : range ) {
			list.add( block.invoke( index ) );
		}
		return kotlin.collections.CollectionsKt.toMutableList( list );
	}
	
	/**
	 * Returns the elements from start up to but not including end, wrapping past the list end when
	 * end is below start: with five elements, start 3 and end 1 give elements 3, 4 and 0.
	 */
	public static final <T> List<T> sliceWrapped( final List<? extends T> $this$sliceWrapped,
												  final int start,
												  final int end ) {
		if( end == start ) {
			return kotlin.collections.CollectionsKt.emptyList();
		}
		
		if( end > start ) {
			// This branch returns a subList view that shares the source's storage; the wrapped
			// branch builds a new list.
			return (List<T>)$this$sliceWrapped.subList( start, end );
		}
		return kotlin.collections.CollectionsKt.plus( $this$sliceWrapped.subList( start, $this$sliceWrapped.size() ), $this$sliceWrapped.subList( 0, end ) );
	}
	
	/**
	 * Only removes elements. When to is above from, it deletes the to-from elements starting at
	 * from, so five elements with from 1 and to 3 leave three. When to is below from, it drops the
	 * first size-from elements and then, if to is positive, the last to-1. Equal indexes change
	 * nothing.
	 */
	public static final <T> void moveElement( List<T> $this$moveElement,
											  int from,
											  int to ) {
		if( to > from ) {
			removeRange( $this$moveElement, RangesKt.until( from, to ) );
		}
		else if( to < from ) {
			dropFirst( $this$moveElement, $this$moveElement.size() - from );
			
			if( to > 0 ) {
				dropLast( $this$moveElement, to - 1 );
			}
		}
	}
	
	/**
	 * Removes elements one at a time from the end. An n at or beyond the size empties the list,
	 * and an n of zero or less removes nothing.
	 */
	public static final <T> void dropLast( List<T> $this$dropLast,
										   final int n ) {
		if( n >= $this$dropLast.size() ) {
			$this$dropLast.clear();
		}
		else {
			// the range only counts the n removals
			for( final Iterator<Integer> iterator = RangesKt.until( $this$dropLast.size() - n, $this$dropLast.size() )
					.iterator(); iterator.hasNext(); ) {
				( (IntIterator)iterator ).nextInt();
				kotlin.collections.CollectionsKt.removeLast( $this$dropLast );
			}
		}
	}
	
	public static final <T> void dropFirst( List<T> $this$dropFirst,
											final int n ) {
		if( n >= $this$dropFirst.size() ) {
			$this$dropFirst.clear();
		}
		else {
			// the range only counts the n removals
			for( final Iterator<Integer> iterator = RangesKt.until( $this$dropFirst.size() - n, $this$dropFirst.size() )
					.iterator(); iterator.hasNext(); ) {
				( (IntIterator)iterator ).nextInt();
				kotlin.collections.CollectionsKt.removeFirst( $this$dropFirst );
			}
		}
	}
	
	/**
	 * Each removal targets range.first because the later elements shift left: for range 2..4 this
	 * deletes the original elements 2, 3 and 4.
	 */
	public static final <T> void removeRange( List<T> $this$removeRange,
											  IntRange range ) {
		final Iterator<Integer> iterator = range.iterator();
		
		while( iterator.hasNext() ) {
			( (IntIterator)iterator ).nextInt();
			// getFirst yields an int, so the by-index overload of remove is chosen rather than
			// remove(Object).
			$this$removeRange.remove( range.getFirst() );
		}
	}
	
	public static final <T> void setWrapped( List<T> $this$setWrapped,
											 int index,
											 T element ) {
		$this$setWrapped.set( wrapIndex( $this$setWrapped, index ), element );
	}
	
	/**
	 * When two elements give the same key, the later one replaces the value, but the key keeps its
	 * first position in the map.
	 */
	public static final <K, T> Map<K, T> associateByKey( final List<? extends T> $this$associateByKey,
														 final kotlin.jvm.functions.Function1<? super T, ? extends K> block ) {
		final LinkedHashMap<K, T> list = new LinkedHashMap<>();
		
		for( final Object next : $this$associateByKey ) {
			list.put( block.invoke( (T)next ), (T)next );
		}
		return list;
	}
	
	/**
	 * Keys keep first-seen order, and each group keeps the source order.
	 */
	public static final <K, T> Map<K, List<T>> groupByKey( final List<? extends T> $this$groupByKey,
														   final kotlin.jvm.functions.Function1<? super T, ? extends K> block ) {
		final LinkedHashMap<K, List<T>> list = new LinkedHashMap<>();
		
		for( final T next : $this$groupByKey ) {
			final K key = block.invoke( next );
			
			if( list.get( key ) == null ) {
				list.put( key, new ArrayList<>() );
			}
			list.get( key ).add( next );
		}
		return list;
	}
	
	/**
	 * Copies each inner list into a new mutable list and keeps the nesting.
	 */
	public static final <T> List<List<T>> flattenLists( List<? extends List<? extends T>> $this$flatten
	) {
		final ArrayList<List<T>> list = new ArrayList<>( kotlin.collections.CollectionsKt.collectionSizeOrDefault( $this$flatten, 10 ) );
		final Iterator<? extends List<? extends T>> iterator = $this$flatten.iterator();
		
		while( iterator.hasNext() ) {
			list.add( kotlin.collections.CollectionsKt.toMutableList( iterator.next() ) );
		}
		return kotlin.collections.CollectionsKt.toMutableList( list );
	}

	// The names the enclosure model calls generateList, dropLast and associateByKey under.
	public static final <T> List<T> filledList( final int n,
												final kotlin.jvm.functions.Function1<? super Integer, ? extends T> block ) {
		return generateList( n, block );
	}

	public static final <T> List<T> createList( final int n,
												final kotlin.jvm.functions.Function1<? super Integer, ? extends T> block ) {
		return generateList( n, block );
	}

	/**
	 * Takes a count of elements to remove from the end, unlike the Kotlin removeLast that dropLast
	 * calls.
	 */
	public static final <T> void removeLast( List<T> $this$removeLast,
											 final int n ) {
		dropLast( $this$removeLast, n );
	}

	public static final <K, T> Map<K, T> toMapBy( final List<? extends T> $this$toMapBy,
												  final kotlin.jvm.functions.Function1<? super T, ? extends K> block ) {
		return associateByKey( $this$toMapBy, block );
	}

	/**
	 * A new mutable list holding a mutable copy of each inner list.
	 */
	public static final <T> List<List<T>> toMutableLists( List<? extends List<? extends T>> $this$toMutableLists ) {
		final ArrayList<List<T>> lists = new ArrayList<>( $this$toMutableLists.size() );
		for( final List<? extends T> list : $this$toMutableLists ) {
			lists.add( new ArrayList<>( list ) );
		}
		return lists;
	}

	public static final <T> List<T> listOfSize( final int n,
												final kotlin.jvm.functions.Function1<? super Integer, ? extends T> block ) {
		return generateList( n, block );
	}
}

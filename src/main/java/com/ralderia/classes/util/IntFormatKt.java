/*
 * Turns an int into text, or into an empty string for zero when asked.
 */
package com.ralderia.classes.util;

public final class IntFormatKt {
	public static final String formatOrBlank(
		final int n,
		final boolean blankIfZero
	) {
		return ( n == 0 && blankIfZero ) ? "" : String.valueOf( n );
	}
}

/*
 * Converts lengths, masses, areas and volumes between metric values and imperial units by fixed
 * factors, and formats numbers as text. toMetric divides an imperial value by the factor,
 * fromMetric multiplies by it, and metric values pass through both unchanged. formatDecimal picks
 * one of ten prebuilt formatters; formatInches, formatVolume and formatMetric build on it, and
 * formatInches can print tape-measure fractions through toFraction.
 */
package com.ralderia.classes.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.measure.TapeStepFractions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

public final class UnitConversionKt {
	/**
	 * Entry i prints at most i fraction digits, with no trailing zeros, no grouping separators and
	 * a '.' point. HALF_DOWN sends ties down, so 1.5 prints "1" at zero digits. Callers must keep
	 * the index within 0..9.
	 */
	private static final DecimalFormat[] FORMATTERS;
	
	static {
		final DecimalFormat[] formats = new DecimalFormat[10];
		
		for( int i = 0; i < 10; i++ ) {
			final DecimalFormat s = new DecimalFormat();
			s.setMinimumIntegerDigits( 1 );
			s.setMinimumFractionDigits( 0 );
			s.setMaximumFractionDigits( i );
			s.setRoundingMode( RoundingMode.HALF_DOWN );
			s.setGroupingSize( 0 );
			s.setDecimalFormatSymbols( new DecimalFormatSymbols( Locale.US ) );
			formats[i] = s;
		}
		FORMATTERS = formats;
	}
	
	/**
	 * Returns the whole part, the step fraction as text, and the unrounded share of a step. With a
	 * step of 0.25, the value 2.875 leaves 3.5 steps. Rounding takes 4, which equals the
	 * denominator and carries, giving (3, "", 0.0); without rounding the result is (2, "3/4",
	 * 0.5).
	 */
	private static final Triple<Integer, String, Double> toFraction( final double ft,
																final boolean round,
																final TapeStep step ) {
		final double fraction = ( TapeStepFractions.getFractions().get( step ) );
		final double fractionInOne = 1.0 / fraction;
		final int whole = (int)( ft );
		final double remainder = ft - whole;
		final double stepRemainder = remainder / fraction;
		final int floor = (int)stepRemainder;
		final int ceil = floor + 1;
		final double stepDist = ( stepRemainder - floor ) / ( ceil - floor );
		
		int num = round ? ( !( stepDist < .5 ) ? ceil : floor ) : floor;
		int den = (int)fractionInOne;
		// a remainder that rounds up to a full step carries into the whole part
		final boolean carry = num == den;
		if( carry ) {
			num = 0;
		}
		
		// reduce the fraction by the largest power of two that divides the numerator
		for( int n = den; n != 1; n /= 2 ) {
			if( num % n == 0 ) {
				num /= n;
				den /= n;
				break;
			}
		}
		final String numText = num == 0 ? "" : "" + num + '/' + den;
		return new Triple<>( whole + ( carry ? 1 : 0 ), numText, round ? 0.0 : stepDist );
	}
	
	public static final String formatInches( final double feet,
											 final MeasureSystem type,
											 final InchesView inchesView,
											 final TapeStep step ) {
		// The input is taken as a metric length, which passes through unchanged when the system is
		// metric.
		final double inches = fromMetricLength( feet, type );
		
		switch( type ) {
			case metric:
				// Mask 2 sets the dash flag, so zero prints as an empty string.
				return formatDecimalOrDefault( inches, 0, false, 2, null );
			
			case imperial:
				switch( inchesView ) {
					case fractional:
					case fractionalDecimal:
						final Triple<Integer, String, Double> in = toFraction( inches,
																		  inchesView == InchesView.fractional, step );
						// A zero whole part with no fraction prints "0", a whole number alone
						// keeps a trailing space, and otherwise the two parts join as "2 3/4".
						final String inchesText = in.getFirst() == 0 ? in.getSecond().length() == 0 ? "0" : in.getSecond() :
												  in.getSecond().length() == 0 ? in.getFirst() + " " :
												  in.getFirst() + " " + in.getSecond();
						// This view appends truncated tenths of a step, so 2.875 with a step of
						// 0.25 gives "2 3/4.5".
						return inchesView == InchesView.fractional ? inchesText : inchesText + '.' + (int)( in.getThird() * 10 );
					
					case decimal:
						return formatDecimalOrDefault( inches, 2, false, 2, null );
					
					default:
						throw new NoWhenBranchMatchedException();
				}
			
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
	
	public static final double toMetricLength( final double length,
											   final MeasureSystem from ) {
		return toMetric( length, from, 0.03937008 );
	}
	
	public static final double fromMetricLength( final double metricLength,
												 final MeasureSystem to ) {
		return fromMetric( metricLength, to, 0.03937008 );
	}
	
	public static final double toMetricMass( final double mass,
											 final MeasureSystem from ) {
		return toMetric( mass, from, 0.0022 );
	}
	
	public static final double fromMetricMass( final double metricMass,
											   final MeasureSystem to ) {
		return fromMetric( metricMass, to, 0.0022 );
	}
	
	public static final double toMetric( double imperial,
										 MeasureSystem imperialSystem,
										 double factor ) {
		switch( imperialSystem ) {
			case metric:
				return imperial;
			
			case imperial:
				return imperial / factor;
			
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
	
	public static final double fromMetric( double metric,
										   MeasureSystem imperialSystem,
										   double factor ) {
		final String[] digits = new String[10];
		
		for( int i = 0; i < 10; i++ ) {
			digits[i] = String.valueOf( i );
		}
		
		switch( imperialSystem ) {
			case metric:
				return metric;
			
			case imperial:
				return metric * factor;
			
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
	
	public static final double toMetricArea( final double area,
											 final MeasureSystem from ) {
		return toMetric( area, from, 0.0015500031000062 );
	}
	
	public static final double fromMetricArea( final double metricArea,
											   final MeasureSystem to ) {
		return fromMetric( metricArea, to, 0.0015500031000062 );
	}
	
	public static final String formatDecimal( final double d,
											  final int fraction,
											  final boolean dash ) {
		return dash && d == 0 ? "" : FORMATTERS[fraction].format( d );
	}
	
	// default-argument bridge: a set bit in mask selects the default value
	public static String formatDecimalOrDefault( double value,
												 int fraction,
												 boolean dash,
												 int mask,
												 Object obj ) {
		return formatDecimal( value, fraction, ( (mask & 2) != 0 ) ? true : dash );
	}
	
	public static final String formatMetric( double value,
											 int p ) {
		// Values above 999999 become millions with an M suffix, and values above 999 become
		// thousands with a K suffix, so 1500 with p 1 gives "1.5K". Smaller values, negatives
		// included, get no suffix.
		return value > 999999 ? formatDecimal( value / 1000000, p, false ) + "M" :
			   value > 999 ? formatDecimal( value / 1000, p, false ) + "K" :
			   formatDecimal( value, p, false );
	}
	
	public static String formatMetricOrDefault( double value,
												int p,
												int mask,
												Object obj ) {
		// Here bit 1, not bit 2, selects zero fraction digits.
		return formatMetric( value, ( ( mask & 1 ) != 0 ) ? 0 : p );
	}
	
	public static final double toMetricVolume( final double volume,
											   final MeasureSystem from ) {
		return toMetric( volume, from, 0.035315 );
	}
	
	public static final double fromMetricVolume( final double metricVolume,
												 final MeasureSystem to ) {
		return fromMetric( metricVolume, to, 0.035315 );
	}
	
	public static final String formatVolume( final double metricVol,
											 final MeasureSystem to,
											 final int fraction ) {
		// Imperial volumes get two more fraction digits than metric ones. Because the total
		// indexes FORMATTERS, fraction can be at most 8 for metric and 6 for imperial. A zero
		// volume prints empty.
		return formatDecimalOrDefault( fromMetricVolume( metricVol, to ), fraction + ( to == MeasureSystem.metric ? 1 : 3 ), false, 2, null );
	}
	
	public static String formatVolumeOrDefault( double metricVol,
												MeasureSystem measureSystem,
												int fraction,
												int mask,
												Object obj ) {
		return formatVolume( metricVol, measureSystem, ( ( mask & 2 ) != 0 ) ? 0 : fraction );
	}
}

/*
 * Reads typed values from maps of untyped values, converting whatever is stored under a key to the
 * requested type. Numbers and Booleans convert directly, with true as 1 and false as 0, and
 * numeric strings are parsed. A missing key, a null or an unexpected type gives the caller's
 * default. The OrDefault bridges take a mask whose bit 2 replaces that default with false, zero or
 * an empty value, and the two-argument overloads at the end always set it.
 */
package com.ralderia.classes.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapGettersKt {
	private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.US );
	
	public static final boolean getBoolean(
		final Map<String, ?> $this$getBoolean,
		final String k,
		final boolean def
	) {
		final Object o = $this$getBoolean.get( k );
		
		if( o instanceof String ) {
			final Double parsed = kotlin.text.StringsKt.toDoubleOrNull( (String)o );
			// A numeric string counts as true only above 0.001, so "0.5" is true and "0" is false.
			// Any other string is true only when it is exactly "true", so "TRUE" is false.
			return parsed == null ? kotlin.jvm.internal.Intrinsics.areEqual( o, "true" ) : parsed > .001;
		}
		
		if( o instanceof Boolean ) {
			return (Boolean)o;
		}
		
		// Numbers use the same 0.001 threshold.
		return o instanceof Number ? ( (Number)o ).doubleValue() > .001 : def;
	}
	
	// default-argument bridge: a set bit in mask selects the default value
	public static boolean getBooleanOrDefault( Map map, String k, boolean def, int mask, Object obj ) {
		boolean value = false;
		// With bit 2 set, def is ignored and false is used.
		if( ( mask & 2 ) != 0 ) {
		}
		else {
			value = def;
		}
		return getBoolean( map, k, value );
	}
	
	public static final double getDouble( final Map<String, ?> $this$getDouble,
										  final String k,
										  final double def
	) {
		return coerceDouble( $this$getDouble, $this$getDouble.get( k ), def );
	}
	
	public static double getDoubleOrDefault( Map map, String k, double def, int mask, Object obj ) {
		if( ( mask & 2 ) != 0 ) {
			def = 0.0d;
		}
		return getDouble( map, k, def );
	}
	
	private static final double coerceDouble(
		final Map<String, ?> $this$getDouble,
		final Object o,
		final double def
	) {
		if( o instanceof String ) {
			final Double parsed = kotlin.text.StringsKt.toDoubleOrNull( (String)o );
			
			if( parsed != null ) {
				return parsed;
			}
			// An unparsable string gives 0.0 rather than def, so "abc" with def 5 yields 0; def
			// applies only to a missing key, a null or another type.
			return 0.0;
		}
		else {
			if( o instanceof Boolean ) {
				return ( (boolean)o ) ? 1 : 0;
			}
			
			if( o instanceof Number ) {
				return ( (Number)o ).doubleValue();
			}
		}
		return def;
	}
	
	public static final float getFloat( final Map<String, ?> $this$getFloat, String k, float def ) {
		Object o = $this$getFloat.get( k );
		if( o instanceof String ) {
			Float valueOf = kotlin.text.StringsKt.toFloatOrNull( (String)o );
			// As in coerceDouble, an unparsable string gives 0 rather than def.
			return valueOf == null ? 0f : valueOf.floatValue();
		}
		else if( o instanceof Boolean ) { return ( (boolean)o ) ? 1 : 0; }
		else if( o instanceof Number ) { return ( (Number)o ).floatValue(); }
		else { return def; }
	}
	
	public static float getFloatOrDefault( Map map, String k, float def, int mask, Object obj ) {
		if( ( mask & 2 ) != 0 ) { def = 0.0f; }
		return getFloat( map, k, def );
	}
	
	public static final int getInt( final Map<String, ?> $this$getInt,
									final String k,
									final int def
	) {
		return coerceInt( $this$getInt, $this$getInt.get( k ), def );
	}
	
	public static int getIntOrDefault( Map map, String k, int def, int mask, Object obj ) {
		if( ( mask & 2 ) != 0 ) { def = 0; }
		
		return getInt( map, k, def );
	}
	
	private static final int coerceInt( final Map<String, ?> $this$getInt,
										Object o,
										final int def
	) {
		
		if( o instanceof String ) {
			// The string is parsed as a double and then truncated toward zero, so "3.9" gives 3
			// and "-2.5" gives -2; doubles beyond the int range clamp to its limits.
			Double asDouble = kotlin.text.StringsKt.toDoubleOrNull( (String)o );
			if( asDouble == null ) {
				return 0;
			}
			
			return asDouble.intValue();
		}
		else if( o instanceof Boolean ) { return ( (boolean)o ) ? 1 : 0; }
		else if( o instanceof Number ) { return ( (Number)o ).intValue(); }
		else { return def; }
	}
	
	public static final List<Map<String, Object>> getMapList(
		final Map<String, ?> $this$getMapList,
		final String k,
		final List<? extends Map<String, ?>> def
	) {
		final Object o = $this$getMapList.get( k );
		// Any List is returned through an unchecked cast, and its elements are not checked to be
		// maps.
		return (List<Map<String, Object>>)( o instanceof List ? ( o instanceof List ? o : new ArrayList<>() ) : def );
	}
	
	public static List getMapListOrDefault( Map map,
											String k,
											List list,
											int mask,
											Object obj ) {
		// Bit 2 makes the default an immutable empty list.
		if( ( mask & 2 ) != 0 ) { list = kotlin.collections.CollectionsKt.emptyList(); }
		
		return getMapList( map, k, list );
	}
	
	public static final long getLong( final Map<String, ?> $this$getLong,
									  final String k,
									  final long def
	) {
		final Object o = $this$getLong.get( k );
		
		if( o instanceof String ) {
			final Double parsed = kotlin.text.StringsKt.toDoubleOrNull( (String)o );
			// Parsing goes through a double, so integers beyond 2^53 lose precision and fractions
			// truncate, as in "7.9" giving 7.
			return parsed == null ? 0L : parsed.longValue();
		}
		if( o instanceof Boolean ) {
			return ( (boolean)o ) ? 1L : 0L;
		}
		
		return o instanceof Number ? ( (Number)o ).longValue() : def;
	}
	
	public static long getLongOrDefault( Map map, String k, long def, int mask, Object obj ) {
		if( ( mask & 2 ) != 0 ) { def = 0L; }
		
		return getLong( map, k, def );
	}
	
	public static final String getString(
		final Map<String, ?> $this$getString,
		final String k,
		final String def
	) {
		final Object o = $this$getString.get( k );
		// Numbers become their toString text, so Integer 3 gives "3" but Double 3.0 gives "3.0";
		// Booleans give def.
		return
			o instanceof String ? ( (String)o ) :
				o instanceof Number ? ( (Number)o ).toString() :
					def;
	}
	
	public static String getStringOrDefault( Map map, String k, String def, int mask, Object obj ) {
		String empty = "";
		if( ( mask & 2 ) != 0 ) { def = empty; }
		return getString( map, k, def );
	}
	
	public static final List<String> getStringList( final Map<String, ?> $this$getStringList,
													final String k,
													final List<String> def
	) {
		final Object o = $this$getStringList.get( k );
		// As in getMapList, the elements are not checked to be strings.
		return (List<String>)( o instanceof List ? ( o instanceof List ? o : kotlin.collections.CollectionsKt.emptyList() ) : def );
	}
	
	public static final Map<String, Object> getMap( final Map<String, ?> $this$getMap,
													final String k,
													final Map<String, ?> def
	) {
		final Object o = $this$getMap.get( k );
		// The stored Map itself is returned, so changes made through the result also reach the
		// source map.
		return (Map<String, Object>)( o instanceof Map ? ( o instanceof Map ? o : new HashMap<>() ) : def );
	}
	
	public static Map getMapOrDefault( Map map,
									   String k,
									   Map m,
									   int mask,
									   Object obj ) {
		m = ( ( mask & 2 ) != 0 ) ? MapsKt.emptyMap() : m;
		return getMap( map, k, m );
	}

	// Calls that pass the key alone take each getter's default value, as the bridges above do with mask 2.
	public static boolean getBooleanOrDefault( Map map, String k ) { return getBooleanOrDefault( map, k, false, 2, null ); }
	public static double getDoubleOrDefault( Map map, String k ) { return getDoubleOrDefault( map, k, 0.0d, 2, null ); }
	public static float getFloatOrDefault( Map map, String k ) { return getFloatOrDefault( map, k, 0.0f, 2, null ); }
	public static int getIntOrDefault( Map map, String k ) { return getIntOrDefault( map, k, 0, 2, null ); }
	public static long getLongOrDefault( Map map, String k ) { return getLongOrDefault( map, k, 0L, 2, null ); }
	/**
	 * The null defaults passed here never reach the getters, since mask 2 swaps them for an empty
	 * list, an empty map or, in getString, an empty string.
	 */
	public static List<Map<String, Object>> getMapListOrDefault( Map map, String k ) { return getMapListOrDefault( map, k, null, 2, null ); }
	public static Map<String, Object> getMapOrDefault( Map map, String k ) { return getMapOrDefault( map, k, null, 2, null ); }
	public static String getString( Map map, String k ) { return getStringOrDefault( map, k, null, 2, null ); }
}

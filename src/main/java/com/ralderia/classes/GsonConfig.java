/*
 * Sends double and float values, primitive or boxed, through the zero-substituting adapters, and
 * returns the same builder for chaining.
 */
package com.ralderia.classes;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TypeAdapters;

final public class GsonConfig {

    public final static GsonBuilder registerFloatingPointAdapters(GsonBuilder builder) {
	return builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, new SafeDoubleAdapter()))
		.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, new SafeFloatAdapter()))
		.serializeSpecialFloatingPointValues();
    }

}

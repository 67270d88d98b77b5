/*
 * Gson adapter for Double that reads JSON null as 0.0 and on write turns null, NaN and infinities
 * into 0.0, so the written value is always a finite number.
 */
package com.ralderia.classes;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SafeDoubleAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        // A JSON null must be consumed with nextNull before returning 0.0, or the reader would
        // stay on that token.
        if ((jsonReader != null ? jsonReader.peek() : null) == JsonToken.NULL) {
            if (jsonReader != null) {
                jsonReader.nextNull();
            }
            return 0.0d;
        }
        return Double.valueOf(jsonReader != null ? jsonReader.nextDouble() : 0.0d);
    }

    @Override
    public void write(JsonWriter jsonWriter, Double d2) throws IOException {
        double d3 = 0.0d;
        if (d2 != null) {
            d3 = d2.doubleValue();
        }
        if (jsonWriter != null) {
            if(!Double.isInfinite(d3) && !Double.isNaN(d3)) {
                jsonWriter.value(d3);
            } else {
                jsonWriter.value(0.0d);
            }
        }
    }
}

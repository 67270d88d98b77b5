/*
 * Gson adapter for Float that reads JSON null as 0.0 and writes null, NaN and infinities as 0.0.
 */
package com.ralderia.classes;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SafeFloatAdapter extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader jsonReader) throws IOException {
        if ((jsonReader != null ? jsonReader.peek() : null) == JsonToken.NULL) {
            if (jsonReader != null) {
                jsonReader.nextNull();
            }
            return Float.valueOf(0.0f);
        }
        // The number is read as a double and then narrowed, so a value beyond float range, such as
        // 1e40, becomes infinity.
        return Float.valueOf(jsonReader != null ? (float) jsonReader.nextDouble() : 0.0f);
    }

    @Override
    public void write(JsonWriter jsonWriter, Float f2) throws IOException {
        double d2 = 0.0d;
        if (f2 != null) {
            // Widening to double keeps NaN and infinities detectable but writes the double form,
            // so 0.1f is written as 0.10000000149011612.
            d2 = f2.floatValue();
        }
        if (jsonWriter != null) {
            if(!Double.isInfinite(d2) && !Double.isNaN(d2)) {
                jsonWriter.value(d2);
            } else {
                jsonWriter.value(0.0d);
            }
        }
    }
}

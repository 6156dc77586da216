/*
 * Gson adapter for a Long size field. On read it accepts JSON null, numbers and numeric strings,
 * and returns 0 for null, for unparsable strings such as "abc" and for any other token after
 * consuming it. On write it emits null as JSON null and any other value as a number.
 */
package com.obmetra.compet.ui.exam.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FileInfoSizeAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0L;
        }
        if (token == JsonToken.STRING) {
            String stringValue = in.nextString();
            try {
                return Long.parseLong(stringValue);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        if (token == JsonToken.NUMBER) {
            return in.nextLong();
        }
        // skipValue consumes a whole object, array or boolean, so the reader stays positioned at
        // the next value.
        in.skipValue();
        return 0L;
    }
}

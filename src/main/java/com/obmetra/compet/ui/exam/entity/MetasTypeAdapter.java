package com.obmetra.compet.ui.exam.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the metas field, which comes as an array of texts or as a single text; numbers and
 * booleans in it are kept as their text. JSON null gives null.
 */
public class MetasTypeAdapter extends TypeAdapter<List<String>> {
    @Override
    public void write(JsonWriter out, List<String> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (String item : value) {
            out.value(item);
        }
        out.endArray();
    }

    @Override
    public List<String> read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        List<String> list = new ArrayList<>();
        if (token == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    list.add(null);
                } else if (in.peek() == JsonToken.STRING || in.peek() == JsonToken.NUMBER) {
                    list.add(in.nextString());
                } else if (in.peek() == JsonToken.BOOLEAN) {
                    list.add(String.valueOf(in.nextBoolean()));
                } else {
                    in.skipValue();
                }
            }
            in.endArray();
        } else if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
            list.add(in.nextString());
        } else if (token == JsonToken.BOOLEAN) {
            list.add(String.valueOf(in.nextBoolean()));
        } else {
            in.skipValue();
        }
        return list;
    }
}

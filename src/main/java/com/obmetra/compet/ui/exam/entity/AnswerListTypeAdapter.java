/*
 * Gson adapter for an answer field whose JSON may be an array or a single scalar. Reading always
 * returns a list. An array becomes its elements; a non-empty string, a number or a boolean becomes
 * a one-element list; null, an empty string or an object give an empty list. Numbers are read as
 * Double, so 2 comes back as 2.0. Writing emits a JSON array, or JSON null for a null list.
 */
package com.obmetra.compet.ui.exam.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 TypeAdapter 来处理 answer 字段
 * 支持数字和字符串混合类型
 */
public class AnswerListTypeAdapter extends TypeAdapter<List<Object>> {
    @Override
    public void write(JsonWriter out, List<Object> value) throws IOException {
        // Writing null gives JSON null, but reading JSON null gives an empty list, so a null field
        // does not come back as null after a round trip.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (Object item : value) {
            if (item == null) {
                out.nullValue();
            } else if (item instanceof String) {
                out.value((String) item);
            } else if (item instanceof Number) {
                out.value(((Number) item));
            } else if (item instanceof Boolean) {
                out.value((Boolean) item);
            } else {
                // Any other element type is written as its String.valueOf text, so it reads back
                // as a string.
                out.value(String.valueOf(item));
            }
        }
        out.endArray();
    }

    @Override
    public List<Object> read(JsonReader in) throws IOException {
        List<Object> list = new ArrayList<>();
        JsonToken token = in.peek();

        if (token == JsonToken.NULL) {
            in.nextNull();
            return list;
        }

        // 处理数组类型
        if (token == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                list.add(readValue(in));
            }
            in.endArray();
        } 
        // 处理字符串类型（单个答案）
        else if (token == JsonToken.STRING) {
            String value = in.nextString();
            if (value != null && !value.isEmpty()) {
                list.add(value);
            }
        } 
        // 处理数字类型
        else if (token == JsonToken.NUMBER) {
            double value = in.nextDouble();
            list.add(value);
        }
        // 处理布尔类型
        else if (token == JsonToken.BOOLEAN) {
            boolean value = in.nextBoolean();
            list.add(value);
        }
        // 处理对象类型（如果出现则跳过）
        else if (token == JsonToken.BEGIN_OBJECT) {
            // skipValue consumes the whole object, so the reader stays positioned after the value.
            in.skipValue();
        }
        // 其他类型跳过
        else {
            in.skipValue();
        }

        return list;
    }
    
    /**
     * Element reader for arrays. Nested arrays recurse into nested lists, while objects and nulls
     * become null entries that stay in the list. For example, [1, {}, "B"] reads as [1.0, null,
     * "B"].
     */
    private Object readValue(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                return in.nextString();
            case NUMBER:
                return in.nextDouble();
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(readValue(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // 跳过对象类型，返回 null
                in.skipValue();
                return null;
            default:
                in.skipValue();
                return null;
        }
    }
}

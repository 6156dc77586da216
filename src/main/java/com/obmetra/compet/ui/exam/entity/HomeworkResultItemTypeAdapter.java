/*
 * Reads a homework result item from several JSON shapes and writes it back in one object form.
 * Reading dispatches on the first token: null gives null, and an array becomes the answer list
 * through the shared answer-list adapter. A lone scalar becomes a one-element answer list, and an
 * object is read field by field, accepting camelCase or snake_case names. Writing uses only
 * snake_case names and leaves out null fields.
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
 * 兼容接口 result 下的两种写法：
 * {"answer":["A"],"answer_sort":["B"],"audio_url":null} 或 ["A"] 简写
 */
public class HomeworkResultItemTypeAdapter extends TypeAdapter<HomeworkResultItem> {

    /**
     * One instance is reused for both reading and writing the answer list, so both directions go
     * through the same adapter object.
     */
    private final AnswerListTypeAdapter answerListTypeAdapter = new AnswerListTypeAdapter();

    @Override
    public void write(JsonWriter out, HomeworkResultItem value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        if (value.getAnswer() != null) {
            out.name("answer");
            answerListTypeAdapter.write(out, value.getAnswer());
        }
        if (value.getAnswerSort() != null) {
            out.name("answer_sort");
            writeSortValue(out, value.getAnswerSort());
        }
        if (value.getAudioUrl() != null) {
            out.name("audio_url");
            out.value(value.getAudioUrl());
        }
        out.endObject();
    }

    @Override
    public HomeworkResultItem read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        HomeworkResultItem item = new HomeworkResultItem();
        if (token == JsonToken.BEGIN_ARRAY) {
            item.setAnswer(answerListTypeAdapter.read(in));
            return item;
        }
        if (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN) {
            List<Object> single = new ArrayList<>();
            // A number is read as a Double, so a bare 3 becomes the answer list [3.0].
            single.add(readScalar(in));
            item.setAnswer(single);
            return item;
        }
        if (token != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            return null;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            if ("answer".equals(name)) {
                item.setAnswer(answerListTypeAdapter.read(in));
            } else if ("answerSort".equals(name) || "answer_sort".equals(name)) {
                item.setAnswerSort(readSortValue(in));
            } else if ("audioUrl".equals(name) || "audio_url".equals(name)) {
                // An explicit null must be consumed with nextNull, and the audio URL is then left
                // unset.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    item.setAudioUrl(in.nextString());
                }
            } else if ("questionId".equals(name) || "question_id".equals(name)) {
                // The question id is read here, but write does not emit it, so it does not survive
                // a read-then-write round trip.
                item.setQuestionId(readScalar(in));
            } else {
                // Unknown names are skipped so that extra fields in the input do not stop parsing.
                in.skipValue();
            }
        }
        in.endObject();
        return item;
    }

    /**
     * A sort value may be an array of scalars or a single string; a lone number, boolean or object
     * is consumed and gives null.
     */
    private Object readSortValue(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            List<Object> list = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                // Nested arrays or objects inside the array are skipped and stored as null, which
                // keeps each element at its position.
                list.add(readScalar(in));
            }
            in.endArray();
            return list;
        }
        if (token == JsonToken.STRING) {
            return in.nextString();
        }
        in.skipValue();
        return null;
    }

    /**
     * Consumes exactly one value of any kind; numbers come back as Double and non-scalars come
     * back as null.
     */
    private Object readScalar(JsonReader in) throws IOException {
        switch (in.peek()) {
            case STRING:
                return in.nextString();
            case NUMBER:
                return in.nextDouble();
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                in.skipValue();
                return null;
        }
    }

    /**
     * Mirrors readSortValue: numbers in a list stay numbers, and any other non-null value is
     * written as text, so a Boolean true becomes "true".
     */
    private void writeSortValue(JsonWriter out, Object value) throws IOException {
        if (value instanceof List) {
            out.beginArray();
            for (Object element : (List<?>) value) {
                if (element instanceof Number) {
                    out.value((Number) element);
                } else if (element != null) {
                    out.value(String.valueOf(element));
                } else {
                    out.nullValue();
                }
            }
            out.endArray();
        } else if (value != null) {
            out.value(String.valueOf(value));
        } else {
            out.nullValue();
        }
    }
}

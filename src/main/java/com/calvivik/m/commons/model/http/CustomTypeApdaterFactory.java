/*
 * Wraps Gson's adapters for primitive numbers and Number subclasses. Reading maps a JSON null or a
 * blank string to a fixed empty value, trims any other string and parses it through Gson's own
 * adapter, and passes real numbers straight through. Writing is left to the delegate.
 */
package com.calvivik.m.commons.model.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient numbers: the server sends "" or null for an absent number, which reads as 0 for a
 * primitive field and null for a boxed one instead of failing the whole response.
 */
public class CustomTypeApdaterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        boolean primitive = raw.isPrimitive();
        // Returning null lets Gson use its other factories; boolean, char and every boxed type
        // that is not a Number are left alone.
        if (primitive ? raw == boolean.class || raw == char.class : !Number.class.isAssignableFrom(raw)) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        // The delegate turns 0 into the type's zero, e.g. 0 for int or 0.0 for double.
        final T empty = primitive ? delegate.fromJsonTree(new com.google.gson.JsonPrimitive(0)) : null;
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return empty;
                }
                if (token == JsonToken.STRING) {
                    // A string such as " 12 " is trimmed to "12" and parsed to 12; text that is
                    // not a number still fails in the delegate.
                    String s = in.nextString().trim();
                    return s.isEmpty() ? empty : delegate.fromJsonTree(new com.google.gson.JsonPrimitive(s));
                }
                return delegate.read(in);
            }
        };
    }
}

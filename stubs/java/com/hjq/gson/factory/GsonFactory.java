// Replacement for GsonFactory: hands out one shared Gson that, like the library, tolerates a JSON array where an object is expected (read as null).
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

public final class GsonFactory {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Arrays, collections, primitives and java.* types fall through to Gson's own
            // adapters, so type mismatches there still throw, unlike the library's factory.
            if (raw.isArray() || Collection.class.isAssignableFrom(raw) || raw.isPrimitive()
                    || raw.getName().startsWith("java.")) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                        in.skipValue();
                        return null;
                    }
                    return delegate.read(in);
                }
            };
        }
    }).create();

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        return GSON;
    }
}

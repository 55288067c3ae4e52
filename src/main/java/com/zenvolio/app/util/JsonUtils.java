/*
 * Provides one shared Gson instance with a custom Boolean adapter for both boxed and primitive
 * booleans, plus helpers that map null input to null output.
 */
package com.zenvolio.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;

public class JsonUtils {

    private static final TypeAdapter<Boolean> booleanAdapter = new BooleanTypeAdapter();
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, booleanAdapter)
            .registerTypeAdapter(boolean.class, booleanAdapter)
            .create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return json == null ? null : gson.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        // Serialises with the runtime class, so fields declared in a subclass are included even
        // when the static type is a parent.
        return obj == null ? null : gson.toJson(obj, obj.getClass());
    }
}

package com.okhttputils;

import com.google.gson.Gson;

/**
 * Turns JSON text into an object of the given class.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static Object parseJsonObject(Class<?> clazz, String json) {
        return GSON.fromJson(json, clazz);
    }
}

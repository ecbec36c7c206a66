package com.torvira.youe.util;

import com.google.gson.Gson;

/**
 * JSON text to a bean of the given class.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

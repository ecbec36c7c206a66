package com.torvira.youe.util;

import com.google.gson.JsonParseException;

/**
 * Parses a server answer into a bean; text that is no JSON of that shape gives null.
 */
public class JsonUtils {

    public static <T> T jsonObject(String json, Class<T> clazz) {
        try {
            return GsonUtil.getBean(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}

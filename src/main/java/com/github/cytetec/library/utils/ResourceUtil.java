/*
 * Loads a string array resource into a list and inflates layouts for adapters.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceUtil {

    public static List<String> stringArrayToList(Context context, int arrayId) {
        // Arrays.asList has a fixed size; copying it into an ArrayList lets callers add or remove
        // items.
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }

    /**
     * Inflates with the parent's layout params but without attaching, as list rows need.
     */
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}

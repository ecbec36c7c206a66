package com.github.cytetec.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the open screens (they add themselves on create and leave on finish), so a flow can
 * close every screen at once.
 */
public class BaseAppManager {

    private static BaseAppManager sInstance;
    public Stack<Activity> activityStack = new Stack<>();

    public static synchronized BaseAppManager getInstance() {
        if (sInstance == null) {
            sInstance = new BaseAppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes every screen on the stack and empties it.
     */
    public void clear() {
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

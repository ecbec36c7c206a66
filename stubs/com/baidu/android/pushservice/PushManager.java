// Stand-in for the Baidu push SDK's PushManager: no push service is reached; start and tag calls are kept
// (static) so that tests can read them back (isStarted(), currentTags()).
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {
    private static boolean started;
    private static final Set<String> TAGS = new LinkedHashSet<>();

    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        started = true;
    }

    public static synchronized void setTags(Context context, List<String> tags) {
        TAGS.addAll(tags);
    }

    public static synchronized void delTags(Context context, List<String> tags) {
        TAGS.removeAll(tags);
    }

    /** Whether startWork was called. */
    public static synchronized boolean isStarted() {
        return started;
    }

    /** The tags set and not deleted, in the order they were set. */
    public static synchronized List<String> currentTags() {
        return new ArrayList<>(TAGS);
    }
}

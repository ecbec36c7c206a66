// Stand-in for the Xiaomi push SDK's MiPushClient: no push service is reached; registration and alias calls
// are kept (static) so that tests can read them back (isRegistered(), currentAliases()).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static boolean registered;
    private static final Set<String> ALIASES = new LinkedHashSet<>();

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        registered = true;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        ALIASES.add(alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        ALIASES.remove(alias);
    }

    /** Whether registerPush was called. */
    public static synchronized boolean isRegistered() {
        return registered;
    }

    /** The aliases set and not unset, in the order they were set. */
    public static synchronized List<String> currentAliases() {
        return new ArrayList<>(ALIASES);
    }
}

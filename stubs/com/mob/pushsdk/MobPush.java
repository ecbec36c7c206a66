// Stand-in for the MobPush SDK's MobPush: no push service is reached; the alias and the added receivers are
// kept (static) so that tests can read them back (currentAlias(), getPushReceivers()) and hand a receiver a message.
package com.mob.pushsdk;

import java.util.ArrayList;
import java.util.List;

public class MobPush {
    private static String alias;
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();

    public static synchronized void setAlias(String alias) {
        MobPush.alias = alias;
    }

    public static synchronized void deleteAlias() {
        alias = null;
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        RECEIVERS.add(receiver);
    }

    /** The alias last set and not deleted, or null. */
    public static synchronized String currentAlias() {
        return alias;
    }

    public static synchronized List<MobPushReceiver> getPushReceivers() {
        return new ArrayList<>(RECEIVERS);
    }
}

// Stand-in for the MobPush SDK's MobPushNotifyMessage: a notification.
package com.mob.pushsdk;

public class MobPushNotifyMessage {
    private final String title;
    private final String content;

    public MobPushNotifyMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{title=" + title + ", content=" + content + "}";
    }
}

// Stand-in for the Umeng share SDK's SHARE_MEDIA: the share and sign-in platforms the code names; toString
// gives the platform's Chinese name, which the code shows in its share messages.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"), SINA("微博"), WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈");

    private final String displayName;

    SHARE_MEDIA(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }
}

// Stand-in for the JPush SDK's JPushMessage: the result of a tag or alias operation (the stand-in keeps aliases
// locally and sends no such result).
package cn.jpush.android.api;

public class JPushMessage {
    public int sequence;
    public int errorCode;
    public String alias;

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias + "}";
    }
}

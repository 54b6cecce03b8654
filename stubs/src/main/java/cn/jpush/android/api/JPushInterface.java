// Stand-in for the JPush SDK's JPushInterface (push service can't run here): only the action and extra
// constants FOJPUSHReceiver reads, under their shrunk names, with JPush's public string values.
package cn.jpush.android.api;

public class JPushInterface {
    public static final String b = "cn.jpush.android.intent.REGISTRATION";
    public static final String e = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String f = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String g = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String o = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String s = "cn.jpush.android.ALERT";
    public static final String w = "cn.jpush.android.EXTRA";
}

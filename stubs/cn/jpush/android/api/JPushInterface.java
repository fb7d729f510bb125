// Stand-in for JPush Android SDK's cn.jpush.android.api.JPushInterface. There is no push service here:
// setAliasAndTags stores the alias and answers the callback with 0 (success) on the calling
// thread. Pushes reach the app as broadcasts with the ACTION_* / EXTRA_* names below, which a test can
// send to the app's push receiver.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static volatile String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        // No push service runs here, so there is nothing to log.
    }

    public static void init(Context context) {
        // No push service runs here, so there is nothing to connect to.
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            // Answers at once with 0 on the caller's thread; real JPush answers asynchronously
            // after reaching its servers.
            callback.gotResult(0, alias, tags);
        }
    }

    /** Test hook: the alias last set with setAliasAndTags, or null. */
    public static String getAlias() {
        return alias;
    }
}

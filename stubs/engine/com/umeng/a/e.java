// Stand-in for the analytics SDK's session calls: it only records and logs the session, and sends
// nothing anywhere.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class e {
    public static boolean sessionOpen;
    public static String channel;

    /** Session start, with the app key and channel. */
    public static void a(Context context, String appKey, String channel) {
        sessionOpen = true;
        e.channel = channel;
        Log.i("analytics", "session start, channel " + channel);
    }

    /** Session end. */
    public static void a(Context context) {
        sessionOpen = false;
        Log.i("analytics", "session end");
    }
}

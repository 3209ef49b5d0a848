package com.tencent.android.tpush.a;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger: writes the message to android.util.Log under its tag.
 */
public class a {
    public static void h(String tag, String msg) {
        Log.i(tag, msg);
    }
}

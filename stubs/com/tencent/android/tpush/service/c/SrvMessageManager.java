package com.tencent.android.tpush.service.c;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK's message manager. Its reports would go to the push server; here
 * each one only logs which report was asked for, with its arguments.
 */
public class SrvMessageManager {
    private static final String TAG = "SrvMessageManager";

    public void reportOnce(Context context, Object extra) {
        Log.i(TAG, "reportOnce context=" + context + " extra=" + extra);
    }

    public void reportDelayed(Context context, long delay) {
        Log.i(TAG, "reportDelayed context=" + context + " delay=" + delay);
    }
}

/*
 * Forwards to android.util.Log: d uses the caller's tag, w uses the fixed tag MLog.
 */
package com.app.util;

import android.util.Log;

public final class MLog {
    private static final String TAG = "MLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}

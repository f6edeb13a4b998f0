/*
 * True only for a non-null activity that is neither finishing nor destroyed.
 */
package com.app.util;

import android.app.Activity;

public final class Util {

    public static boolean isActivityUseable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

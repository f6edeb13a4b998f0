/*
 * Converts dp to pixels at system density, rounding to nearest: 3 dp at density 1.5 gives 5.
 */
package com.app.util;

import android.content.res.Resources;

public final class DisplayHelper {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

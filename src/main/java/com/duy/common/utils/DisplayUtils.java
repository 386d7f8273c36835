/*
 * Scales dp by the screen density and rounds, so 10 dp at density 1.5 gives 15 px.
 */
package com.duy.common.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

package com.duy.common.utils;

import android.app.Activity;
import android.content.Context;

public class ContextUtils {
    /**
     * A context that can still be used: not null, and not an activity that is closing.
     */
    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}

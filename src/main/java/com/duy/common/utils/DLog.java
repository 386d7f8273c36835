package com.duy.common.utils;

import android.util.Log;

/**
 * Debug logging, on while the app is debugged.
 */
public class DLog {
    public static boolean ENABLED = false;

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}

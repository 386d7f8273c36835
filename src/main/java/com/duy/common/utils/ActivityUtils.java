package com.duy.common.utils;

import androidx.fragment.app.Fragment;

public class ActivityUtils {
    /**
     * Brings the fragment to the front of its screen.
     */
    public static void open(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commit();
    }
}

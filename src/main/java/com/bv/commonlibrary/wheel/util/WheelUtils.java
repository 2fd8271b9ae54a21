package com.bv.commonlibrary.wheel.util;

/**
 * Logging for the wheel widgets.
 */
public class WheelUtils {

    private static final String TAG = "WheelView";

    public static void log(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }
}

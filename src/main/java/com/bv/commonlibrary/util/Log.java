/*
 * Forwards each message to android.util.Log under the caller's tag, at info, error or debug level;
 * the one-argument print uses the fixed TAG.
 */
package com.bv.commonlibrary.util;

/**
 * Thin wrapper over android.util.Log; a null message is logged as "null".
 */
public class Log {

    private static final String TAG = "System out";

    public static void print(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}

/*
 * Thin wrappers over android.util.Log at four levels; a null tag is replaced by the PolestarSdk
 * default.
 */
package com.polestar.core.base.utils.log;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "PolestarSdk";

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void logd(String tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), msg);
    }
}

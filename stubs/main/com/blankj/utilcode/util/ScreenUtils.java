/* Stand-in for blankj utilcode (an AAR, not to be had here). */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getAppScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

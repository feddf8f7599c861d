/* Stand-in for the Toutiao ad SDK, which can't be had here: the members this project calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (TextUtils.isEmpty(slot.codeId)) {
            return "";
        }
        return "token-" + slot.codeId + "-" + adType;
    }
}

/*
 * Ad source whose type string is CSJ. init starts TTAdSdk with the context and marks the source
 * ready at once, without reading the passed parameters.
 */
package com.polestar.core.csjcore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.polestar.core.adcore.core.SdkInitParams;

import unnamed.AdSource;

/**
 * 穿山甲（头条）广告源
 */
public class CSJSource extends AdSource {

    @Override
    public String getSourceType() {
        return "CSJ";
    }

    @Override
    public void init(Context context, SdkInitParams adConfig) {
        TTAdSdk.init(context);
        initSucceed();
    }
}

/*
 * Ad source whose type string is GDT. init reads the GDT app id from the init parameters, starts
 * GDTAdSdk with it and marks the source ready; getAppId returns that id, or null before init.
 */
package com.polestar.core.gdtcore;

import android.content.Context;

import com.polestar.core.adcore.core.SdkInitParams;
import com.qq.e.comm.managers.GDTAdSdk;

import unnamed.AdSource;

/**
 * 广点通广告源
 */
public class GDTSource extends AdSource {
    private String appId;

    @Override
    public String getSourceType() {
        return "GDT";
    }

    @Override
    public void init(Context context, SdkInitParams adConfig) {
        appId = adConfig.getGdtAppId();
        GDTAdSdk.init(context, appId);
        initSucceed();
    }

    public String getAppId() {
        return appId;
    }
}

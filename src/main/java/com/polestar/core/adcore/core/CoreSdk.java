/*
 * Static holder for the application and the init parameters set by init(). The getters return null
 * until init runs, and a later init call replaces both values.
 */
package com.polestar.core.adcore.core;

import android.app.Application;
import android.content.Context;

/**
 * SDK 入口：保存应用与初始化参数
 */
public class CoreSdk {
    private static Application application;
    private static SdkInitParams params;

    public static void init(Application app, SdkInitParams initParams) {
        application = app;
        params = initParams;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static SdkInitParams getParams() {
        return params;
    }
}

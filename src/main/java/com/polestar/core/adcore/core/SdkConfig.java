/*
 * Debug mode is read live from CoreSdk's init parameters, and it is false before CoreSdk.init
 * runs.
 */
package com.polestar.core.adcore.core;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        SdkInitParams params = CoreSdk.getParams();
        return params != null && params.isDebug();
    }
}

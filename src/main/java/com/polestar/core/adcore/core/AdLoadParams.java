/*
 * Per-load options a caller sets before handing the object to a loader; every field is optional
 * and stays null or 0 when unset. AdLoader reads only customData, through getCustomData, and
 * treats a missing params object as having none.
 */
package com.polestar.core.adcore.core;

import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * 一次广告加载的参数
 */
public class AdLoadParams {
    private ViewGroup bannerContainer;
    private int style;
    private JSONObject customConfig;
    private String customData;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public JSONObject getCustomConfig() {
        return customConfig;
    }

    public void setCustomConfig(JSONObject customConfig) {
        this.customConfig = customConfig;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }
}

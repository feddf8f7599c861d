/*
 * Plain settings object passed to CoreSdk.init and to each ad source's init. GDTSource reads the
 * GDT app id from it, AdLoader reads the user id back through CoreSdk, and SdkConfig reads the
 * debug flag. Unset values stay null or false.
 */
package com.polestar.core.adcore.core;

/**
 * SDK 初始化参数
 */
public class SdkInitParams {
    private String gdtAppId;
    private String userId;
    private boolean debug;
    private String bidServiceUrl;
    private String s2SBidServiceUrl;

    public String getGdtAppId() {
        return gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getBidServiceUrl() {
        return bidServiceUrl;
    }

    public void setBidServiceUrl(String bidServiceUrl) {
        this.bidServiceUrl = bidServiceUrl;
    }

    public String getS2SBidServiceUrl() {
        return s2SBidServiceUrl;
    }

    public void setS2SBidServiceUrl(String s2SBidServiceUrl) {
        this.s2SBidServiceUrl = s2SBidServiceUrl;
    }
}

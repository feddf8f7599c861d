/*
 * Plain mutable holder for the global flags that AdConfigManager reads. Its defaults are false and
 * 0, and AdConfigManager creates a new default instance whenever no config is available.
 */
package com.polestar.core.adcore.ad.loader.config;

/**
 * 全局广告配置
 */
public class GlobalConfigBean {
    private boolean primeRitEnabled;
    private boolean skipPriceReplace;
    private int bidType;

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public void setPrimeRitEnabled(boolean primeRitEnabled) {
        this.primeRitEnabled = primeRitEnabled;
    }

    public boolean isSkipPriceReplace() {
        return skipPriceReplace;
    }

    public void setSkipPriceReplace(boolean skipPriceReplace) {
        this.skipPriceReplace = skipPriceReplace;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }
}

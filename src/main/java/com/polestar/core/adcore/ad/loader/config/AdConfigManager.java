/*
 * Serves global ad flags from a GlobalConfigHolder that is set at runtime, through one eagerly
 * created singleton. Until a holder with a config is set, each getter reads a new default
 * GlobalConfigBean, so the flags read false and the bid type reads 0.
 */
package com.polestar.core.adcore.ad.loader.config;

import unnamed.GlobalConfigHolder;

/**
 * 读取全局广告配置
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private GlobalConfigHolder configHolder;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfigHolder(GlobalConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    private GlobalConfigBean getConfig() {
        return configHolder != null && configHolder.getConfig() != null ? configHolder.getConfig() : new GlobalConfigBean();
    }

    public boolean isPrimeRitEnabled() {
        return getConfig().isPrimeRitEnabled();
    }

    public boolean isSkipPriceReplace() {
        return getConfig().isSkipPriceReplace();
    }

    public int getBidType() {
        return getConfig().getBidType();
    }
}

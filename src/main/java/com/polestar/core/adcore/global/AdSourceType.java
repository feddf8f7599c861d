/*
 * AdSourceTypeHelper scans these constants in declaration order and returns OTHER when none match.
 */
package com.polestar.core.adcore.global;

/**
 * 广告类型，code 与广告位配置的 adType 对应
 */
public enum AdSourceType {
    OTHER(0),
    REWARD_VIDEO(1),
    INTERACTION(2),
    SPLASH(3);

    public final int code;

    AdSourceType(int code) {
        this.code = code;
    }
}

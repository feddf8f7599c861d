/*
 * Maps a loader's configured adType to the AdSourceType with that code by scanning all values; any
 * code that matches none falls back to OTHER.
 */
package com.polestar.core.adcore.ad.loader;

import com.polestar.core.adcore.global.AdSourceType;

public class AdSourceTypeHelper {

    public static AdSourceType getType(AdLoader loader) {
        int adType = loader.getPositionConfigItem().getAdType();
        for (AdSourceType type : AdSourceType.values()) {
            if (type.code == adType) {
                return type;
            }
        }
        return AdSourceType.OTHER;
    }
}

/* Stand-in for the Toutiao ad SDK, which can't be had here: the members this project calls. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}

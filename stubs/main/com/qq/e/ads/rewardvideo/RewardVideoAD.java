/* Stand-in for the GDT ad SDK (not to be had here): called members only. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

public class RewardVideoAD {
    public final String posId;
    public final String token;
    public final boolean volumeOn;
    public ServerSideVerificationOptions verificationOptions;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * Drops the listener, so nothing ever calls it, unlike the GDT SDK, which reports ad events
     * there.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.posId = posId;
        this.volumeOn = volumeOn;
        this.token = token;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }
}

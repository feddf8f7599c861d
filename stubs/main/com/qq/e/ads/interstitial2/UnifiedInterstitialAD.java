/* Stand-in for the GDT ad SDK (not to be had here): called members only. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    public final String posId;
    public final String token;
    public VideoOption videoOption;
    public UnifiedInterstitialMediaListener mediaListener;
    public boolean loaded;
    public boolean destroyed;
    public int winPrice = -1;
    public int lossPrice = -1;
    public int lossReason = -1;
    public String lossAdnId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    /**
     * Succeeds at once within the call, with no fetch, unlike the GDT SDK, which loads over the
     * network and calls back later.
     */
    public void loadFullScreenAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(4001, "empty posId"));
            return;
        }
        loaded = true;
        listener.onADReceive();
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded || destroyed) {
            return;
        }
        // Fires open, exposure and close in one go without showing anything, whereas the GDT SDK
        // shows the ad first.
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
        listener.onADClosed();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdnId = adnId;
    }

    public void destroy() {
        destroyed = true;
    }
}

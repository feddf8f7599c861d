/* Stand-in for the Toutiao ad SDK, which can't be had here: the members this project calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public class TTInteractionAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    public final AdSlot slot;
    public TTAppDownloadListener downloadListener;
    private AdInteractionListener listener;

    TTInteractionAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return slot.toMediaExtraInfo();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is shown here: a set listener hears show, then dismiss, at once.
     */
    public void showInteractionAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onAdDismiss();
        }
    }
}

/* Stand-in for the Toutiao ad SDK, which can't be had here: the members this project calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TTDrawFeedAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTDrawFeedAd ad);

        void onAdShow(TTDrawFeedAd ad);
    }

    public final AdSlot slot;
    public final int index;
    public Activity downloadActivity;
    public boolean canInterruptVideoPlay;
    public boolean destroyed;
    private final View adView;

    TTDrawFeedAd(Context context, AdSlot slot, int index) {
        this.slot = slot;
        this.index = index;
        adView = new FrameLayout(context);
    }

    public String getTitle() {
        return "Title " + slot.codeId + "-" + index;
    }

    public String getDescription() {
        return "Description " + slot.codeId + "-" + index;
    }

    public String getButtonText() {
        return "Open " + slot.codeId;
    }

    public String getSource() {
        return "Source " + slot.codeId;
    }

    public String getIconUrl() {
        return "assets://" + slot.codeId + "/icon.png";
    }

    public List<String> getImageUrls() {
        return Collections.singletonList("assets://" + slot.codeId + "/" + index + ".png");
    }

    public View getAdView() {
        return adView;
    }

    public boolean isVideo() {
        return true;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return slot.toMediaExtraInfo();
    }

    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        // This stub reports the show at registration, while the SDK reports it once the ad's view
        // is actually displayed.
        listener.onAdShow(this);
    }

    public void destroy() {
        destroyed = true;
    }
}

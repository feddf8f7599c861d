/* Stand-in for the Kuaishou ad SDK (not to be had here): called members only. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KsSplashScreenAd {
    public final AdTemplate mAdTemplate = new AdTemplate();

    KsSplashScreenAd() {
        mAdTemplate.adInfoList.add(new AdInfo());
    }

    /**
     * This stub reports the show start while building the view, before it is attached, and never
     * calls onAdShowEnd.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        if (context == null) {
            listener.onAdShowError(1, "no context to show in");
            return null;
        }
        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(v -> listener.onAdClicked());
        TextView skip = new TextView(context);
        skip.setText("skip");
        skip.setOnClickListener(v -> listener.onSkippedAd());
        root.addView(skip);
        listener.onAdShowStart();
        return root;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onSkippedAd();
    }
}

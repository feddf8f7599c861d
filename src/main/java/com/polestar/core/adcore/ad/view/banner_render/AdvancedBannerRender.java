/*
 * Renders a native ad holder into the given banner container, clearing the container first on each
 * render. If the holder supplies a view, that view fills the container. Otherwise the first image
 * URL is shown in a centre-cropped ImageView, and with neither the container stays empty. An
 * optional corner radius clips the container to a rounded outline.
 */
package com.polestar.core.adcore.ad.view.banner_render;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.util.List;

import unnamed.AdViewRender;
import unnamed.NativeAdHolder;
import unnamed.ViewUtils;

public class AdvancedBannerRender implements AdViewRender {

    private final ViewGroup bannerContainer;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, 0);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cornerRadius) {
        this.bannerContainer = bannerContainer;
        // Only a positive radius installs the outline provider. The provider reads the view's
        // current size each time the outline is asked for, so the rounding still fits after a
        // resize.
        if (cornerRadius > 0) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    @Override
    public void render(NativeAdHolder<?> holder) {
        bannerContainer.removeAllViews();
        View adView = holder.getAdView();
        List<String> imageUrls = holder.getImageUrls();
        if (adView != null) {
            bannerContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (imageUrls != null && !imageUrls.isEmpty()) {
            ImageView imageView = new ImageView(bannerContainer.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewUtils.displayImage(imageUrls.get(0), imageView);
        }
    }
}

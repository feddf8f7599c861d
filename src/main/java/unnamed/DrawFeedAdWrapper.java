/*
 * Adapts a TTDrawFeedAd to the NativeAdHolder API. The text, image, view and video getters read
 * straight from the SDK ad. View registration hands the parent and click views to the SDK, whose
 * interaction callbacks log under the loader's position name and then forward the click or
 * impression to the holder's notify methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.polestar.core.R;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;

import java.util.List;

public class DrawFeedAdWrapper extends NativeAdHolder<TTDrawFeedAd> {

    /**
     * Used only to put the position name in the log lines.
     */
    private final AdLoader loader;

    public DrawFeedAdWrapper(TTDrawFeedAd ad, AdListener listener, AdLoader loader) {
        super(ad, listener);
        this.loader = loader;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDescription();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        return adData.getImageUrls();
    }

    @Override
    public String getAdSourceName() {
        return adData.getSource();
    }

    @Override
    public String getButtonText() {
        return adData.getButtonText();
    }

    @Override
    public View getAdView() {
        return adData.getAdView();
    }

    @Override
    public boolean isVideo() {
        return adData.isVideo();
    }

    @Override
    public int getAdLogoRes() {
        // Always a placeholder logo resource, whatever the SDK ad carries.
        return R.drawable.ssdk_ad_logo_placeholder;
    }

    @Override
    public void bind() {
    }

    @Override
    protected void onRegisterViews(ViewGroup parent, List<View> clickViews) {
        // The SDK decides when onAdShow and onAdClicked fire. Each one is logged and then turned
        // into the holder's showed or clicked notification, which the native tests see as listener
        // events.
        adData.registerViewForInteraction(parent, clickViews, new TTDrawFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTDrawFeedAd ad) {
                LogUtils.logi(null, loader.getPositionName() + " draw feed ad clicked");
                notifyClickedOnUi();
            }

            @Override
            public void onAdShow(TTDrawFeedAd ad) {
                LogUtils.logi(null, loader.getPositionName() + " draw feed ad shown");
                notifyShowedOnUi();
            }
        });
    }
}

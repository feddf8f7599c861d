/*
 * Loads and shows an interstitial interaction ad through the ad SDK. loadAd requests one ad with
 * the slot built by the base class; on success it keeps the ad, records its request ids, and
 * attaches a download listener plus an interaction listener that forwards click, dismiss and show
 * to adListener before reporting the load. showAd later displays the stored ad on a given
 * activity, and getBiddingToken supplies the token the base class needs for server bidding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.base.utils.log.LogUtils;

// 插屏广告加载
public class TtInteractionAdLoader extends TtBaseAdLoader {

    private TTInteractionAd interactionAd;
    private TTInteractionAd.AdInteractionListener interactionListener;

    public TtInteractionAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config, AdListener listener, AdLoadParams requestParams, String requestId) {
        super(context, source, config, listener, requestParams, requestId);
    }

    @Override
    protected void loadAd() {
        createAdNative().loadInteractionAd(createAdSlot(), new TTAdNative.InteractionAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load error is logged, marked with onLoadFailed and reported as the code and
                // message joined by a fixed separator.
                LogUtils.loge(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                onLoadFailed();
                notifyLoadFailed(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtils.logi(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId);
                interactionAd = ad;
                setRequestIds(interactionAd.getMediaExtraInfo());

                interactionAd.setDownloadListener(new AppDownloadListener(TtInteractionAdLoader.this));

                // Kept in a field so showAd can attach the same listener again before showing.
                interactionListener = new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                };
                ad.setAdInteractionListener(interactionListener);

                // Reported only after both listeners are attached, so a caller that shows right
                // away still gets click, dismiss and show callbacks.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void showAd(Activity act) {
        // Does nothing until an ad has loaded, or when no activity is given.
        if (interactionAd != null && act != null) {
            interactionAd.setAdInteractionListener(interactionListener);
            interactionAd.showInteractionAd(act);
        }
    }

    @Override
    protected String getBiddingToken() {
        // Builds a fresh slot for the token request, so the token reflects the current adMarkup
        // and render settings; the other two arguments are fixed values.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
    }
}

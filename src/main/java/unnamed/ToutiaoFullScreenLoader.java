/*
 * Loads a full-screen video ad through the ByteDance ad SDK and shows it later. On load, the ad
 * and a newly built interaction listener are stored in fields. showAd re-attaches that listener
 * and shows the ad, so it only works after a successful load. The bidding token comes from the SDK
 * ad manager for a slot built by createAdSlot, the same builder the load uses. Interaction
 * callbacks are forwarded to the AdListener, and show and video completion are also recorded in
 * AdPlayRecorder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.AdPlayRecorder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ToutiaoFullScreenLoader extends TtBaseAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the load callback and kept so that showAd can attach it again before each show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public ToutiaoFullScreenLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected String getBiddingToken() {
        // The token is requested for a slot built by createAdSlot, the same builder loadAd uses
        // for the request.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected void showAd(Activity activity) {
        // With no loaded ad or no activity, the method returns without notifying anyone.
        if (fullScreenVideoAd != null && activity != null) {
            // 在获取到广告后展示
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    protected void loadAd() {
        createAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Inside the anonymous listener, super.toString() is Object.toString of the
                // listener itself, not of the loader.
                LogUtils.loge(logTag, super.toString() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId + StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg);
                onLoadFailed();
                notifyLoadFailed(errCode + StringDecoder.decode("") + errMsg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(logTag, super.toString() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId);
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info right after the ad is
                // stored.
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // Download events are routed to an AppDownloadListener bound to this loader.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(ToutiaoFullScreenLoader.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Records the show under the statistics session id, or under an empty id
                        // when statisticsAdBean is null.
                        AdPlayRecorder.getInstance(context).onAdShow(statisticsAdBean != null ? statisticsAdBean.getSessionId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Completion is recorded in AdPlayRecorder in addition to the listener
                        // callback.
                        AdPlayRecorder.getInstance(context).onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Attached here at load time and attached again in showAd.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad, the request ids and the interaction listener
                // are all set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {

                LogUtils.logi(logTag, super.toString() + StringDecoder.decode(""));
            }

            // This overload is left empty; the no-argument variant only logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    protected JSONObject getAdInfo() throws Throwable {
        // Throws if no ad has loaded yet or if the field or method is absent. Callers must handle
        // the Throwable.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object innerAd = field.get(fullScreenVideoAd);
        Method method = innerAd.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(innerAd);
    }

    @Override
    protected boolean isFullScreenAd(){
        return true;
    }
}

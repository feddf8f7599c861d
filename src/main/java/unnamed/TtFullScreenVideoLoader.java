/*
 * Loads and shows a TT full-screen video ad. loadAd requests it through createAdNative with
 * createAdSlot; on success it stores the ad, records request ids, attaches a download listener and
 * an interaction listener that forwards show, click, close, completion and skip to adListener,
 * then calls onAdLoaded. showAd later attaches both listeners again and shows the ad on the given
 * activity, and destroy drops the ad reference. getAdInfo reads material info out of the loaded ad
 * by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.AdPlayRecorder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

import static unnamed.StringDecoder.decode;

public class TtFullScreenVideoLoader extends TtBaseAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad runs and again after destroy; showAd does nothing while
     * it is null, and getAdInfo would throw.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built in the load callback and reused by showAd, so showAd must run after a successful load
     * to attach a real listener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public TtFullScreenVideoLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params, requestId);
    }

    @Override
    protected String getBiddingToken() {
        // The token is built from the same slot that createAdSlot gives loadAd, although
        // supportsBidding returns false for this loader.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),true, 8);
    }

    @Override
    public boolean supportsBidding() {
        return false;
    }
    @Override
    public void destroy()
    {
        super.destroy();
        // Dropping the reference makes later showAd calls do nothing.
        if(fullScreenAd !=null)
        {
            fullScreenAd = null;
        }


    }
    @Override
    protected void showAd(final Activity activity) {
        if (fullScreenAd != null && activity != null) {

            fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            //设置全屏视频广告交互回调
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown with the GAME_GIFT_BONUS scene and a null custom scene string.
            fullScreenAd.showFullScreenVideoAd(activity,TTAdConstant.RitScenes.GAME_GIFT_BONUS,  null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAd() {

        createAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the error is logged with the position name and id, the load is marked
                // failed, and the listener gets the code and message joined by a decoded
                // separator.
                LogUtils.loge(logTag, this.toString() + decode("") + positionName + decode("") + positionId + decode("") + code + decode("") + message);
                onLoadFailed();
                notifyLoadFailed(code + decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(logTag, this.toString() + decode("") + positionName + decode("") + positionId);
                fullScreenAd = ad;
                // Request ids are taken from the loaded ad's media extra info before any listener
                // is told the ad loaded.
                setRequestIds(fullScreenAd.getMediaExtraInfo());

                fullScreenAd.setDownloadListener(new AppDownloadListener(TtFullScreenVideoLoader.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Each show is also recorded in AdPlayRecorder with the statistics session
                        // id, or an empty id when statisticsAdBean is null, whether or not a
                        // listener is set.
                        LogUtils.logi(logTag, decode("") + positionName + decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //tongji
                        AdPlayRecorder.getInstance(context)
                                .onAdShow(statisticsAdBean != null ? statisticsAdBean.getSessionId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag, decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Every close, including one after a skip, sends onRewardFinish before
                        // onAdClosed.
                        LogUtils.logi(logTag, decode(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag, decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Completion is recorded in AdPlayRecorder even when no listener is set.
                        AdPlayRecorder.getInstance(context).onVideoComplete();
                    }
                    //视频跳过回调
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(logTag, decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                //设置全屏视频广告交互回调
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // onAdLoaded fires only after both listeners are attached, so a listener that
                    // shows the ad right away finds it ready.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(logTag, this.toString() + decode(""));
            }

            // The cache callback that carries the ad is empty; only the no-argument overload logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    protected JSONObject getAdInfo() throws Throwable {
        // Reads a private field, named by a decoded string, from the ad's concrete class, then
        // invokes a declared no-argument method, also named by a decoded string, on that object
        // and casts the result to JSONObject. Any reflection failure, or a null fullScreenAd,
        // propagates as a Throwable to the caller.
        Field field = fullScreenAd.getClass().getDeclaredField(decode(""));
        field.setAccessible(true);
        Object innerAd = field.get(fullScreenAd);

        Method method = innerAd.getClass().getDeclaredMethod(decode(""));
        return (JSONObject) method.invoke(innerAd);
    }
}

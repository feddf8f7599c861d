/*
 * Loads and shows a Kuaishou full-screen video ad through the Kuaishou SDK and relays its
 * callbacks to the shared AdListener. loadAd defers the request until the SDK is initialised. A
 * successful load stores the first returned ad in fullScreenAd, which showAd later uses, so showAd
 * does nothing before a load succeeds. Each failure path calls onLoadFailed before
 * notifyLoadFailed. getAdInfo reads a private field of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏广告加载器
 */
public class KuaishouFullScreenLoader extends BaseFullScreenLoader{
    public KuaishouFullScreenLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params,requestId);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * Set only by a successful load callback and null until then.
     */
    private KsFullScreenVideoAd fullScreenAd;

    private void loadFullScreenAd(){
        // The request is built from createSceneBuilder. The listener below handles both the
        // failure path and the success path.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(logTag, "KuaiShouLoader2 onError, code: " + code + ", message: " + msg);
                onLoadFailed();
                notifyLoadFailed(code + "-" + msg);
            }

            // Left empty; only onFullScreenVideoAdLoad acts on the returned list.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(logTag, "onRewardVideoAdLoad");
                // Only the first element is used. A null list, an empty list or a null first
                // element all count as a load failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenAd = list.get(0);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                    notifyLoadFailed("获取快手展示对象为空");
                }
            }
        });

    }

    @Override
    protected void showAd(Activity activity) {
        // Returns silently when no ad was loaded, when the SDK reports the ad as not enabled, or
        // when there is no activity. No failure is reported to the listener in any of these cases.
        if(fullScreenAd == null || !fullScreenAd.isAdEnable() ||activity == null){
            return;
        }
        // Forces portrait display.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // The interaction listener is attached just before each show. Video start is reported as
        // shown, and page dismiss is reported as reward finish followed by close.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(logTag, "KuaiShouLoader2 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.logi(logTag, "KuaiShouLoader2 onPageDismiss");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            // Play errors are only logged; the listener is not told.
            @Override
            public void onVideoPlayError(int code, int extra) {
                LogUtils.logi(logTag, "KuaiShouLoader2 onVideoPlayError code=" + code + ",extra=" + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(logTag, "KuaiShouLoader2 onVideoPlayEnd");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(logTag, "KuaiShouLoader2 onVideoPlayStart");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.logi(logTag, "KuaiShouLoader2 onSkippedVideo");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });

        fullScreenAd.showFullScreenVideoAd(activity, config);
    }

    @Override
    protected Object getAdInfo() throws Throwable {
        // Throws if no ad has loaded yet, because fullScreenAd is then null, or if the SDK class
        // lacks this field. Callers must handle the Throwable.
        Field field = fullScreenAd.getClass().getDeclaredField("mAdInfo");
        field.setAccessible(true);
        return field.get(fullScreenAd);
    }

    @Override
    protected void loadAd() {
        // The request is deferred until SDK initialisation completes.
        runAfterInit(this::loadFullScreenAd);
    }

    @Override
    protected boolean isFullScreenAd() {
        return true;
    }
}

/*
 * Loads and shows a Kuaishou splash ad. loadAd posts the request to the main thread. A non-null
 * result is kept in splashAd and reported as loaded; an error or a null result is reported as a
 * load failure. showAd draws the ad only when one is held and the load params give a container; it
 * adds the SDK's view there and maps click, show start, show end, skip and show errors onto the
 * AdListener. getAdInfo reads the ad's template by reflection to expose its first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;

public class KsSplashAdSource extends BaseFullScreenLoader {
    private KsSplashScreenAd splashAd;

    public KsSplashAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams loadParams,String requestId) {
        super(context, adSource, positionConfigItem, adListener,loadParams,requestId);
    }

    private void loadSplashAd() {
        KsLoadManager splashAdManager = KsAdSDK.getLoadManager();
        // The scene request comes from the base's createSceneBuilder, so the position settings are
        // applied there.
        splashAdManager.loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error is logged, the base failure state is set, and the failure is passed on
                // as "code-message".
                LogUtils.loge(KsSplashAdSource.this.logTag, "KuaiShouLoader7 onError, code: " + code + ", message: " + message);
                onLoadFailed();
                notifyLoadFailed(code + "-" + message);
            }

                    @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                        LogUtils.logi(logTag, "onSplashScreenAdLoad ksSplashScreenAd : " + ksSplashScreenAd);
                        // A success callback with no ad object is still treated as a failure.
                        if (ksSplashScreenAd == null) {
                            onLoadFailed();
                            notifyLoadFailed("onSplashScreenAdLoad success but empty");
                        } else {
                            splashAd = ksSplashScreenAd;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
                        }
                    }

                    @Override
                    public void onRequestResult(int i) {

                    }
                });
    }

    private void showSplashAd(Activity activity, ViewGroup container) {
        
        // getView registers the interaction callbacks for this display. A normal end and a skip
        // both report onAdClosed, so either way of finishing closes the ad for the listener.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(logTag, "KuaiShouLoader7 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onAdShowStart() {
                LogUtils.logi(logTag, "KuaiShouLoader7 onAdShowStart");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdShowEnd() {
                LogUtils.logi(logTag, "KuaiShouLoader7 onAdShowEnd");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                LogUtils.logi(logTag, "KuaiShouLoader7 onAdShowError code=" + code + ",extra=" + extra);
                // Show errors go through notifyShowFailed with the SDK code and extra text, not
                // straight to the listener.
                notifyShowFailed(code, extra);
            }

            @Override
            public void onSkippedAd() {
                LogUtils.logi(logTag, "KuaiShouLoader7 onSkippedAd");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });

        // A null view adds nothing to the container, and no callback is raised for it here.
        if (view != null) {
            container.addView(view);
        }
    }

    @Override
    protected void showAd(Activity activity) {
        // Does nothing if no ad was loaded or the params give no banner container.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            showSplashAd(activity, params.getBannerContainer());
        }
    }

    @Override
    protected void loadAd() {
        // The SDK load call is made on the main thread through runOnMainThread.
        runOnMainThread(() -> loadSplashAd());
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    
    @Override
    protected Object getAdInfo() throws Throwable {
                // Reads the ad's private mAdTemplate field. It returns the first AdInfo in the
                // template's list, or null when the template is null or the list is empty.
                Field field = splashAd.getClass().getDeclaredField("mAdTemplate");
                field.setAccessible(true);
                AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
                if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
                    AdInfo adInfo = adTemplate.adInfoList.get(0);
                    return adInfo;
                } else {
                    return null;
                }


    }
    
}

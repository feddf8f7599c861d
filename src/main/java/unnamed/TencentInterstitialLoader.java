/*
 * Loads and shows a Tencent unified interstitial ad in full-screen mode, with bidding support.
 * loadAd needs an activity; without one it fails at once, and debug builds also show a toast.
 * Otherwise it builds the listener, creates interstitialAd with or without the bid token, and
 * starts the load. The receive callback records the price, marks the ad loaded and registers media
 * callbacks. Win and loss notices, show and destroy each act on interstitialAd only when it
 * exists. getAdInfo walks a chain of private fields by reflection to reach a JSON object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.SdkConfig;
import com.polestar.core.base.utils.log.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class TencentInterstitialLoader extends BaseRewardVideoLoader {

    public TencentInterstitialLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Created in loadAd and replaced on each call; null until loadAd runs with an activity.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected void reportBidWin() {
        if (interstitialAd != null) {
            // Reports this loader's own ecpm as the winning price.
            interstitialAd.sendWinNotification(ecpm);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected JSONObject getAdInfo() throws Throwable {
        // Starts from the grandparent class of the ad object. Each later step reads a field using
        // the class of the previous object, so a missing field or a null object anywhere in the
        // chain throws.
        Class adClass = interstitialAd.getClass().getSuperclass().getSuperclass();
        Object delegate = ReflectUtils.getFieldValue(interstitialAd, adClass, StringDecoder.decode(""));
        Object adapter = ReflectUtils.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object gdtAd = ReflectUtils.getFieldValue(adapter, adapter.getClass(), StringDecoder.decode(""));
        Object innerAd = ReflectUtils.getFieldValue(gdtAd, gdtAd.getClass(), StringDecoder.decode(""));
        // The last field is read through the superclass of the inner object, and its value is cast
        // to JSONObject.
        return (JSONObject) ReflectUtils.getFieldValue(innerAd, innerAd.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    protected void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected void loadAd() {
        // An activity is required to construct the SDK ad, so a missing one ends the load as a
        // failure before any request is made.
        if (activity == null) {
            String msg = StringDecoder.decode("");
            LogUtils.logi(logTag, msg);
            onLoadFailed();
            notifyLoadFailed(msg);
            // The toast appears only in debug builds and includes the position id.
            if(SdkConfig.getInstance().isDebug()){
                Toast.makeText(context, StringDecoder.decode("") + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecoder.decode(""));
                // The price comes from the SDK's eCPM and eCPM level. It is applied before
                // adLoaded is set and before the listener is notified, so the price is already in
                // place when onAdLoaded runs.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Media callbacks are registered only after a successful receive. Of these, only
                // video completion reaches the listener; the others just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        LogUtils.logi(null, StringDecoder.decode("") + duration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtils.logi(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecoder.decode(""));

                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecoder.decode(""));

                    }
                });
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                // Close is reported as reward finish followed by close, the same order the
                // Kuaishou and Toutiao loaders use.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));

            }

            @Override
            public void onNoAD(AdError adError) {
                // The event report comes first, then the failure is signalled through onLoadFailed
                // and notifyLoadFailed, with the message starting with the SDK error code.
                reportEvent("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                onLoadFailed();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

            }
        };
        // Without a bid token the plain constructor is used. With a token, it is passed to the SDK
        // together with a null argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
        }
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected void reportBidLoss(String winnerSourceType, int winnerPrice) {
        // Does nothing if no ad was ever created.
        if(interstitialAd != null){
            LogUtils.logd(logTag,StringDecoder.decode("")+ getSource().getSourceType()+StringDecoder.decode("")+ codeId +StringDecoder.decode("")+ winnerSourceType + StringDecoder.decode("")+winnerPrice);
            // Sends the winner's price and source type; the middle argument is always 1.
            interstitialAd.sendLossNotification(winnerPrice,1,winnerSourceType);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    protected boolean isFullScreenAd() {
        return true;
    }
}

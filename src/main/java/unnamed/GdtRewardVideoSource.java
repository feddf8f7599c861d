/*
 * Serves a reward-video position with a full-screen unified interstitial from the GDT SDK. loadAd
 * needs an activity: it builds a listener, creates the ad with or without a bid token, applies the
 * mute option and starts the full-screen load. When the ad arrives, the listener records its
 * price, marks adLoaded, notifies the AdListener and installs a media listener that forwards video
 * completion. Exposure, click and close map to the matching AdListener calls. Bid results go back
 * to the SDK as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.SdkConfig;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtRewardVideoSource extends BaseRewardVideoLoader {

    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,AdLoadParams loadParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener,loadParams,requestId);
    }

    /**
     * muteType 0 keeps the SDK defaults. A value of 1 mutes both autoplay and the detail page, and
     * any other non-zero value unmutes both. This must run after interstitialAd is created and
     * before loadFullScreenAD, which is the order loadAd uses.
     */
    private void applyVideoOption() {
        if (interstitialAd != null) {
            if (muteType != 0) {
                boolean mutePlay = muteType == 1;
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(mutePlay).setDetailPageMuted(mutePlay).build();
                interstitialAd.setVideoOption(option);
            }

        }
    }


    @Override
    protected void reportBidWin() {
        if (interstitialAd != null) {
            // Reports this adapter's own ecpm as the winning price. It does nothing if no ad was
            // ever created.
            interstitialAd.sendWinNotification(ecpm);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected JSONObject getAdInfo() throws Throwable {
            // Walks a chain of private fields by reflection. It starts two superclasses above the
            // ad's class, passes through three nested objects, and ends at a JSON field declared
            // on the last object's superclass. Each step calls getClass on the value found by the
            // step before.
            Object delegate = ReflectUtils.getFieldValue(interstitialAd,interstitialAd.getClass().getSuperclass().getSuperclass(),LookupStrings.decode(""));
            Object combineUtilsAd = ReflectUtils.getFieldValue(delegate,delegate.getClass(),LookupStrings.decode(""));
            Object abstractAd = ReflectUtils.getFieldValue(combineUtilsAd,combineUtilsAd.getClass(),LookupStrings.decode(""));
            Object webView = ReflectUtils.getFieldValue(abstractAd,abstractAd.getClass(),LookupStrings.decode(""));
            JSONObject renderData = (JSONObject) ReflectUtils.getFieldValue(webView, webView.getClass().getSuperclass(),LookupStrings.decode(""));
            return renderData;
    }

    @Override
    protected void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Shows nothing if no ad was created, for example when loadAd returned early because
            // there was no activity.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected boolean isPreloadEnabled() {
        return true;
    }

    @Override
    protected void loadAd() {
        // The SDK constructor takes an activity, so without one the load fails at once. The
        // message is logged, the failure state is set and reported, and in debug builds a toast
        // shows the position id with the message.
        if (activity ==  null) {
            String msg = LookupStrings.decode("");
            LogUtils.logi(logTag,msg);
            onLoadFailed();
            notifyLoadFailed(msg);
            if (SdkConfig.getInstance().isDebug()) {
                Toast.makeText(context, LookupStrings.decode("")+positionId + " " + msg,Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, LookupStrings.decode(""));
                // The price and its level are applied before adLoaded is set and onAdLoaded fires,
                // so the price is already known when listeners hear of the load.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is set only once the ad has arrived. Its callbacks mostly
                // log; video completion is forwarded as onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, LookupStrings.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // Error details are added only when an AdError object is given; otherwise
                        // only the prefix is logged.
                        String errMsg = LookupStrings.decode("") + ((adError == null) ? "" : LookupStrings.decode("") +
                                adError.getErrorMsg() + LookupStrings.decode("") + adError.getErrorCode());
                        LogUtils.logi(null, errMsg);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, LookupStrings.decode(""));
                    }
                });
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, LookupStrings.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, LookupStrings.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, LookupStrings.decode(""));
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, LookupStrings.decode(""));
                if (adListener != null) {
                    // Every close is treated as the reward being earned: onRewardFinish is sent
                    // before onAdClosed.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {

                // Reports an event with an empty string, 0 and 3 first. The failure is then logged
                // and passed on with the SDK code and message.
                reportEvent("", 0, 3);
                LogUtils.logi(null, LookupStrings.decode("") + adError.getErrorMsg());
                onLoadFailed();
                notifyLoadFailed(adError.getErrorCode() + LookupStrings.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, LookupStrings.decode(""));
            }
        };

        // An empty or null bid token selects the plain constructor. Otherwise the token goes to
        // the bidding constructor, with null in the fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
        }
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }


    @Override
    protected void reportBidLoss(String winnerSourceType,int winnerPrice) {
        // Loss reports are skipped when no ad was created.
        if(interstitialAd == null) {
            return;
        }
        LogUtils.logd(logTag, LookupStrings.decode("") + getPositionConfigItem().getSourceType() +
                LookupStrings.decode("") + codeId +
                LookupStrings.decode("") + winnerSourceType +
                LookupStrings.decode("") + winnerPrice);
        // Sends the winner's price, reason code 1 and the winner's source type to the SDK. The log
        // above lists this position's source type, code id, the winner and its price.
        interstitialAd.sendLossNotification(winnerPrice, 1, winnerSourceType);
    }
}

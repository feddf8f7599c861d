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

    public TencentInterstitialLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams innerAdListener, String adId) {
        super(context, sourceConfig, positionConfigItem, adListener, innerAdListener, adId);
    }

    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected void reportBidWin() {
        if (interstitialAd != null) {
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
        Class adClass = interstitialAd.getClass().getSuperclass().getSuperclass();
        Object interstitialAd2 = ReflectUtils.getFieldValue(interstitialAd, adClass, StringDecoder.decode(""));
        Object adapter = ReflectUtils.getFieldValue(interstitialAd2, interstitialAd2.getClass(), StringDecoder.decode(""));
        Object gdtAd = ReflectUtils.getFieldValue(adapter, adapter.getClass(), StringDecoder.decode(""));
        Object gdtAd2 = ReflectUtils.getFieldValue(gdtAd, gdtAd.getClass(), StringDecoder.decode(""));
        Object fAdInfo = ReflectUtils.getFieldValue(gdtAd2, gdtAd2.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) fAdInfo;
    }

    @Override
    protected void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected void loadAd() {
        if (activity == null) {
            String msg = StringDecoder.decode("");
            LogUtils.logi(logTag, msg);
            onLoadFailed();
            notifyLoadFailed(msg);
            if(SdkConfig.getInstance().isDebug()){
                Toast.makeText(context, StringDecoder.decode("") + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener milestoneListener = new UnifiedInterstitialADListener() {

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
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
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
                reportEvent("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                onLoadFailed();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

            }
        };
        String token = bidToken;
        if (TextUtils.isEmpty(token)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, milestoneListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, milestoneListener, null, token);
        }
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected void reportBidLoss(String lossReason, int winPrice) {
        if(interstitialAd != null){
            LogUtils.logd(logTag,StringDecoder.decode("")+ getSource().getSourceType()+StringDecoder.decode("")+ codeId +StringDecoder.decode("")+ lossReason + StringDecoder.decode("")+winPrice);
            interstitialAd.sendLossNotification(winPrice,1,lossReason);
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

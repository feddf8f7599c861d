/*
 * Shared loader logic for the ad SDK's formats, adding server-to-server bidding to
 * BiddingAdLoader. With server bidding, requestBid asks for a bid using the subclass's token,
 * stores the returned markup in adMarkup and reports the bid; otherwise it calls loadAd at once.
 * createAdSlot embeds that markup in the slot a subclass loads with, and applyBidPrice first
 * writes the winning price into it. Notice and impression URLs parsed from inherited JSON strings
 * are fired as GET requests whose results are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 头条广告加载
 */
public abstract class TtBaseAdLoader extends BiddingAdLoader {

    /**
     * Bid markup from the server bid; createAdSlot attaches it when non-empty and applyBidPrice
     * writes the price into it. Every server bid response overwrites it, failed ones included.
     */
    protected String adMarkup;
    protected boolean renderControlEnabled;

    protected TtBaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config, AdListener listener, AdLoadParams requestParams, String requestId) {
        super(context, source, config, listener, requestParams, requestId);
    }

    protected AdSlot createAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setUserID(getUserId())//用户id
                .setMediaExtra(getCustomData())//附加参数
                .setOrientation(1);//期望视频的播放方向
        // Hook applied after the base settings, so an override can change any of them.
        setAdSlotOptions(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Splash ads size the image to the banner container once it is laid out. Example: a
        // 1080x1920 container asks for 1080x1920; an unmeasured 0x0 container falls back to the
        // screen size, and a null container keeps the size set above.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            if (viewGroup != null) {
                int viewGroupWidth = viewGroup.getWidth();
                int viewGroupHeight = viewGroup.getHeight();
                if (viewGroupWidth > 0 && viewGroupHeight > 0) {
                    builder.setImageAcceptedSize(viewGroupWidth, viewGroupHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }
        return builder.build();
    }

    /**
     * Copies app and text details of the loaded ad into statisticsAdBean. The ad info is read as a
     * JSONObject whose one field holds a nested JSON string; that string is parsed, two top-level
     * fields are copied into it, and five fields are read out.
     */
    @Override
    protected void fillAdInfo() {
        JSONObject adInfoObj = null;
        try {
            JSONObject bidExtra = (JSONObject) getAdInfo();
            if (bidExtra != null && bidExtra.has(StringDecoder.decode(""))) {
                adInfoObj = new JSONObject(bidExtra.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                adInfoObj.put(StringDecoder.decode(""), bidExtra.optString(StringDecoder.decode(""), null));
                adInfoObj.put(StringDecoder.decode(""), bidExtra.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable tr) {
            // Reached when the ad info is not a JSONObject or the nested string is not valid JSON;
            // the ad object's class name is recorded only when a subclass overrides getAdObject.
            LogUtils.loge(null, StringDecoder.decode(""));
            if (getAdObject() != null) {
                statisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception, so fields are still copied if parsing succeeded before
            // a later put failed; missing keys become null.
            if (adInfoObj != null) {
                statisticsAdBean.setAdAppName(adInfoObj.optString(StringDecoder.decode(""), null));
                statisticsAdBean.setAdAppDeveloperName(adInfoObj.optString(StringDecoder.decode(""), null));
                statisticsAdBean.setAdAppPackageName(adInfoObj.optString(StringDecoder.decode(""), null));
                statisticsAdBean.setAdDesc(adInfoObj.optString(StringDecoder.decode(""), null));
                statisticsAdBean.setAdTitle(adInfoObj.optString(StringDecoder.decode(""), null));
            }
        }
    }

    /**
     * 设置全局配置广告位对应的变现广告位与加载顺序
     */
    protected void setAdSlotOptions(AdSlot.Builder builder) {
        // The global switch decides on each call whether primeRit and adLoadSeq go onto the
        // builder; with it off only a log line is written and both stay unset.
        if (com.polestar.core.adcore.ad.loader.config.AdConfigManager.getInstance().isPrimeRitEnabled()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + primeRit
                    + StringDecoder.decode("") + adLoadSeq
            );
            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adLoadSeq);
        } else {
            LogUtils.logi(logTag, StringDecoder.decode("") + codeId
                    + StringDecoder.decode("")
            );
        }
    }


    /**
     * One entry of the media extra info is recorded as both the request id and the placement
     * request id. A null map, a missing entry or a non-String value leaves statisticsAdBean
     * unchanged.
     */
    protected void setRequestIds(Map<String, Object> mediaExtraInfoMap) {
        if (mediaExtraInfoMap != null) {
            Object csjRequestId = mediaExtraInfoMap.get(StringDecoder.decode(""));
            if(csjRequestId instanceof String) {
                statisticsAdBean.setCsjRequestId((String) csjRequestId);
                statisticsAdBean.setPlacementRequestId((String) csjRequestId);
            }
        }
    }

    protected abstract String getBiddingToken();

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    protected void applyBidPrice() {
        // Scales winPrice down by 100000 in two steps: 250000 becomes 250000/1000 = 250, then
        // 250/100 = 2.5, written into the markup as 2.5.
        double bidPrice = winPrice/1000.0/100.0;
        // When the global config skips replacement, the markup stays as it is and only a log line
        // records that.
        if (!com.polestar.core.adcore.ad.loader.config.AdConfigManager.getInstance().isSkipPriceReplace()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(""), String.valueOf(bidPrice));
            LogUtils.logd(logTag, StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + getPositionName() + StringDecoder.decode("") + bidPrice + StringDecoder.decode(""));
        } else {
           LogUtils.logd(logTag, StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + getPositionName() + StringDecoder.decode(""));
        }
        super.applyBidPrice();
    }

    /**
     * Returns null here; a subclass holding an SDK ad object can return it so fillAdInfo reports
     * its class name on failure.
     */
    protected Object getAdObject() {
        return null;
    }

    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * After the parent's tracking step, each URL in the noticeUrlJson list gets one fixed macro
     * replaced and is requested with GET; a list that parses to null sends nothing.
     */
    @Override
    protected void sendTrackingUrls() {
        super.sendTrackingUrls();
        List<String> lossNoticeUrls = JSON.parseArray(noticeUrlJson, String.class);
        if (lossNoticeUrls != null) {
            for (String aLossNoticeUrl :
                    lossNoticeUrls) {
                aLossNoticeUrl = aLossNoticeUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode("") + aLossNoticeUrl);
                GETNetRequest.requestBuilder(com.polestar.core.adcore.core.CoreSdk.getApplication()).Url(aLossNoticeUrl)
                        .Success(str -> onNoticeSuccess(str))
                        .Fail(err -> onNoticeError(err))
                        .build().request();
            }
        }
    }

    /**
     * Moves failure handling to the UI thread, so bid failures from network callbacks reach
     * listeners there.
     */
    private void notifyBidFailed(String code, String message) {
        ThreadUtils.runInUIThread(() -> handleBidFailed(code, message));
    }

    private void handleBidFailed(String code, String message) {
        // A loader destroyed before the callback arrives reports nothing.
        if (destroyed) {
            return;
        }
        onLoadFailed();
        notifyLoadFailed(code + StringDecoder.decode("") + message);
        // After the load failure is reported, the notice URLs are still sent; sendWinUrls fires
        // them only for server bidding with a non-null list.
        sendWinUrls();
    }

    @Override
    protected void sendWinUrls() {
        // reportSource maps the winning loader's source type to a fixed value; with no winner or
        // an unmatched type it stays empty, so the source macro is replaced with an empty string.
        if (noticeUrlJson != null && isServerBidding()) {
            String reportSource = "";
            if (winningLoader != null) {
                String sourceType = winningLoader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(""))) {
                    reportSource = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    reportSource = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    reportSource = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    reportSource = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    reportSource = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    reportSource = StringDecoder.decode("");
                } else {
                    reportSource = "";
                }
            }

            List<String> winNoticeUrls = JSON.parseArray(noticeUrlJson, String.class);
            if (winNoticeUrls != null) {
                for (String aWinNoticeUrl :
                        winNoticeUrls) {
                    // 替换通知链接中的价格与来源宏
                    aWinNoticeUrl = aWinNoticeUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Each URL gets three substitutions, one fixed macro, the current ecpm and
                    // reportSource, before the GET.
                    aWinNoticeUrl = aWinNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(ecpm));
                    aWinNoticeUrl = aWinNoticeUrl.replace(StringDecoder.decode(""), reportSource);
                    LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode("") + ecpm + StringDecoder.decode("") + reportSource);
                    GETNetRequest.requestBuilder(com.polestar.core.adcore.core.CoreSdk.getApplication()).Url(aWinNoticeUrl)
                            .Success(str -> onReportSuccess(str))
                            .Fail(err -> onReportError(err))
                            .build().request();
                }
            }
        }
    }

    @Override
    protected void sendImpressionUrls() {
        // Sends each impression URL unchanged with GET, only for server bidding with a non-null
        // list.
        if (impressionUrlJson != null && isServerBidding()) {
            List<String> impressUrls = JSON.parseArray(impressionUrlJson, String.class);
            if (impressUrls != null) {
                for (String aImpressUrl :
                        impressUrls) {
                    GETNetRequest.requestBuilder(com.polestar.core.adcore.core.CoreSdk.getApplication()).Url(aImpressUrl)
                            .Success(str -> onImpressionSuccess(str))
                            .Fail(err -> onImpressionError(err))
                            .build().request();
                }
            }
        }
    }

    /**
     * The callbacks below only log; a failed notice, report or impression request is not retried
     * and does not change ad state.
     */
    private void onReportError(VolleyError error) {
        LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onReportSuccess(String response) {
        LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onNoticeError(VolleyError error) {
        LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onNoticeSuccess(String response) {
        LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onImpressionError(VolleyError error) {
        LogUtils.logd(logTag, StringDecoder.decode(""));
    }

    private void onImpressionSuccess(String response) {
        LogUtils.logd(logTag, StringDecoder.decode(""));
    }

    /**
     * Without server bidding, loading starts at once. With it, a missing token fails fast with
     * code 504; otherwise the bid manager is asked for a bid for this position and code id, and
     * the outcome is handled on the UI thread.
     */
    @Override
    protected void requestBid() {
        if (isServerBidding()) {
            if (TextUtils.isEmpty(getBiddingToken())) {
                notifyBidFailed(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            S2SBidManager.getInstance().request(getBiddingToken(), positionId, codeId,
                    new ICommonRequestListener<S2SResultResponse>() {
                        private void handleResponse(S2SResultResponse body) {
                            // Ignores responses for a loader destroyed while the request was in
                            // flight.
                            if (destroyed) {
                                return;
                            }

                            // Stored before validation, so an empty or failed response also
                            // replaces any earlier markup.
                            adMarkup = body.adm;
                            if (!TextUtils.isEmpty(adMarkup)) {
                                try {
                                    // 获取竞价信息,进行组装成数据
                                    Double bid = Double.parseDouble(body.price);
                                    List<String> winNoticeUrls = body.winNoticeUrl;
                                    List<String> lossNoticeUrls = body.lossNoticeUrl;
                                    // The markup, the parsed price and both notice lists
                                    // re-serialized to JSON go to onBidResponse; a price that
                                    // fails to parse skips this and falls through to the failure
                                    // report below.
                                    onBidResponse(adMarkup, bid, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                                    return;
                                } catch (Exception e) {

                                }
                            }

                            // 错误上报
                            notifyBidFailed(body.statusCode, TextUtils.isEmpty(body.desc) ? StringDecoder.decode("") : body.desc);
                        }

                        @Override
                        public void onSuccess(S2SResultResponse body) {
                            ThreadUtils.runInUIThread(() -> handleResponse(body));
                        }

                        // Network failures are reported with code 504 and the error text.
                        @Override
                        public void onFail(String errorMessage) {
                            // 错误上报
                            notifyBidFailed(String.valueOf(504), errorMessage);
                        }
                    });
        } else {
            loadAd();
        }
    }

}

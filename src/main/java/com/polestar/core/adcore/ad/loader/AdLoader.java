/*
 * Base class for one ad source's loader at one ad position. The constructor copies the position
 * config into fields and starts a StatisticsAdBean keyed by the request id. load() then either
 * requests a bid or loads directly, and show() runs fill, display, show report and impression URLs
 * in that order. onBidFinished sends the bid outcome to the win or loss hook and then reports it.
 * Subclasses supply loadAd() and override the empty hooks; bid results come in through
 * applyBidResult or onBidResponse, which both set the price and then call loadAd().
 */
package com.polestar.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.CoreSdk;
import com.polestar.core.adcore.core.bean.StatisticsAdBean;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;

import unnamed.AdSource;
import unnamed.AdViewRender;
import unnamed.NativeAdHolder;
import unnamed.NativeAdView;

/**
 * 广告加载器基类：加载、竞价、展示与上报的流程
 */
public abstract class AdLoader {

    protected Context context;
    protected AdListener adListener;
    protected AdLoadParams params;
    protected String logTag;

    protected String positionId;
    protected String positionName;
    protected String codeId;
    protected int biddingType;
    protected int muteType;
    protected String primeRit;
    protected int adLoadSeq;
    protected String showReportUrl;
    protected String bidReportUrl;

    /**
     * In this class only onLoadFailed assigns it, always to false; setting it true is up to
     * subclasses.
     */
    protected boolean adLoaded;
    protected boolean destroyed;
    protected StatisticsAdBean statisticsAdBean;
    protected NativeAdHolder<?> nativeAdData;

    /** 价格，单位分 */
    protected int ecpm;
    /**
     * Set by onBidFinished, together with winningPrice, which is copied from the winner's ecpm at
     * that moment.
     */
    protected AdLoader winningLoader;
    protected int winningPrice;

    /** 服务端竞价（广点通）结果 */
    protected String bidToken;
    protected String bidData;
    protected Double serverBidPrice;

    /** S2S 竞价（头条）结果 */
    protected double winPrice;
    protected String noticeUrlJson;
    protected String impressionUrlJson;

    private final AdSource source;
    private final PositionConfigBean.PositionConfigItem positionConfigItem;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, AdLoadParams params, String requestId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        positionId = positionConfigItem.getPositionId();
        positionName = positionConfigItem.getPositionName();
        codeId = positionConfigItem.getCodeId();
        biddingType = positionConfigItem.getBiddingType();
        muteType = positionConfigItem.getMuteType();
        primeRit = positionConfigItem.getPrimeRit();
        adLoadSeq = positionConfigItem.getAdLoadSeq();
        showReportUrl = positionConfigItem.getShowReportUrl();
        bidReportUrl = positionConfigItem.getBidReportUrl();
        statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setSessionId(requestId);
        logTag = "AdLoader_" + positionConfigItem.getSourceType() + "_" + positionId;
    }

    /**
     * An unavailable loader fails at once: adLoaded is cleared and the listener gets onAdFailed,
     * with no bid or load attempt.
     */
    public void load() {
        if (!isAvailable()) {
            onLoadFailed();
            notifyLoadFailed("ad loader is not available");
            return;
        }
        if (supportsBidding()) {
            requestBid();
        } else {
            loadAd();
        }
    }

    protected abstract void loadAd();

    /**
     * Unless a subclass overrides this, a bidding loader skips the bid and loads directly.
     */
    protected void requestBid() {
        loadAd();
    }

    /**
     * fillAdInfo runs before showAd so ad details can be gathered first, and the show report and
     * impression URLs come after the display call. Nothing here looks at adLoaded or destroyed, so
     * callers or overrides decide when showing is allowed.
     */
    public void show(Activity activity) {
        fillAdInfo();
        showAd(activity);
        reportAdShow();
        sendImpressionUrls();
    }

    protected void showAd(Activity activity) {
        performShow();
    }

    /**
     * 原生广告展示：创建渲染视图并把广告数据渲染进去
     */
    protected void performShow() {
        // The base createRender returns its argument, so with null passed in, the base flow stops
        // here unless a subclass overrides it. The flow also stops when no native ad data is held.
        NativeAdView adView = createRender(null);
        if (adView == null || nativeAdData == null) {
            return;
        }
        // The holder gets the wrapped view, but rendering goes through the original adView, and
        // only when that view also implements AdViewRender.
        NativeAdView wrapped = wrapAdView(adView);
        nativeAdData.setAdWrapper(wrapped);
        if (adView instanceof AdViewRender) {
            wrapRender((AdViewRender) adView).render(nativeAdData);
        }
    }

    protected NativeAdView createRender(NativeAdView nativeAdView) {
        return nativeAdView;
    }

    protected NativeAdView wrapAdView(NativeAdView nativeAdView) {
        return nativeAdView;
    }

    protected AdViewRender wrapRender(AdViewRender render) {
        return render;
    }

    public void destroy() {
        destroyed = true;
    }

    protected void onLoadFailed() {
        adLoaded = false;
    }

    protected void notifyLoadFailed(String msg) {
        LogUtils.loge(logTag, "load failed: " + msg);
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }

    /**
     * 竞价结束：winner 为胜出的加载器
     */
    public void onBidFinished(AdLoader winner) {
        // winner must not be null, because its ecpm is read first; the check that follows compares
        // references, not prices.
        winningLoader = winner;
        winningPrice = winner.ecpm;
        if (winner == this) {
            onBidWin(winner);
        } else {
            onBidLoss(winner);
        }
        reportBidResult();
    }

    protected void onBidWin(AdLoader winner) {
        sendWinUrls();
    }

    protected void onBidLoss(AdLoader winner) {
        sendTrackingUrls();
    }

    protected void reportBidResult() {
    }

    protected void sendWinUrls() {
    }

    protected void sendTrackingUrls() {
    }

    protected void sendImpressionUrls() {
    }

    protected void reportAdShow() {
    }

    protected void fillAdInfo() {
    }

    protected Object getAdInfo() throws Throwable {
        return null;
    }

    /**
     * 广点通服务端竞价结果：用竞价 token 加载广告
     */
    protected void applyBidResult(String id, Double price, String token, String extra) {
        statisticsAdBean.setPlacementRequestId(id);
        serverBidPrice = price;
        bidToken = token;
        bidData = extra;
        // Here the price is in yuan and setPrice converts it, so 1.5 becomes ecpm 150; a null
        // price throws when it is unboxed.
        setPrice(price);
        loadAd();
    }

    /**
     * S2S 竞价结果：adm 与价格（分）到手后加载广告
     */
    protected void onBidResponse(String adm, Double price, String noticeUrlJson, String impressionUrlJson) {
        winPrice = price;
        this.noticeUrlJson = noticeUrlJson;
        this.impressionUrlJson = impressionUrlJson;
        // The incoming price is in fen: winPrice keeps the raw value and setPrice gets yuan, so
        // 250.0 becomes 2.5 and then ecpm 250. applyBidPrice runs after ecpm is set and before
        // loadAd.
        setPrice(price / 100);
        applyBidPrice();
        loadAd();
    }

    protected void applyBidPrice() {
    }

    /**
     * @param price 价格，单位元
     */
    protected void setPrice(double price) {
        // Rounds to the nearest fen instead of cutting off, so 0.29, whose product is 28.999…,
        // still gives 29.
        ecpm = (int) Math.round(price * 100);
    }

    public int getEcpm() {
        return ecpm;
    }

    /**
     * Runs the task on the calling thread only when a source exists and reports ready. Otherwise
     * it takes the same failure path as load(), with a message naming the source, or null when
     * there is none.
     */
    protected void runAfterInit(Runnable runnable) {
        if (source != null && source.isReady()) {
            runnable.run();
        } else {
            onLoadFailed();
            notifyLoadFailed(getSourceName() + " is not initialized");
        }
    }

    protected void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main thread and otherwise posts to the main looper.
        ThreadUtils.runInUIThread(runnable);
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean supportsBidding() {
        return false;
    }

    protected boolean isBiddingMode() {
        return biddingType != 0;
    }

    protected boolean isServerBidding() {
        return biddingType == 5;
    }

    protected boolean isPreloadEnabled() {
        return false;
    }

    protected boolean isFullScreenAd() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceTypeHelper.getType(this);
    }

    public AdSource getSource() {
        return source;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getSourceName() {
        return source == null ? null : source.getSourceType();
    }

    public String getPositionName() {
        return positionName;
    }

    protected String getUserId() {
        return CoreSdk.getParams() == null ? null : CoreSdk.getParams().getUserId();
    }

    protected String getCustomData() {
        return params == null ? null : params.getCustomData();
    }
}

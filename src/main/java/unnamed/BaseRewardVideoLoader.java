/*
 * Shared base for reward-video loaders that build a GDT RewardVideoAD and take part in bidding.
 * requestBid either asks BidRequestManager for a server-side bid, when biddingType is 5 and
 * bidType is 1, and applies the first seat's first bid, or clears earlier bid data and calls
 * loadAd directly. Show, bid-result and bid-failure events are reported by filling placeholders in
 * a report URL and sending a GET request, but only in that server-bidding mode. Subclasses supply
 * reportBidWin and reportBidLoss for the client-side bidding path, and fillAdInfo copies material
 * fields from getAdInfo into statisticsAdBean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.AdSourceTypeHelper;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.CoreSdk;
import com.polestar.core.adcore.core.ExtendedAdListener;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.device.Md5Utils;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.polestar.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import static unnamed.StringDecoder.decode;

public abstract class BaseRewardVideoLoader extends BiddingAdLoader {

    /**
     * Activity the ad is shown on, resolved once in the constructor; isAvailable returns false
     * while it is null.
     */
    protected Activity activity;

    /**
     * Placeholder tokens looked up in the report URLs; reportAdShow and reportEvent replace them
     * with the price, the winner's source id and the event type.
     */
    private static final String priceKey = decode("");
    private static final String sourceKey = decode("");
    private static final String typeKey = decode("");
    /**
     * Read once per instance from AdConfigManager when the loader is built; the value 1 marks
     * server bidding and gates requestBid's server path and every URL report below.
     */
    protected final int bidType = AdConfigManager.getInstance().getBidType();

    public BaseRewardVideoLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, item, adListener,params,requestId);

        // An application or service context yields no Activity, so the top activity is used
        // instead; both may still be null.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    @Override
    protected void reportAdShow() {
        // Reports only in server-bidding mode with a URL present; a winningPrice of 0 is written
        // as an empty string, not "0". The replaced URL is stored back into showReportUrl, so a
        // later call finds no price placeholder left.
        if(showReportUrl != null && biddingType == 5&& bidType == 1) {
            showReportUrl = showReportUrl.replace(priceKey, winningPrice == 0? "" : String.valueOf(winningPrice));
            GETNetRequest.requestBuilder(CoreSdk.getContext())
                    .Url(showReportUrl)
                    .Success(this::onResponseDetail)
                    .Fail(this::onRequestErrorDetail)
                    .build()
                    .request();
        }
    }

    /**
     * The show-report callbacks only log a fixed message; neither the response body nor the error
     * is read.
     */
    private void onRequestErrorDetail(VolleyError error){
        LogUtils.logd(logTag, decode(""));
    }

    private void onResponseDetail(String response){
        LogUtils.logd(logTag, decode(""));
    }

    protected abstract void reportBidWin();
    @Override
    protected void onBidLoss(AdLoader winner) {
        super.onBidLoss(winner);

        // Client-side reporting runs only in bidding mode without server bidding. The winner's
        // source type is compared with a decoded constant, and the result picks which decoded
        // source id is passed to reportBidLoss along with winningPrice.
        if (isBiddingMode() && !isServerBidding()) {
            boolean isGdt = winner.getSource().getSourceType().equals(decode(""));
            String sourceId = decode(isGdt ? "" : "");
            reportBidLoss(sourceId, winningPrice);
        }
    }

    @Override
    protected void onBidWin(AdLoader winner) {
        super.onBidWin(winner);

        if (isBiddingMode() && !isServerBidding()) {
            reportBidWin();
        }
    }


    @Override
    protected boolean isServerBidding(){
        // bidType 1 is the single test for server bidding; changing it also changes requestBid,
        // reportAdShow and reportEvent.
        return bidType == 1;
    }

    protected abstract void reportBidLoss(String winnerSourceType, int winnerPrice);

    @Override
    public boolean isAvailable(){
        return activity != null;
    }

    @Override
    protected AdViewRender wrapRender(AdViewRender render) {
        return new BidWrapper(render);
    }

    @Override
    protected NativeAdView wrapAdView(NativeAdView adView) {
        return new BidResponseWrapper(adView);
    }

    @Override
    protected void reportBidResult() {
        // Sends the MD5 of the winning loader's source type with event type 1; winningLoader must
        // already be set, or this throws a NullPointerException.
        String sourceId = Md5Utils.MD5Encode(winningLoader.getSource().getSourceType());
        reportEvent(sourceId, winningPrice, 1);
    }
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeHelper.getType(this);
    }

    public String getAppId() {
        // The cast throws ClassCastException if the source is not a GDTSource.
        GDTSource source = (GDTSource) getSource();
        return source.getAppId();
    }

    @Override
    protected void fillAdInfo() {
        // info stays null unless getAdInfo returned a non-null object, so the finally block writes
        // nothing in that case. Any failure, including getAdInfo throwing or the nested string not
        // being JSON, is printed, logged and swallowed. If parsing fails after info is created,
        // the fields already put are still written and the missing ones become null.
        JSONObject info = null;
        try {
            JSONObject extra = (JSONObject) getAdInfo();
            if (extra != null) {
                info = new JSONObject();
                info.put(decode(""), extra.optString(decode(""), null));
                info.put(decode(""), extra.optString(decode(""), null));
                info.put(decode(""), extra.optString(decode(""), null));
                // This value holds a second JSON document as a string and is parsed separately;
                // when absent, a decoded default string is parsed instead.
                JSONObject extInfo = new JSONObject(extra.optString(decode(""), decode("")));
                info.put(decode(""), extInfo.optString(decode(""), null));
                info.put(decode(""), extInfo.optString(decode(""), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, decode(""));
        } finally {
            // 将广告素材信息写入广告信息
            if (info != null) {
                statisticsAdBean.setAdAppName(info.optString(decode(""), null));
                statisticsAdBean.setAdAppDeveloperName(info.optString(decode(""), null));
                statisticsAdBean.setAdAppPackageName(info.optString(decode(""), null));
                statisticsAdBean.setAdDesc(info.optString(decode(""), null));
                statisticsAdBean.setAdTitle(info.optString(decode(""), null));
            }
        }
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener,
                                                String adm) {
        // Maps muteType to a mute flag: 0 leaves muting to the SDK default (null), 1 means not
        // muted, and any other value means muted; for example muteType 2 gives true.
        Boolean muted = null;
        if (muteType != 0) {
            muted = muteType != 1;
        }
        RewardVideoAD ad;
        // Without adm the plain constructors are used. With adm, only the constructor that takes a
        // mute flag is called, so an unset muteType becomes muted true.
        if (TextUtils.isEmpty(adm)) {
            if (muted == null) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, muted);
            }
        } else {
            if (muted != null) {
                ad = new RewardVideoAD(context, posId, listener, muted, adm);
            } else {
                ad = new RewardVideoAD(context, posId, listener, true, adm);
            }
        }

        // Every ad gets server-side verification options carrying getUserId and getCustomData,
        // whatever branch built it.
        ServerSideVerificationOptions options =
                new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build();
        ad.setServerSideVerificationOptions(options);
        return ad;
    }

    @Override
    protected void requestBid() {
        if (biddingType == 5) {
            if (bidType == 1) {
                // The GDT buyer id, built from an empty map, is sent with getAppId() and
                // positionId to the bid service.
                String buyId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

                BidRequestManager.getInstance().requestBid(getAppId(), positionId, buyId, new ICommonRequestListener<BidResponse>() {
                    @Override
                    public void onSuccess(BidResponse data) {
                        // The response is handled on the UI thread and dropped if the loader was
                        // destroyed meanwhile. Only the first bid of the first seat is read.
                        ThreadUtils.runInUIThread(() -> {
                            if (destroyed) {//已经被销毁
                                return;
                            }
                            String opportunityId = data.id;
                            if (data.seatBids != null && !data.seatBids.isEmpty()) {
                                List<BidResponse.SeatBid.Bid> item = data.seatBids.get(0).bids;
                                if (item != null && !item.isEmpty()) {
                                    BidResponse.SeatBid.Bid bidItem = item.get(0);
                                    String priceStr = bidItem.price;
                                    if (priceStr != null) {
                                        try {
                                            //隻读取分数
                                            Double bidPrice = Double.parseDouble(priceStr) / 100;//元
                                            // The price arrives in hundredths and is divided by
                                            // 100, so "1250" becomes 12.5. On success the method
                                            // returns before postFail. A non-numeric price is
                                            // caught silently and falls through to postFail with
                                            // data.errorCode.
                                            applyBidResult(opportunityId, bidPrice, bidItem.bidToken, bidItem.bidExtra);
                                            return;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }

                            // Reached when there are no seats, no bids, no price or an unparsable
                            // price.
                            postFail(data.errorCode, decode(""));
                        });
                    }

                    private void postFail(String error, String errormsg) {
                        ThreadUtils.runInUIThread(() -> onFail(error, errormsg));
                    }

                    // After destroy nothing happens. Otherwise the load is marked failed, the
                    // listener gets the code and message joined by a decoded separator, and event
                    // type 4 is reported with an empty source id and price 0, which fills the
                    // price placeholder with an empty string.
                    private void onFail(String error, String errormsg) {
                        if (destroyed) {//已经被销毁
                            return;
                        }
                        onLoadFailed();
                        notifyLoadFailed(error + decode("") + errormsg);
                        reportEvent("", 0, 4);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A transport-level failure is mapped to code 504 and posted to the UI
                        // thread like any other failure.
                        postFail(String.valueOf(504), msg);
                    }
                });
            } else {
                //清除无竞价价格
                bidData = null;
                // Clearing bidData and serverBidPrice keeps a stale server bid from being applied
                // to this plain load; the same happens when biddingType is not 5.
                serverBidPrice = null;
                loadAd();
            }
        } else {
            //清除无竞价价格
            bidData = null;
            serverBidPrice = null;
            loadAd();
        }
    }

    /**
     * Sends nothing unless a bidReportUrl exists and the loader is in server-bidding mode
     * (biddingType 5, bidType 1). The three placeholders are replaced in turn. In this code event
     * type 1 follows a bid result and 4 a bid failure. A price of 0 becomes an empty string, so
     * reportEvent("", 0, 4) leaves both price and source empty.
     */
    protected void reportEvent(String sourceId, int price, int eventType) {
        if(bidReportUrl != null && biddingType == 5&& bidType == 1) {
            String reportUrl = bidReportUrl.replace(priceKey, price == 0? "" : String.valueOf(price));
            reportUrl = reportUrl.replace(sourceKey, sourceId);
            reportUrl = reportUrl.replace(typeKey, eventType + "");
            LogUtils.logd(logTag + decode(""), decode("") + reportUrl);
            GETNetRequest.requestBuilder(CoreSdk.getContext())
                    .Url(reportUrl)
                    .Success(this::onResponse)
                    .Fail(this::onRequestError)
                    .build()
                    .request();
        }
    }

    private void onResponse(String response){
        LogUtils.logd(logTag + decode(""), decode(""));
    }

    private void onRequestError(VolleyError error){
        LogUtils.logd(logTag + decode(""), decode(""));
    }
    protected void notifyShowFailed(int code, String msg) {
        // An ExtendedAdListener receives the code and message in an ErrorInfo; a plain AdListener
        // gets the no-argument callback, so both are lost. A null listener gets nothing.
        if (adListener != null) {
            if (adListener instanceof ExtendedAdListener) {
                ((ExtendedAdListener) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * With biddingType 5 and server bidding, the price comes from serverBidPrice and is left
     * unchanged while that is null. With biddingType 5 and no server bidding, the loader's own
     * price in hundredths is used unless it is -1; 350 becomes 3.5. For other bidding types
     * ecpmLevel is parsed as a double; null or non-numeric text is caught and leaves the price
     * unset.
     */
    protected void applyPrice(int price, String ecpmLevel) {
        if (biddingType == 5) {

            if (bidType == 1) {
                if (serverBidPrice != null) {
                    setPrice(serverBidPrice);
                }
            } else {
                //自主请求需要使用自己的价格
                if (price != -1) {
                    setPrice(price / 100.0);
                }
            }
        } else {
            try {
                //使用api返回的
                setPrice(Double.valueOf(ecpmLevel));
            } catch (Exception e) {
            }
        }
    }
}

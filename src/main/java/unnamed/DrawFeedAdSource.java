/*
 * Loads and shows one draw-feed ad through the TT SDK, on top of the shared loader base. loadAd
 * requests ads for the base's ad slot, keeps the first result, wraps it as nativeAdData and tells
 * the listener. showAd then attaches the activity for download prompts and hands off to
 * performShow. createRender swaps in a banner renderer when the load params carry a container.
 * destroy releases the SDK ad before the base cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdSource extends TtBaseAdLoader {

    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams loadParams,String requestId) {
        super(context, adSource, positionConfigItem, adListener,loadParams,requestId);
    }

    @Override
    protected String getBiddingToken() {
        // ad type code of draw feed ads
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
    }

    @Override
    public void destroy() {
        // The SDK ad is released first, then the base clears its own state.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }


    @Override
    protected JSONObject getAdInfo() throws Throwable {
        // Reads a private field declared two superclasses above the ad's runtime class. It then
        // calls a getter on that field's value to get render data as JSON. This needs drawFeedAd
        // to be loaded, and any reflection error is thrown out as the declared Throwable.
        Field declaredField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(LookupStrings.decode(""));
        declaredField.setAccessible(true);
        Object ttBaseAd = declaredField.get(drawFeedAd);
        Method getterMethod = ttBaseAd.getClass().getDeclaredMethod(LookupStrings.decode(""));
        JSONObject renderData = (JSONObject) getterMethod.invoke(ttBaseAd);
        return renderData;
    }

    @Override
    protected void showAd(Activity activity) {
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        performShow();
    }

    @Override
    protected NativeAdView createRender(NativeAdView nativeAdView) {
        NativeAdView advancedView = super.createRender(nativeAdView);
        // A BannerRenderer that the base already chose is kept. Otherwise a new one is built only
        // when params give a banner container. Custom config and a non-zero style are then copied
        // onto it.
        if (advancedView instanceof BannerRenderer) {
            return advancedView;
        }
        ViewGroup containerView = params == null ? null : params.getBannerContainer();
        if (containerView == null) {
            return advancedView;
        }
        BannerRenderer bannerRender = new BannerRenderer(context, containerView);
        if (params.getCustomConfig() != null) {
            bannerRender.setCustomConfig(params.getCustomConfig());
        }
        if (params.getStyle() != 0) {
            bannerRender.setStyle(params.getStyle());
        }
        return bannerRender;
    }

    @Override
    protected void loadAd() {

        createAdNative().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list is a load failure: the base failure state is set, the
                // failure is reported, and no ad is stored.
                if (list == null || list.isEmpty()) {
                    onLoadFailed();
                    notifyLoadFailed(LookupStrings.decode(""));
                    return;
                }
                // Only the first ad is used even if several come back. Its media extra info feeds
                // setRequestIds, and its video may be interrupted.
                drawFeedAd = list.get(0);
                setRequestIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new DrawFeedAdWrapper(drawFeedAd,adListener,DrawFeedAdSource.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                onLoadFailed();
                // The failure text joins the SDK code and message around a separator.
                notifyLoadFailed(code + LookupStrings.decode("") + msg);
                LogUtils.logi(logTag, LookupStrings.decode(""));
            }
        });
    }
}

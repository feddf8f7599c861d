/*
 * Chooses a native ad style view by style number and renders a holder into it. The chosen view is
 * kept as the wrapped adView, so the inherited NativeAdView methods forward to it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

public class BannerRenderer extends BidResponseWrapper implements AdViewRender {

    private final Context context;
    private final ViewGroup container;
    private JSONObject customConfig;
    private int style = 3;

    public BannerRenderer(Context context, ViewGroup container) {
        // No view exists until render runs, so the forwarding methods throw NullPointerException
        // if they are called before the first render.
        super(null);
        this.context = context;
        this.container = container;
    }

    public void setCustomConfig(JSONObject customConfig) {
        this.customConfig = customConfig;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public void render(NativeAdHolder<?> holder) {
        BaseNativeAdView styleView;
        switch (style) {
            case 7:
                styleView = new NativeAdStyle7View(context, container);
                break;
            case 10:
                // A missing config or key gives marquee style 0; {"marqueeStyle":2} gives 2.
                int marqueeStyle = customConfig == null ? 0 : customConfig.optInt("marqueeStyle");
                styleView = new NativeAdStyle10View(context, container, marqueeStyle);
                break;
            case 18:
                styleView = new NativeAdStyle18View(context, container);
                break;
            case 19:
                styleView = new NativeAdStyle19View(context, container);
                break;
            // Any other number, including the default 3, uses the news banner view.
            default:
                styleView = new NewsBannerAdView(context, container);
        }
        adView = styleView;
        styleView.render(holder);
    }
}

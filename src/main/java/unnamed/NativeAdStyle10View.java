/*
 * Native ad layout style 10. It maps the views of its layout to the roles the base native ad view
 * asks for, and adds a marquee view. The marquee's look is set once when the view is built and
 * refreshed on each visibility change. The layout has no icon, icon name or secondary image, so
 * those getters return null, and the ad button and its text are the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.polestar.core.R;
import com.polestar.core.adcore.ad.view.AdMarqueeView;
import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle10View extends BaseNativeAdView {

    private final View marqueeView;

    public NativeAdStyle10View(Context context, ViewGroup container,int adMarqueeViewStyle) {
        super(context, container);
        // The marquee view is optional in the layout. When present, style 2 sets one pair of solid
        // colors and style 3 sets two gradient color sets; other styles keep the view's defaults.
        // ViewUtils.init runs last.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if(marqueeView !=null){
            AdMarqueeView adMarqueeView = (AdMarqueeView) marqueeView;
            adMarqueeView.setAdMarqueeViewStyle(adMarqueeViewStyle);
            if(adMarqueeViewStyle ==2){
                adMarqueeView.setColors(new int[]{-25423, -25423});
            }else if(adMarqueeViewStyle ==3){
                adMarqueeView.setGradientColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            ViewUtils.init(marqueeView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssdk_native_ad_style_10;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Nullable
    @Override
    public ViewGroup getShakeGroup() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    protected void bindBannerRender() {
        // Banner images are drawn into the fl_ad_img container by an AdvancedBannerRender.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(bannerRender);
    }

    @Nullable
    @Override
    public TextView getIconNameView() {
        return null;
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdButton() {
        // Returns the same view as getAdButtonText, typed once as a clickable view and once as
        // text.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getAdButtonText() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Nullable
    @Override
    public ImageView getSecondaryImage() {
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isActivityVisible) {
        super.onVisibilityChanged(isActivityVisible);
        // Refreshed after the base has handled the change. marqueeView may be null here when the
        // layout lacks it.
        ViewUtils.refresh(marqueeView);
    }
}

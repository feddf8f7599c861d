/*
 * Native ad template for style 19: it names its own layout and looks up the tag view and banner
 * container under the inherited rootView. It has no headline, title, icon, close or footer view,
 * and those getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.polestar.core.R;
import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle19View extends BaseNativeAdView{

    public NativeAdStyle19View(Context context, ViewGroup contentView) {
        super(context, contentView);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssdk_native_ad_style_19;
    }

    @Override
    public TextView getHeadlineView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    /**
     * The view with id tv_ad_title is exposed as the icon-name view, not as the title, which is
     * null.
     */
    @Override
    public TextView getIconNameView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getCloseView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    /**
     * The banner render gets a corner radius read from the ad_style_15_corner dimension, converted
     * to whole pixels by getDimensionPixelSize.
     */
    @Override
    protected void bindBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
    }

    @Override
    public View getFooterView() {
        return null;
    }
}

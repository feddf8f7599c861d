/*
 * Native ad layout style 7. It gives the base native view its layout id and finds each role's view
 * in that layout, including an icon and an icon name. The ad button and its label are the same
 * view, there is no secondary image, and banner images are drawn by an AdvancedBannerRender in the
 * image container.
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
import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle7View extends BaseNativeAdView {

    public NativeAdStyle7View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssdk_native_ad_style_7;
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getIconNameView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Nullable
    @Override
    public ViewGroup getShakeGroup() {
        // Optional shake group: findViewById returns null when the layout has no such view.
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    protected void bindBannerRender() {
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(bannerRender);
    }

    @NonNull
    @Override
    public View getAdButton() {
        // The same view as getAdButtonText, returned once as a clickable view and once as text.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Nullable
    @Override
    public ImageView getSecondaryImage() {
        return null;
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
}

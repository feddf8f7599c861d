/*
 * Native ad view for a news-style layout that supplies the views the base class binds: title, info
 * text, ad tag, close button and a single-image banner container. All of these are found by id in
 * rootView. Icon and description are not part of this layout and return null, and the info text
 * doubles as the content view.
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

public class NewsBannerAdView extends BaseNativeAdView{

    public NewsBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public @NonNull View getContentView() {
        return getInfoView();
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssdk_native_ad_style_3;
    }


    @Override
    protected void bindBannerRender(){
        // The renderer draws into the single-image container, so getBannerContainer must return a
        // view that exists in the layout.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(render);
    }
}

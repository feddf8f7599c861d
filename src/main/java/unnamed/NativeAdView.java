package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 广告显示容器
 */
public interface NativeAdView extends com.polestar.core.adcore.ad.view.AdStyleView {

    /**
     * 加载模板布局id
     */
    @LayoutRes
    int getLayoutId();

    <T extends ViewGroup>T getContainer();

    /**
     * 获取rootView
     */
    @NonNull
    View getRootView();

    /**
     * 广告标题View
     */
    TextView getHeadlineView();

    /**
     * 广告图标View
     */
    ImageView getIconView();

    /**
     * 广告底部View
     */
    View getFooterView();

    /**
     * 设置广告标签是否显示
     */
    void setTagVisible(boolean visible);

    /**
     * 设置广告标题是否显示
     */
    void setTitleVisible(boolean visible);

    /**
     * 设置广告背景图是否显示
     */
    @Deprecated
    void setBannerVisible(boolean visible);

    /**
     * 获取广告图标名字View
     */
    TextView getIconNameView();

    /**
     * 获取广告标签View
     */
    ImageView getTagView();

    /**
     * 获取广告标题View
     */
    TextView getTitleView();

    /**
     * 获取广告大图View容器
     */
    ViewGroup getBannerContainer();

}

/*
 * Base for the native ad style views. The constructor inflates the subclass's layout into the
 * container, attaches it, then calls the bindBannerRender hook. Subclasses expose the views their
 * layout has by overriding the getters, which return null here. render binds the holder's texts,
 * logo, icon and banner into whichever of those views are non-null, then registers the root and
 * the ad button as click views on the holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeAdView implements NativeAdView, AdViewRender {

    protected View rootView;
    private final Context context;
    private final ViewGroup container;
    private AdViewRender bannerRender;

    public BaseNativeAdView(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        // getLayoutId runs inside the constructor, before subclass fields are initialised, so it
        // must not depend on them. Because attachToRoot is false, the view is added to the
        // container by hand on the next line.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        container.addView(rootView);
        // The hook runs during super construction. Any subclass field with an initialiser is
        // reassigned after it returns, which overwrites whatever the hook set there.
        bindBannerRender();
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getContainer() {
        // This is an unchecked cast. The caller's T must match the real container type, or a
        // ClassCastException is thrown at the call site.
        return (T) container;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setBannerRender(AdViewRender render) {
        bannerRender = render;
    }

    /**
     * Called once from the constructor. A subclass can use it to call setBannerRender; the base
     * does nothing.
     */
    protected void bindBannerRender() {
    }

    public void onVisibilityChanged(boolean isActivityVisible) {
    }

    public View getContentView() {
        return null;
    }

    public TextView getInfoView() {
        return null;
    }

    public TextView getDescriptionView() {
        return null;
    }

    public ViewGroup getShakeGroup() {
        return null;
    }

    public View getAdButton() {
        return null;
    }

    public TextView getAdButtonText() {
        return null;
    }

    public ImageView getSecondaryImage() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    public View getCloseView() {
        return null;
    }

    @Override
    public TextView getIconNameView() {
        return null;
    }

    @Override
    public TextView getHeadlineView() {
        // The headline falls back to the title view, so a layout without a separate headline only
        // needs to override getTitleView.
        return getTitleView();
    }

    @Override
    public View getFooterView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public void setTagVisible(boolean visible) {
        setVisible(getTagView(), visible);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        setVisible(getTitleView(), visible);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        setVisible(getBannerContainer(), visible);
    }

    @Override
    public void render(NativeAdHolder<?> holder) {
        setText(getTitleView(), holder.getTitle());
        // The description goes into the description view, or into the info view when the layout
        // has no description view.
        setText(getDescriptionView() != null ? getDescriptionView() : getInfoView(), holder.getDescription());
        setText(getIconNameView(), holder.getAdSourceName());
        setText(getAdButtonText(), holder.getButtonText());
        if (getTagView() != null) {
            getTagView().setImageResource(holder.getAdLogoRes());
        }
        // The icon image is loaded only when both the view and the URL exist.
        if (getIconView() != null && holder.getIconUrl() != null) {
            ViewUtils.displayImage(holder.getIconUrl(), getIconView());
        }
        if (bannerRender != null) {
            bannerRender.render(holder);
        }
        // The root view always takes clicks; the ad button is added only when the layout has one.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        if (getAdButton() != null) {
            clickViews.add(getAdButton());
        }
        // The container, not rootView, is passed as the parent. The native tests expect a second
        // registerViews on the same holder to log a warning.
        holder.registerViews(container, clickViews);
    }

    /**
     * These null-safe helpers let render skip views that a layout lacks.
     */
    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

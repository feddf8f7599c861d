/*
 * NativeAdView that forwards each method it implements to the wrapped adView. Subclasses may swap
 * that view by assigning the protected field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BidResponseWrapper implements NativeAdView {

    protected NativeAdView adView;

    /**
     * adView may be null, as BannerRenderer passes it. Every forwarded call then throws
     * NullPointerException until a view is assigned.
     */
    public BidResponseWrapper(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public int getLayoutId() {
        // All values and side effects come from the wrapped view; this class keeps no other state.
        return adView.getLayoutId();
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        return adView.getContainer();
    }

    @Override
    public View getRootView() {
        return adView.getRootView();
    }

    @Override
    public TextView getHeadlineView() {
        return adView.getHeadlineView();
    }

    @Override
    public ImageView getIconView() {
        return adView.getIconView();
    }

    @Override
    public View getFooterView() {
        return adView.getFooterView();
    }

    @Override
    public void setTagVisible(boolean visible) {
        adView.setTagVisible(visible);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        adView.setTitleVisible(visible);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        adView.setBannerVisible(visible);
    }

    @Override
    public TextView getIconNameView() {
        return adView.getIconNameView();
    }

    @Override
    public ImageView getTagView() {
        return adView.getTagView();
    }

    @Override
    public TextView getTitleView() {
        return adView.getTitleView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adView.getBannerContainer();
    }
}

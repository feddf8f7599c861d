/*
 * Wraps one native ad's data for self-rendered layouts: subclasses supply the text, images, view,
 * logo and binding, while the base handles click-view registration and listener callbacks.
 * registerViewWithDelay calls onRegisterView at once, then after 200 ms on the main looper calls
 * registerViews with that single view and logs a warning. registerViews cancels that pending call,
 * and only its first call reaches onRegisterViews. toJsonObject serializes the title, description,
 * icon, image list and button text.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdHolder<T> {
    protected T adData;
    protected AdListener adListener;
    protected NativeAdView adWrapper;
    /**
     * Main-looper handler that carries the delayed fallback registration; registerViews clears
     * everything queued on it.
     */
    protected Handler handler;
    protected List<String> imageUrls;

    /**
     * Set by the first registerViews call; later calls only log a warning and do not register
     * again.
     */
    private boolean registered;

    public NativeAdHolder(T data, @Nullable AdListener listener) {
        this.adData = data;
        setAdListener(listener);
        handler = new Handler(Looper.getMainLooper());
        registered = false;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getAdSourceName();

    public abstract String getButtonText();

    public abstract View getAdView();

    public abstract boolean isVideo();

    @DrawableRes
    public abstract int getAdLogoRes();

    public abstract void bind();

    public String getDisclaimer(){
        return null;
    }

    protected void onRegisterView(@NonNull ViewGroup parent, @NonNull View clickView){

    }

    protected void onRegisterViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews){

    }

    /**
     * If registerViews is called within 200 ms, the fallback is cancelled. Otherwise the fallback
     * registers clickView itself and logs the warning that self-rendering from raw data is
     * discouraged.
     */
    public void registerViewWithDelay(@NonNull ViewGroup root, @NonNull View clickView){
        onRegisterView(root, clickView);
        handler.postDelayed(() -> warnUnsupportedRender(clickView, root), 200);
    }

    /**
     * Goes through registerViews, so this fallback counts as the one registration allowed per
     * holder.
     */
    private void warnUnsupportedRender(View clickView, ViewGroup root){
        List<View> viewCopy = new ArrayList<>();
        viewCopy.add(clickView);
        registerViews(root, viewCopy);
        LogUtils.logw(null, "sdk \u5df2\u4e0d\u63a8\u8350\u81ea\u5df1\u901a\u8fc7AdWorker.getNativeData() \u7684\u65b9\u6cd5\u83b7\u53d6\u6e90\u6570\u636e\uff0c\u81ea\u5df1\u6e32\u67d3\u5e03\u5c40\uff0c\u8bf7\u5c3d\u5feb\u4fee\u6539\u4e3a \uff1a adWorkerParams.setCusStyleRenderFactory\u7684\u65b9\u5f0f\uff0c\u4e0d\u7136\u5e7f\u544a\u76f8\u5173\u7684\u57cb\u70b9\u548c\u884c\u4e3a\u53ef\u80fd\u4f1a\u5f02\u5e38");
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Both notify methods post to the UI thread through ThreadUtils and do nothing when no
     * listener is set.
     */
    public void notifyClickedOnUi(){
        ThreadUtils.runInUIThread(this::notifyClicked, false);
    }
    public void notifyShowedOnUi(){
        ThreadUtils.runInUIThread(this::notifyShowed, false);
    }

    private void notifyShowed(){
        if (adListener != null){
            adListener.onAdShowed();
        }
    }

    private void notifyClicked(){
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void registerViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews){
        // A null token removes every pending callback and message on this handler, including the
        // delayed fallback from registerViewWithDelay.
        handler.removeCallbacksAndMessages(null);//取消尚未执行的延迟注册
        //此处报重
        if (!registered) {
            registered = true;
            onRegisterViews(parent, clickViews);
        } else {
            LogUtils.logw(null, "registerView(@NonNull ViewGroup container, @NonNull List<View> clickViews) \u91cd\u590d\u8c03\u7528");
        }
    }

    public void setAdWrapper(NativeAdView adWrapper) {
        this.adWrapper = adWrapper;
    }

    /**
     * A JSONException is swallowed, so a failing put leaves that key and all later ones out while
     * the partial object is still returned.
     */
    public JSONObject toJsonObject(){
        JSONObject object = new JSONObject();
        try {
            object.put("title", getTitle());
            object.put("description", getDescription());
            object.put("iconUrl", getIconUrl());
            object.put("imageUrlList", getImageUrls());
            object.put("btnText", getButtonText());
        } catch (JSONException e) {
        }
        return object;
    }
}

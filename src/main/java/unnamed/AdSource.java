/*
 * Base class for an ad network adapter. A subclass supplies its type string and an init routine,
 * then reports the result through initSucceed or initFailed; these set a flag that isReady reads.
 * The other methods are defaults a subclass may override: the real source type falls back to
 * getSourceType, version data is empty, and activity-start init does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.core.SdkInitParams;
import com.polestar.core.base.utils.log.LogUtils;

public abstract class AdSource {

    /**
     * Volatile so that a value set by an init callback on one thread is seen by isReady on
     * another.
     */
    private volatile boolean ready;

    /**
     *  是否需要广告在 onActivityStart 初始化广告，默认是 true
     */
    protected boolean needHandleActivityStart = true;

    public AdSource() {
    }

    public abstract String getSourceType();
    public abstract void init(Context context, SdkInitParams adConfig);

    public void setRealSourceType(String realSourceType) {
    }

    public String getRealSourceType() {
        return getSourceType();
    }

    public String getVersionName() {
        return null;
    }

    public int getVersionCode() {
        return 0;
    }

    protected void initFailed() {
        ready = false;
    }

    public void initSucceed() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void personalEnable(boolean enable) {
        // Default for adapters without the feature: it only logs a warning and changes nothing.
        LogUtils.logw(null, getSourceType() + " 不支持设置屏蔽个性化推荐");
    }

    /**
     * 是否是视频广告，不建议使用
     */
    @Deprecated
    public boolean isVideoAd(int adType) {
        return false;
    }




    /**
     * 是否可以缓存
     */
    @Deprecated
    public boolean canCache(int adType) {
        return true;
    }


    public void initWhenActivityStart(Activity activity) {

    }

}

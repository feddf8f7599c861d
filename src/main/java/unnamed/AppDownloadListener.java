/*
 * Logs each app download callback under the loader's position name, for example "p1 download:
 * active Game 512/1024". It keeps no state besides the loader.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.utils.log.LogUtils;

public class AppDownloadListener implements TTAppDownloadListener {

    private final AdLoader loader;

    public AppDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    private void log(String msg) {
        // The tag is null and the loader must be non-null, or every callback throws.
        LogUtils.logi(null, loader.getPositionName() + " download: " + msg);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The progress is shown as current over total bytes, for example 512/1024.
        log("active " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log("failed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("finished " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("installed " + appName);
    }
}

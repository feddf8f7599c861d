/*
 * Base for the KuaiShou full-screen loaders that builds a KsScene from the loader's code id.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;

/**
 * 快手广告加载器基类
 */
abstract class BaseFullScreenLoader extends BiddingAdLoader {

    public BaseFullScreenLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Parses codeId as the numeric position id, so "401" gives 401. A null or non-numeric id
     * becomes 0 instead of throwing.
     */
    protected KsScene.Builder createSceneBuilder() {
        long posId;
        try {
            posId = Long.parseLong(codeId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }
}

/*
 * Immutable wrapper holding one global config bean, set at construction and returned by getConfig.
 */
package unnamed;

import com.polestar.core.adcore.ad.loader.config.GlobalConfigBean;

public class GlobalConfigHolder {
    private final GlobalConfigBean config;

    public GlobalConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        return config;
    }
}

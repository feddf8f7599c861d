/* Stand-in for the Kuaishou ad SDK (not to be had here): called members only. */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static Context context;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context c) {
        context = c;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}

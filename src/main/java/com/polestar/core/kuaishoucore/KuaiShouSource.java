/*
 * KuaiShou ad source: reports its type as KuaiShou and initialises the KuaiShou SDK with the given
 * context.
 */
package com.polestar.core.kuaishoucore;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.polestar.core.adcore.core.SdkInitParams;

import unnamed.AdSource;

/**
 * 快手广告源
 */
public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return "KuaiShou";
    }

    @Override
    public void init(Context context, SdkInitParams adConfig) {
        KsAdSDK.init(context);
        // Success is signalled only after KsAdSDK.init returns without throwing; adConfig is not
        // read.
        initSucceed();
    }
}

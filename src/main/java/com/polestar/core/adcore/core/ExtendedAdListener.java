/*
 * Adds an onAdShowFailed variant that carries an ErrorInfo code and message.
 */
package com.polestar.core.adcore.core;

import com.polestar.core.adcore.core.bean.ErrorInfo;

public interface ExtendedAdListener extends AdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}

/*
 * Runs work on the Android main thread through a handler bound to the main looper.
 */
package com.polestar.core.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, false);
    }

    /**
     * @param alwaysPost true 时即使已在主线程也投递到消息队列
     */
    public static void runInUIThread(Runnable runnable, boolean alwaysPost) {
        // On the main thread, the task runs before the call returns; posting instead defers it
        // until the current message is done.
        if (!alwaysPost && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}

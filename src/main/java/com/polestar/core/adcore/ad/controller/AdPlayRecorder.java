/*
 * Keeps an in-memory, process-wide count of ad shows for each session id and one global count of
 * finished videos. One lazily created instance is shared, and every method synchronizes on it so
 * that updates from different threads are not lost.
 */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录广告展示次数（按会话）与视频播完次数
 */
public class AdPlayRecorder {
    private static AdPlayRecorder instance;
    private final Map<String, Integer> showCounts = new HashMap<>();
    private int videoCompleteCount;

    /**
     * The context argument is not used; the first caller creates the instance.
     */
    public static synchronized AdPlayRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AdPlayRecorder();
        }
        return instance;
    }

    public synchronized void onAdShow(String sessionId) {
        Integer count = showCounts.get(sessionId);
        showCounts.put(sessionId, count == null ? 1 : count + 1);
    }

    public synchronized void onVideoComplete() {
        videoCompleteCount++;
    }

    public synchronized int getShowCount(String sessionId) {
        Integer count = showCounts.get(sessionId);
        return count == null ? 0 : count;
    }

    public synchronized int getVideoCompleteCount() {
        return videoCompleteCount;
    }
}

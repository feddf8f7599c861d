/* Stand-in for the GDT ad SDK (not to be had here): called members only. */
package com.qq.e.comm.managers;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public class GDTAdSdk {
    public static String appId;
    private static final Manager manager = new Manager();

    public static void init(Context context, String id) {
        appId = id;
    }

    public static Manager getGDTAdManger() {
        return manager;
    }

    public static class Manager {
        public String getBuyerId(Map<String, Object> extra) {
            // The buyer id here is Base64 of appId plus the sorted extra map, not the id the GDT
            // SDK issues.
            String raw = appId + "|" + new TreeMap<>(extra);
            return Base64.getEncoder().encodeToString(raw.getBytes(StandardCharsets.UTF_8));
        }
    }
}

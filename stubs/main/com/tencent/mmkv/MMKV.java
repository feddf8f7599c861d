/* Stand-in for MMKV (native code, not to be had here). */
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, MMKV> stores = new HashMap<>();

    public static synchronized MMKV mmkvWithID(String id) {
        return stores.computeIfAbsent(id, key -> new MMKV());
    }
}

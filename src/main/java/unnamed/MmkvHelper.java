/*
 * Returns the MMKV instance for a file id by delegating to MMKVUtils.mmkvWithID.
 */
package unnamed;

import com.polestar.core.base.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MMKV getMmkv(String fileId) {
        return MMKVUtils.mmkvWithID(fileId);

    }
}

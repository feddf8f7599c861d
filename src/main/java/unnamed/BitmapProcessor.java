package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap处理器
 */

public interface BitmapProcessor {

    /**
     * 处理bitmap图片
     */
    Bitmap process(Bitmap src);
}

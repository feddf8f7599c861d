package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadCallback {
    /**   @param bitmap Bitmap
     * @param info image info
     * @param loadedFrom loaded source
     */
    void onImageLoaded(Bitmap bitmap, ImageInfo info, LoadedFrom loadedFrom);
}

/*
 * Cache of bitmaps keyed by string, with get, put, remove and key listing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {

    Bitmap get(String url);

    Bitmap remove(String path);

    boolean put(String path, Bitmap bitmap);

    Collection<String> keys();
}

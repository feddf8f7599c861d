/*
 * Small view helpers: invalidation with or without a null check, and lazy image loading through
 * the Universal Image Loader singleton.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ViewUtils {

    /**
     * Unlike refresh, this method does not check for null.
     */
    public static void init(View view) {
        view.invalidate();
    }

    public static void refresh(View view) {
        if (view != null) {
            view.invalidate();
        }
    }

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader loader = ImageLoader.getInstance();
        // The loader singleton is set up on first use, with a default configuration built on the
        // application context.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView);
    }
}

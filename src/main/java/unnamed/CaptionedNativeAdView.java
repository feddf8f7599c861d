/*
 * Native ad view contract adding a caption TextView and a line limit.
 */
package unnamed;

import android.widget.TextView;

public interface CaptionedNativeAdView extends NativeAdView {

    TextView getCaptionView();

    void setMaxLines(int maxLines);
}

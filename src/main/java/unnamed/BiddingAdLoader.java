/*
 * Abstract loader base that marks its subclasses as bidding-capable, turns a string eCPM into a
 * stored price, and maps that price state to a status code. notifyShowFailed passes an ErrorInfo
 * only to listeners that accept one, and otherwise uses the plain callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.ExtendedAdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.bean.ErrorInfo;

abstract class BiddingAdLoader extends AdLoader {

    /**
     * Starts at Double.MIN_VALUE, the smallest positive double, to mean no parse has run yet;
     * parseBidPrice overwrites it with -1, -2 or the parsed value.
     */
    private double bidPrice = Double.MIN_VALUE;

    public BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdLoadParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params, requestId);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    protected void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof ExtendedAdListener) {
                ((ExtendedAdListener) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Divides the parsed number by 100, so "1500" gives 15.0. Null or empty input gives -1 and
     * unparsable text gives -2. The result is also stored for getBidStatusCode.
     */
    final double parseBidPrice(@Nullable String ecpm) {
        if (ecpm == null || ecpm.isEmpty()) {
            bidPrice = -1;
        } else {
            try {
                bidPrice = Double.parseDouble(ecpm);
                bidPrice /= 100;
            } catch (Exception e) {
                bidPrice = -2;
            }
        }
        return bidPrice;
    }


    // -1: no price given; Double.MIN_VALUE: price not parsed yet; otherwise parsed or failed to parse
    final String getBidStatusCode() {
        if (bidPrice == -1) {
            return "201";
        } else if (bidPrice == Double.MIN_VALUE) {
            // Before any parse, the code depends on biddingType: 100 when it equals 5, otherwise
            // 900.
            return isSourceFive() ? "100" : "900";
        } else {
            // Both a parse failure (-2) and a successfully parsed price end here.
            return "203";
        }
    }

    final boolean isSourceFive() {
        return biddingType == 5;
    }
}

/*
 * Singleton that posts one bid request, for a position and a buyer, to the bid service URL in the
 * SDK params. The JSON reply reaches the listener parsed as a BidResponse.
 */
package unnamed;

import com.polestar.core.adcore.core.CoreSdk;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.net.JsonPostRequest;

import java.util.HashMap;
import java.util.Map;

public class BidRequestManager {
    private static final BidRequestManager INSTANCE = new BidRequestManager();

    public static BidRequestManager getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, String positionId, String buyerId, ICommonRequestListener<BidResponse> listener) {
        // The three values go out under fixed keys. The URL is read on each call, so a change to
        // the params applies to the next request.
        Map<String, String> body = new HashMap<>();
        body.put("appId", appId);
        body.put("positionId", positionId);
        body.put("buyerId", buyerId);
        JsonPostRequest.post(CoreSdk.getContext(), CoreSdk.getParams().getBidServiceUrl(), body, BidResponse.class, listener);
    }
}

/*
 * Singleton that posts an S2S bid request, made of a token, a position id and a code id, to the
 * S2S URL in the SDK params. The reply reaches the listener parsed as an S2SResultResponse.
 */
package unnamed;

import com.polestar.core.adcore.core.CoreSdk;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.net.JsonPostRequest;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.HashMap;
import java.util.Map;

public class S2SBidManager {
    private static final S2SBidManager INSTANCE = new S2SBidManager();

    public static S2SBidManager getInstance() {
        return INSTANCE;
    }

    public void request(String token, String positionId, String codeId, ICommonRequestListener<S2SResultResponse> listener) {
        // The URL is read on each call, so a test that points the params at a stub takes effect on
        // the next request.
        Map<String, String> body = new HashMap<>();
        body.put("token", token);
        body.put("positionId", positionId);
        body.put("codeId", codeId);
        JsonPostRequest.post(CoreSdk.getContext(), CoreSdk.getParams().getS2SBidServiceUrl(), body, S2SResultResponse.class, listener);
    }
}

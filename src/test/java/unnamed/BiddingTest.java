/*
 * Robolectric tests of two bidding paths: server bids for the GDT interstitial loader and S2S bids
 * for the CSJ interaction loader. Both run against a local bid service stub whose base URL feeds
 * the bid, S2S, show and report URLs. Each test optionally sets the global config through bidType,
 * loads, waits until the recording listener sees an event, then checks the listener events, the
 * stub's request log and loader fields read back by name. tearDown stops the stub and clears the
 * config holder, so one test's settings do not reach the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.loader.config.GlobalConfigBean;
import com.polestar.core.adcore.core.SdkInitParams;
import com.polestar.core.csjcore.CSJSource;
import com.polestar.core.gdtcore.GDTSource;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private final TestSupport.Recorder listener = new TestSupport.Recorder();
    /**
     * Position p1 is expected to bid 150; a position the stub does not know gets no bid, as the
     * 404 tests show.
     */
    private final BidServiceStub service = new BidServiceStub().price("p1", 150);
    private GDTSource gdt;
    private Activity activity;
    private String base;

    @Before
    public void setUp() throws Exception {
        // The base URL comes from start, so the stub must start before the service URLs below are
        // built.
        base = service.start();
        SdkInitParams params = TestSupport.startSdk();
        params.setBidServiceUrl(base + "/gdt");
        params.setS2SBidServiceUrl(base + "/s2s");
        gdt = TestSupport.ready(new GDTSource());
        activity = TestSupport.activity();
    }

    @After
    public void tearDown() {
        service.stop();
        AdConfigManager.getInstance().setConfigHolder(null);
    }

    /**
     * Installs a global config with the given bid type and price-replace flag; tearDown resets it
     * to null.
     */
    private static void bidType(int bidType, boolean skipPriceReplace) {
        GlobalConfigBean config = new GlobalConfigBean();
        config.setBidType(bidType);
        config.setSkipPriceReplace(skipPriceReplace);
        AdConfigManager.getInstance().setConfigHolder(new GlobalConfigHolder(config));
    }

    /**
     * Builds a GDT interstitial whose code id is "c-" plus the position, so p1 gives c-p1. Its
     * show and bid report notices point at the stub.
     */
    private TencentInterstitialLoader gdtLoader(String positionId, int biddingType) {
        PositionConfigBean.PositionConfigItem item = TestSupport.item("GDT", positionId, "c-" + positionId);
        item.setBiddingType(biddingType);
        item.setShowReportUrl(base + "/show");
        item.setBidReportUrl(base + "/report");
        return new TencentInterstitialLoader(activity, gdt, item, listener, null, "s1");
    }

    @Test
    public void gdtServerBidLoadsWithTheBidTokenAndPrice() throws Exception {
        // With bid type 1 and bidding type 5 the load goes through the bid service. The request
        // must carry the SDK's buyer id, the ecpm takes the price 150, and the ad's token is
        // expected to be the buyer id plus "-p1".
        bidType(1, false);
        TencentInterstitialLoader loader = gdtLoader("p1", 5);
        loader.load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        assertEquals(Arrays.asList("loaded"), listener.events);
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        assertTrue(service.requests.get(0).contains("\"buyerId\":\"" + buyerId + "\""));
        assertEquals(150, loader.getEcpm());
        UnifiedInterstitialAD ad = TestSupport.field(loader, "interstitialAd");
        assertEquals(buyerId + "-p1", ad.token);

        // Showing must send GET /show as the stub's second request.
        loader.show(activity);
        TestSupport.idleUntil(() -> service.requests.size() > 1);
        assertEquals("GET /show", service.requests.get(1));
    }

    @Test
    public void gdtServerBidWithoutABidFailsWithTheServiceCode() throws Exception {
        bidType(1, false);
        // A position with no bid must fail with the service's code 404.
        gdtLoader("unknown", 5).load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        assertEquals(Arrays.asList("failed:404"), listener.events);
    }

    @Test
    public void unreachableBidServiceFailsWith504() throws Exception {
        bidType(1, false);
        // Stopping the stub first makes the service unreachable, and the load must then fail with
        // a code starting 504.
        service.stop();
        gdtLoader("p1", 5).load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        assertTrue(listener.events.get(0).startsWith("failed:504"));
    }

    /**
     * CSJ interaction loader with bidding type 5, which takes the S2S path.
     */
    private TtInteractionAdLoader s2sLoader(String positionId, String codeId) {
        PositionConfigBean.PositionConfigItem item = TestSupport.item("CSJ", positionId, codeId);
        item.setBiddingType(5);
        return new TtInteractionAdLoader(activity, TestSupport.ready(new CSJSource()), item, listener, null, "s2");
    }

    @Test
    public void s2sBidLoadsTheAdWithThePricedMarkup() throws Exception {
        // With no bidType call, the request token for code c1 is expected to be token-c1-2, the
        // ecpm is 150, and the priced markup must contain 0.0015.
        TtInteractionAdLoader loader = s2sLoader("p1", "c1");
        loader.load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        assertEquals(Arrays.asList("loaded"), listener.events);
        assertTrue(service.requests.get(0).contains("\"token\":\"token-c1-2\""));
        assertEquals(150, loader.getEcpm());
        TTInteractionAd ad = TestSupport.field(loader, "interactionAd");
        assertTrue(ad.slot.bidAdm.contains("0.0015"));
    }

    @Test
    public void s2sBidKeepsTheMarkupWhenPriceReplaceIsSkipped() throws Exception {
        // With skipPriceReplace true, the markup must stay exactly as the stub sent it:
        // adm-token-c1-2.
        bidType(0, true);
        TtInteractionAdLoader loader = s2sLoader("p1", "c1");
        loader.load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        TTInteractionAd ad = TestSupport.field(loader, "interactionAd");
        assertEquals("adm-token-c1-2", ad.slot.bidAdm);
    }

    @Test
    public void s2sBidFailures() throws Exception {
        // An empty code id fails at once with 504, without any wait. A position with no bid fails
        // after the request, and the event joins code 404 with the message no bid.
        s2sLoader("p1", "").load();
        assertEquals(Arrays.asList("failed:504"), listener.events);
        listener.events.clear();
        s2sLoader("unknown", "c1").load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        assertEquals(Arrays.asList("failed:404no bid"), listener.events);
    }

    @Test
    public void s2sLoaderSendsItsNoticeUrlsOnShowAndLoss() throws Exception {
        TtInteractionAdLoader loader = s2sLoader("p1", "c1");
        loader.load();
        TestSupport.idleUntil(() -> !listener.events.isEmpty());
        loader.show(activity);
        // Showing and then losing the bid to a GDT loader must make the S2S loader send both GET
        // /win and GET /loss.
        loader.onBidFinished(gdtLoader("p2", 1));
        TestSupport.idleUntil(() -> service.requests.contains("GET /loss") && service.requests.contains("GET /win"));
        assertTrue(service.requests.contains("GET /loss"));
        assertTrue(service.requests.contains("GET /win"));
    }

    @Test
    public void gdtBidOutcomeNotifiesWinnerAndLoser() throws Exception {
        TencentInterstitialLoader winner = gdtLoader("p1", 1);
        TencentInterstitialLoader loser = gdtLoader("p2", 1);
        winner.load();
        loser.load();
        // applyPrice(0, "2.5") sets the winner's ecpm to 250, and both loaders then learn the
        // outcome with the winner passed in.
        winner.applyPrice(0, "2.5");
        winner.onBidFinished(winner);
        loser.onBidFinished(winner);
        UnifiedInterstitialAD won = TestSupport.field(winner, "interstitialAd");
        UnifiedInterstitialAD lost = TestSupport.field(loser, "interstitialAd");
        // The winner gets win price 250; the loser gets loss price 250, reason 1 and an empty adn
        // id.
        assertEquals(250, won.winPrice);
        assertEquals(250, lost.lossPrice);
        assertEquals(1, lost.lossReason);
        assertEquals("", lost.lossAdnId);
    }
}

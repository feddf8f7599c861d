/*
 * Drives the Toutiao loaders end to end against the stub SDK. Each test builds a loader for a CSJ
 * source with a fresh activity, loads, shows, and then checks the callback order seen by the
 * recording listener and the counts kept by AdPlayRecorder. Because the stub answers on the
 * calling thread, every event is already recorded when load and show return. The last test checks
 * how createAdSlot copies the config and load params into the slot. tearDown clears the global
 * config holder, so the prime-rit switch that this test turns on does not carry into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.AdPlayRecorder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.ad.loader.config.GlobalConfigBean;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.csjcore.CSJSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoLoadersTest {
    private final TestSupport.Recorder listener = new TestSupport.Recorder();
    /**
     * Counts can already include plays from earlier tests, so each test reads a baseline first and
     * asserts an increase of exactly one.
     */
    private final AdPlayRecorder recorder = AdPlayRecorder.getInstance(null);
    private CSJSource csj;
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.startSdk();
        csj = TestSupport.ready(new CSJSource());
        activity = TestSupport.activity();
    }

    @After
    public void tearDown() {
        // Undoes the holder set in the prime-rit test, so that its enabled flag is not seen by
        // tests that run later.
        AdConfigManager.getInstance().setConfigHolder(null);
    }

    @Test
    public void fullScreenLoadsPlaysAndRecordsThePlay() {
        int shows = recorder.getShowCount("session-5");
        int completions = recorder.getVideoCompleteCount();
        ToutiaoFullScreenLoader loader = new ToutiaoFullScreenLoader(activity, csj, TestSupport.item("CSJ", "p5", "c5"), listener, null, "session-5");
        loader.load();
        loader.show(activity);
        // The stub reports show, video complete and close within one call. The loader turns the
        // single completion into both videoFinish and rewardFinish, which come before closed.
        assertEquals(Arrays.asList("loaded", "showed", "videoFinish", "rewardFinish", "closed"), listener.events);
        assertEquals(shows + 1, recorder.getShowCount("session-5"));
        assertEquals(completions + 1, recorder.getVideoCompleteCount());
    }

    @Test
    public void fullScreenVideoShowsInTheGiftBonusScene() throws Exception {
        int shows = recorder.getShowCount("session-6");
        TtFullScreenVideoLoader loader = new TtFullScreenVideoLoader(activity, csj, TestSupport.item("CSJ", "p6", "c6"), listener, null, "session-6");
        loader.load();
        loader.show(activity);
        // The stub stores the scene passed to showFullScreenVideoAd, and here it is read from the
        // loader's private fullScreenAd field.
        TTFullScreenVideoAd ad = TestSupport.field(loader, "fullScreenAd");
        assertEquals(TTAdConstant.RitScenes.GAME_GIFT_BONUS, ad.shownScene);
        assertEquals(Arrays.asList("loaded", "showed", "videoFinish", "rewardFinish", "closed"), listener.events);
        assertEquals(shows + 1, recorder.getShowCount("session-6"));
    }

    @Test
    public void interactionAdLoadsShowsAndDismisses() {
        TtInteractionAdLoader loader = new TtInteractionAdLoader(activity, csj, TestSupport.item("CSJ", "p7", "c7"), listener, null, "s7");
        loader.load();
        loader.show(activity);
        assertEquals(Arrays.asList("loaded", "showed", "closed"), listener.events);
    }

    @Test
    public void interactionAdWithEmptyCodeFails() {
        new TtInteractionAdLoader(activity, csj, TestSupport.item("CSJ", "p7", ""), listener, null, "s7").load();
        // The stub's error code -1 and its message are joined with no separator, which gives
        // "failed:-1code id is empty".
        assertEquals(Arrays.asList("failed:-1code id is empty"), listener.events);
    }

    @Test
    public void adSlotIsBuiltFromTheConfigWithPrimeRitOnlyWhenEnabled() {
        PositionConfigBean.PositionConfigItem item = TestSupport.item("CSJ", "p8", "c8");
        item.setPrimeRit("rit-9");
        item.setAdLoadSeq(3);
        AdLoadParams params = new AdLoadParams();
        params.setCustomData("extra-data");
        TtInteractionAdLoader loader = new TtInteractionAdLoader(activity, csj, item, listener, params, "s8");

        // No global config is set yet. The slot therefore leaves primeRit null and adLoadSeq 0,
        // although the item sets both. The code id, the user id from startSdk and the custom data
        // still go into the slot.
        AdSlot off = loader.createAdSlot();
        assertEquals("c8", off.codeId);
        assertEquals("user-1", off.userId);
        assertEquals("extra-data", off.mediaExtra);
        assertNull(off.primeRit);
        assertEquals(0, off.adLoadSeq);

        GlobalConfigBean config = new GlobalConfigBean();
        config.setPrimeRitEnabled(true);
        // Once the config enables prime rit, the same item gives "rit-9" and load sequence 3.
        AdConfigManager.getInstance().setConfigHolder(new GlobalConfigHolder(config));
        AdSlot on = loader.createAdSlot();
        assertEquals("rit-9", on.primeRit);
        assertEquals(3, on.adLoadSeq);
    }
}

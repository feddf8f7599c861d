/*
 * Robolectric tests of the GDT reward video and interstitial loaders and of GDTSource. A full load
 * then show must record the PLAYED events in order, and bad input must fail with a single event.
 * The tests also fix how mute type maps onto the ad's video option and how applyPrice sets the
 * ecpm. setUp starts the SDK, clears the global config and prepares the shared source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdConfigManager;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.gdtcore.GDTSource;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtLoadersTest {
    /**
     * Expected event order for an ad that is loaded and then shown to its end.
     */
    private static final List<String> PLAYED = Arrays.asList("loaded", "showed", "videoFinish", "rewardFinish", "closed");
    private final TestSupport.Recorder listener = new TestSupport.Recorder();
    private GDTSource source;

    @Before
    public void setUp() {
        TestSupport.startSdk();
        AdConfigManager.getInstance().setConfigHolder(null);
        source = TestSupport.ready(new GDTSource());
    }

    @Test
    public void rewardVideoLoadsAndPlays() {
        Activity activity = TestSupport.activity();
        GdtRewardVideoSource loader = new GdtRewardVideoSource(activity, source, TestSupport.item("GDT", "p1", "c1"), listener, new AdLoadParams(), "s1");
        loader.load();
        loader.show(activity);
        assertEquals(PLAYED, listener.events);
    }

    @Test
    public void rewardVideoWithoutActivityFails() {
        // Built with the application context instead of an Activity, the reward video load must
        // fail with exactly one event.
        new GdtRewardVideoSource(RuntimeEnvironment.getApplication(), source, TestSupport.item("GDT", "p1", "c1"), listener, null, "s1").load();
        assertEquals(1, listener.events.size());
        assertTrue(listener.events.get(0).startsWith("failed:"));
    }

    @Test
    public void interstitialLoadsAndPlays() {
        Activity activity = TestSupport.activity();
        TencentInterstitialLoader loader = new TencentInterstitialLoader(activity, source, TestSupport.item("GDT", "p2", "c2"), listener, null, "s2");
        loader.load();
        loader.show(activity);
        assertEquals(PLAYED, listener.events);
    }

    @Test
    public void interstitialWithEmptyPlacementFails() {
        // An empty code id must fail with code 4001 and the message empty posId, with no other
        // event.
        new TencentInterstitialLoader(TestSupport.activity(), source, TestSupport.item("GDT", "p2", ""), listener, null, "s2").load();
        assertEquals(Arrays.asList("failed:4001empty posId"), listener.events);
    }

    @Test
    public void sourceInitMarksReadyAndPersonalSettingOnlyWarns() {
        // A new source is not ready until TestSupport.ready prepares it. Its app id then reads
        // gdt-app, and personalEnable must only log a warning whose message starts with GDT.
        GDTSource fresh = new GDTSource();
        assertFalse(fresh.isReady());
        TestSupport.ready(fresh);
        assertTrue(fresh.isReady());
        assertEquals("gdt-app", fresh.getAppId());
        ShadowLog.clear();
        fresh.personalEnable(false);
        ShadowLog.LogItem warning = ShadowLog.getLogs().get(0);
        assertEquals(Log.WARN, warning.type);
        assertTrue(warning.msg.startsWith("GDT"));
    }

    @Test
    public void muteTypeSetsTheVideoOption() throws Exception {
        Activity activity = TestSupport.activity();
        // Mute type 0 leaves the video option null, type 1 sets autoplay muted, and type 2 sets it
        // unmuted.
        int[] muteTypes = {0, 1, 2};
        Boolean[] muted = {null, true, false};
        for (int i = 0; i < muteTypes.length; i++) {
            PositionConfigBean.PositionConfigItem item = TestSupport.item("GDT", "p1", "c1");
            item.setMuteType(muteTypes[i]);
            GdtRewardVideoSource loader = new GdtRewardVideoSource(activity, source, item, listener, null, "s1");
            loader.load();
            UnifiedInterstitialAD ad = TestSupport.field(loader, "interstitialAd");
            assertEquals(muted[i], ad.videoOption == null ? null : ad.videoOption.autoPlayMuted);
        }
    }

    @Test
    public void applyPriceTakesOwnPriceOrTheApiLevel() {
        PositionConfigBean.PositionConfigItem item = TestSupport.item("GDT", "p1", "c1");
        // With bidding type 5, applyPrice takes its first argument: 250 sets the ecpm to 250,
        // while -1 is ignored and leaves it at 250.
        item.setBiddingType(5);
        TencentInterstitialLoader bidding = new TencentInterstitialLoader(TestSupport.activity(), source, item, listener, null, "s");
        bidding.applyPrice(250, null);
        assertEquals(250, bidding.getEcpm());
        bidding.applyPrice(-1, null);
        assertEquals(250, bidding.getEcpm());

        TencentInterstitialLoader plain = new TencentInterstitialLoader(TestSupport.activity(), source, TestSupport.item("GDT", "p1", "c1"), listener, null, "s");
        // Without a bidding type, the price string is used instead: "3.2" gives 320, which is 3.2
        // × 100. The unparsable "level-a" leaves 320 unchanged.
        plain.applyPrice(0, "3.2");
        assertEquals(320, plain.getEcpm());
        plain.applyPrice(0, "level-a");
        assertEquals(320, plain.getEcpm());
    }
}

/*
 * Robolectric tests of the KuaiShou splash and full-screen loaders, each checking the recorded
 * listener events after load and show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.kuaishoucore.KuaiShouSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KuaishouLoadersTest {
    private final TestSupport.Recorder listener = new TestSupport.Recorder();
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.startSdk();
        activity = TestSupport.activity();
    }

    @Test
    public void splashShowsIntoTheContainerAndSkipCloses() {
        // The splash must be the container's only child. Clicking the first child inside it is
        // expected to end the ad with closed.
        FrameLayout container = new FrameLayout(activity);
        AdLoadParams params = new AdLoadParams();
        params.setBannerContainer(container);
        KsSplashAdSource loader = new KsSplashAdSource(activity, TestSupport.ready(new KuaiShouSource()), TestSupport.item("KuaiShou", "p3", "301"), listener, params, "s3");
        loader.load();
        loader.show(activity);
        assertEquals(1, container.getChildCount());
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), listener.events);
    }

    @Test
    public void splashThatFailsToShowReportsTheFailure() {
        AdLoadParams params = new AdLoadParams();
        params.setBannerContainer(new FrameLayout(activity));
        KsSplashAdSource loader = new KsSplashAdSource(activity, TestSupport.ready(new KuaiShouSource()), TestSupport.item("KuaiShou", "p3", "301"), listener, params, "s3");
        loader.load();
        // Showing with a null Activity must report showFailed after loaded.
        loader.show(null);
        assertEquals(Arrays.asList("loaded", "showFailed"), listener.events);
    }

    @Test
    public void fullScreenLoadsOnlyOnceItsSourceIsInitialised() {
        // A source that has not been initialised makes load fail with "KuaiShou is not
        // initialized". After TestSupport.ready, the same loader loads and plays the full event
        // sequence.
        KuaiShouSource source = new KuaiShouSource();
        KuaishouFullScreenLoader loader = new KuaishouFullScreenLoader(activity, source, TestSupport.item("KuaiShou", "p4", "401"), listener, null, "s4");
        loader.load();
        assertEquals(Arrays.asList("failed:KuaiShou is not initialized"), listener.events);
        listener.events.clear();
        TestSupport.ready(source);
        loader.load();
        loader.show(activity);
        assertEquals(Arrays.asList("loaded", "showed", "videoFinish", "rewardFinish", "closed"), listener.events);
    }
}

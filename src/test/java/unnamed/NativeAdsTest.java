/*
 * Robolectric tests of draw feed native ads. load builds a DrawFeedAdSource whose params carry a
 * new FrameLayout, a style number and an optional custom config, then returns the holder read from
 * the loader's nativeAdData field. show adds showing the ad and returns the container's first
 * child. The tests check the texts each style binds, the show and click events the holder sends,
 * delayed and repeated view registration, and the holder's JSON form.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.polestar.core.R;
import com.polestar.core.adcore.ad.view.AdMarqueeView;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.csjcore.CSJSource;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private final TestSupport.Recorder listener = new TestSupport.Recorder();
    private Activity activity;
    private DrawFeedAdSource loader;
    private FrameLayout container;

    @Before
    public void setUp() {
        TestSupport.startSdk();
        activity = TestSupport.activity();
    }

    private NativeAdHolder<?> load(int style, JSONObject customConfig) throws Exception {
        // A new container per call, so each show in a test inspects only its own view.
        container = new FrameLayout(activity);
        AdLoadParams params = new AdLoadParams();
        params.setBannerContainer(container);
        params.setStyle(style);
        params.setCustomConfig(customConfig);
        loader = new DrawFeedAdSource(activity, TestSupport.ready(new CSJSource()), TestSupport.item("CSJ", "p9", "c9"), listener, params, "s9");
        loader.load();
        return TestSupport.field(loader, "nativeAdData");
    }

    private View show(int style, JSONObject customConfig) throws Exception {
        load(style, customConfig);
        loader.show(activity);
        return container.getChildAt(0);
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drawFeedAdShowsInItsStyleAndTakesClicks() throws Exception {
        // Style 7 must bind the title and button text and put one child into fl_ad_img. A click on
        // the button must follow loaded and showed with clicked.
        View root = show(7, null);
        assertEquals(1, container.getChildCount());
        assertEquals("Title c9-0", text(root, R.id.tv_ad_title));
        assertEquals("Open c9", text(root, R.id.tv_ad_btn));
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.fl_ad_img)).getChildCount());
        root.findViewById(R.id.tv_ad_btn).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), listener.events);
    }

    @Test
    public void eachStyleBindsTheAdIntoItsViews() throws Exception {
        // Style 3 uses the news layout ids and puts the description into news_info.
        View news = show(3, null);
        assertEquals("Title c9-0", text(news, R.id.news_title));
        assertEquals("Description c9-0", text(news, R.id.news_info));
        assertEquals(1, ((ViewGroup) news.findViewById(R.id.news_single_img)).getChildCount());

        // Style 10 must take marquee style 2 from the custom config, and both marquee colors are
        // expected to be the same value.
        View marquee = show(10, new JSONObject().put("marqueeStyle", 2));
        assertEquals("Title c9-0", text(marquee, R.id.tv_ad_title));
        AdMarqueeView marqueeView = marquee.findViewById(R.id.adMarqueeView);
        assertEquals(2, marqueeView.getAdMarqueeViewStyle());
        assertArrayEquals(new int[]{-25423, -25423}, marqueeView.getColors());

        View style18 = show(18, null);
        assertEquals("Title c9-0", text(style18, R.id.tv_ad_title));
        assertEquals("Source c9", text(style18, R.id.tv_ad_icon_name));

        View style19 = show(19, null);
        // Style 19 shows the source name in its title view. Its image frame, laid out at 100 by
        // 50, must have a rounded outline with the ad_style_15_corner radius.
        assertEquals("Source c9", text(style19, R.id.tv_ad_title));
        View banner = style19.findViewById(R.id.fl_ad_img);
        banner.layout(0, 0, 100, 50);
        Outline outline = new Outline();
        banner.getOutlineProvider().getOutline(banner, outline);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner), outline.getRadius(), 0.01);
    }

    @Test
    public void holderRegistersOnceAfterItsDelay() throws Exception {
        NativeAdHolder<?> holder = load(3, null);
        View late = new View(activity);
        listener.events.clear();
        // A delayed registration ignores clicks until 200 ms of main looper time have passed;
        // after that a click yields showed, then clicked.
        holder.registerViewWithDelay(container, late);
        late.performClick();
        assertTrue(listener.events.isEmpty());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        late.performClick();
        assertEquals(Arrays.asList("showed", "clicked"), listener.events);
    }

    @Test
    public void registerViewsCancelsThePendingOneAndWarnsOnASecondCall() throws Exception {
        NativeAdHolder<?> holder = load(3, null);
        View first = new View(activity);
        View second = new View(activity);
        // A direct registerViews must cancel the pending delayed registration. Idling then logs
        // nothing, first stays unregistered, and only the click on second counts.
        holder.registerViewWithDelay(container, first);
        holder.registerViews(container, Collections.singletonList(second));
        ShadowLog.clear();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ShadowLog.getLogs().isEmpty());
        listener.events.clear();
        first.performClick();
        second.performClick();
        assertEquals(Arrays.asList("clicked"), listener.events);
        ShadowLog.clear();
        // A further registerViews on the same holder must log a warning.
        holder.registerViews(container, Collections.singletonList(first));
        assertEquals(Log.WARN, ShadowLog.getLogs().get(0).type);
    }

    @Test
    public void holderNotifiesTheListenerAndCarriesItsTexts() throws Exception {
        NativeAdHolder<?> holder = load(3, null);
        listener.events.clear();
        // Calling the notify methods directly must send showed, then clicked. The JSON form must
        // carry the title, and the button text under btnText.
        holder.notifyShowedOnUi();
        holder.notifyClickedOnUi();
        assertEquals(Arrays.asList("showed", "clicked"), listener.events);
        JSONObject json = holder.toJsonObject();
        assertEquals("Title c9-0", json.getString("title"));
        assertEquals("Open c9", json.getString("btnText"));
    }
}

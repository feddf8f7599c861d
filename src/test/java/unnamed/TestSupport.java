/*
 * Gathers helpers that the Robolectric tests share: starting the core SDK with fixed ids,
 * initialising an ad source, building position config items and a live activity, reading private
 * fields by reflection, and running the main looper until a condition holds. Tests call startSdk
 * before ready, because ready passes the source whatever CoreSdk.getParams returns. Recorder turns
 * each listener callback into a short tag, so a test can compare the whole callback sequence with
 * one list.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.CoreSdk;
import com.polestar.core.adcore.core.SdkInitParams;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared test helpers: a listener that records what it hears, configs, the SDK start. */
final class TestSupport {

    /**
     * Appends one tag per callback in call order. onAdFailed keeps its message after "failed:", so
     * a failure with text "x" is recorded as "failed:x".
     */
    static final class Recorder implements AdListener {
        final List<String> events = new ArrayList<>();

        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed(String msg) { events.add("failed:" + msg); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdShowFailed() { events.add("showFailed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onVideoFinish() { events.add("videoFinish"); }
        public void onRewardFinish() { events.add("rewardFinish"); }
        public void onSkippedVideo() { events.add("skipped"); }
    }

    /**
     * The app id and user id set here are what loaders later read; ToutiaoLoadersTest expects
     * "user-1" as the user id in a built slot.
     */
    static SdkInitParams startSdk() {
        SdkInitParams params = new SdkInitParams();
        params.setGdtAppId("gdt-app");
        params.setUserId("user-1");
        CoreSdk.init(RuntimeEnvironment.getApplication(), params);
        return params;
    }

    static <T extends AdSource> T ready(T source) {
        source.init(RuntimeEnvironment.getApplication(), CoreSdk.getParams());
        return source;
    }

    /**
     * The position name is derived from the id, so "p5" gives "name-p5". Bidding type and prime
     * rit are left at their defaults for the caller to set.
     */
    static PositionConfigBean.PositionConfigItem item(String sourceType, String positionId, String codeId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setSourceType(sourceType);
        item.setPositionId(positionId);
        item.setPositionName("name-" + positionId);
        item.setCodeId(codeId);
        return item;
    }

    static Activity activity() {
        // setup drives the activity through create, start and resume, so show calls get an
        // activity that is running.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Reads a loader's private field, e.g. the network ad object it holds. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so a field declared in a base
        // loader is still found. The first class that declares the name wins, and a name found in
        // no class throws NoSuchFieldException.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Idles the main looper until the condition holds (network answers arrive there). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Stops after 500 rounds of about 10 ms each, roughly five seconds, without failing, so
        // the caller's assertions decide the outcome. Each round runs the tasks pending on the
        // main looper, then sleeps so work on other threads can post more.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

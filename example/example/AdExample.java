/*
 * Runs one full ad flow under Robolectric, all on the test thread. The same init parameters first
 * go to CoreSdk and then to a GDTSource. A position config item is built for that source and
 * handed, with a logging listener, to a GdtRewardVideoSource loader. load() has to come before
 * show(activity), and both use the Robolectric application and a set-up Activity.
 */
package example;

import android.app.Activity;
import android.app.Application;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdLoadParams;
import com.polestar.core.adcore.core.CoreSdk;
import com.polestar.core.adcore.core.SdkInitParams;
import com.polestar.core.gdtcore.GDTSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import unnamed.GdtRewardVideoSource;

/**
 * The README's example, run under Robolectric by `./test.sh -Dtest=AdExample`: starts the SDK core,
 * initialises the GDT source, loads one interstitial video ad and shows it, printing what the listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void loadAndShow() {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitParams initParams = new SdkInitParams();
        initParams.setGdtAppId("demo-gdt-app");
        initParams.setUserId("demo-user");
        CoreSdk.init(app, initParams);

        GDTSource source = new GDTSource();
        source.init(app, initParams);
        System.out.println("source " + source.getSourceType() + " ready: " + source.isReady());

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setPositionId("1001");
        item.setPositionName("level-end video");
        // The source type is taken from the source itself, so the item and the source stay in
        // step.
        item.setSourceType(source.getSourceType());
        item.setCodeId("demo-placement");

        // A dynamic proxy implements every AdListener callback at once: each call prints the
        // method name and, when there are any, its arguments. Returning null is fine because every
        // AdListener method returns void.
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    System.out.println("listener: " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                });

        // setup() takes the Activity through its creation lifecycle, so show() receives a started
        // and resumed Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = new GdtRewardVideoSource(activity, source, item, listener, new AdLoadParams(), "session-1");
        loader.load();
        loader.show(activity);
    }
}

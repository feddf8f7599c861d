/*
 * Runs small unit tests under Robolectric: a countdown latch that counts each key only once,
 * per-id reuse of MMKV stores, and how a bidding loader turns a price string into a number and a
 * status code. The loader helper starts the SDK first and overrides loadAd with an empty body, so
 * building a loader starts no load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.polestar.core.gdtcore.GDTSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void latchCompletesAfterDistinctKeys() throws Exception {
        // The count of 2 is reached by the two different keys 7 and 9, so await returns true well
        // within 10 ms.
        KeyedCountDownLatch latch = new KeyedCountDownLatch(2);
        latch.countDown(7);
        latch.countDown(9);
        assertTrue(latch.await(10, TimeUnit.MILLISECONDS));
    }

    @Test
    public void latchTimesOutWhenAKeyIsSignalledTwice() throws Exception {
        KeyedCountDownLatch latch = new KeyedCountDownLatch(2);
        latch.countDown(7);
        // The repeated key 7 does not count again, so one count stays open and await gives false
        // once 20 ms pass.
        latch.countDown(7);
        assertFalse(latch.await(20, TimeUnit.MILLISECONDS));
    }

    @Test
    public void mmkvStoreIsKeptPerId() {
        assertSame(MmkvHelper.getMmkv("ads"), MmkvHelper.getMmkv("ads"));
        assertNotSame(MmkvHelper.getMmkv("ads"), MmkvHelper.getMmkv("config"));
    }

    private BiddingAdLoader loader(int biddingType) {
        TestSupport.startSdk();
        com.polestar.core.adcore.ad.data.PositionConfigBean.PositionConfigItem item = TestSupport.item("GDT", "p1", "c1");
        item.setBiddingType(biddingType);
        // The anonymous subclass replaces loadAd with an empty body, so only the bid-price and
        // status-code logic runs.
        return new BiddingAdLoader(RuntimeEnvironment.getApplication(), new GDTSource(), item, null, null, "req") {
            @Override
            protected void loadAd() {
            }
        };
    }

    @Test
    public void bidPriceAndStatusCode() {
        // Bidding type 0 reports 900. Type 5 starts at 100, and each parse then sets the code:
        // "150" gives 1.5 and 203, an empty string gives -1 and 201, and text that is not a number
        // gives -2 and 203.
        assertEquals("900", loader(0).getBidStatusCode());
        BiddingAdLoader loader = loader(5);
        assertTrue(loader.isSourceFive());
        assertEquals("100", loader.getBidStatusCode());
        assertEquals(1.5, loader.parseBidPrice("150"), 1e-9);
        assertEquals("203", loader.getBidStatusCode());
        assertEquals(-1, loader.parseBidPrice(""), 0);
        assertEquals("201", loader.getBidStatusCode());
        assertEquals(-2, loader.parseBidPrice("1.5yuan"), 0);
        assertEquals("203", loader.getBidStatusCode());
    }
}

package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray signaledKeys;


    /**
     * Create a latch that completes after a certain number of distinct keys have been signaled.
     *
     * @param count Number of keyed calls to be allowed before completing the
     * waiting state.
     */
    public KeyedCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        signaledKeys = new SparseBooleanArray();
    }

    /**
     * Test whether latch has already been signaled for key
     *
     * @param key key to test
     * @return Whether latch has already been signaled for key
     */
    private boolean isSignaled(int key) {
        return signaledKeys.get(key);
    }

    /**
     * Mark latch as signaled for key.
     *
     * @param key key to mark
     */
    private void markSignaled(int key) {
        signaledKeys.put(key, true);
    }

    /**
     * Signal single operation completion for given key.
     *
     * @param key key to signal on
     */
    public synchronized void countDown(int key) {
        if (!isSignaled(key)) {
            markSignaled(key);
            latch.countDown();
        }
    }

    /**
     * Wait for condition to be signaled.
     *
     * @param timeout Maximum time to wait for the signal before
     * continuing on
     * @param unit TimeUnit of timeout
     * @return Whether the latch is now signaled (otherwise it timed out)
     * @throws InterruptedException
     */
    public boolean await(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }
}

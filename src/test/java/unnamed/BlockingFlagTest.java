package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * BlockingFlag: one signal lets every thread that waits on the flag go on.
 */
public class BlockingFlagTest {

    @Test
    public void oneSignalWakesEveryWaiter() throws Exception {
        BlockingFlag flag = new BlockingFlag();
        Thread[] waiters = new Thread[2];
        for (int i = 0; i < waiters.length; i++) {
            waiters[i] = new Thread(() -> {
                try {
                    flag.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            waiters[i].setDaemon(true);
            waiters[i].start();
        }
        for (Thread waiter : waiters) {
            while (waiter.getState() != Thread.State.WAITING) {
                Thread.sleep(10);
            }
        }
        flag.signal();
        for (Thread waiter : waiters) {
            waiter.join(5000);
            assertFalse(waiter.isAlive());
        }
    }
}

package unnamed;

/**
 * A flag that you can wait on.
 */
public class BlockingFlag {
    
    public volatile boolean signaled;
    
    public synchronized void setState(boolean state) {
        if (state)
            signal();
        else
            clear();
    }
    
    public synchronized void clear() {
        signaled = false;
    }
    
    public synchronized void signal() {
        boolean wasSignaled = signaled;
        signaled = true;
        // Only a false-to-true change wakes the waiters, all of them at once.
        if (!wasSignaled)
            notifyAll();
    }
    
    public synchronized void await() throws InterruptedException {
        while (!signaled)
            wait();
    }

}

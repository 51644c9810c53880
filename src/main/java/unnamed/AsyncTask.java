package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Work a test waits for that ends on another thread, which calls complete when it is done.
 */
public class AsyncTask {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Exception error;

    public void complete() {
        done.countDown();
    }

    /**
     * Ends the task with an error.
     */
    public void fail(Exception error) {
        this.error = error;
        done.countDown();
    }

    /**
     * Waits until the task is done; a timeout throws WaitTimeoutException. With rethrow set, a
     * failed task throws its error.
     */
    public void waitFor(long timeout, TimeUnit unit, boolean rethrow) throws InterruptedException, WaitTimeoutException {
        if (!done.await(timeout, unit))
            throw new WaitTimeoutException(timeout, unit);
        if (rethrow && error != null)
            throw new IllegalStateException(error);
    }
}

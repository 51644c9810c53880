package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A pending result handed to an asynchronous operation: the operation completes it through the
 * callback, and the waiting side blocks in await or waitFor until then.
 */
public class ProjectBase implements ResultCallback {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object result;
    private volatile Exception error;

    @Override
    public void onResult(Object result) {
        this.result = result;
        done.countDown();
    }

    @Override
    public void onError(Exception error) {
        this.error = error;
        done.countDown();
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public Object getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    /**
     * Waits for the result; a timeout throws WaitTimeoutException. With rethrow set, a failed
     * operation throws its error instead of returning null.
     */
    public Object waitFor(long timeout, TimeUnit unit, boolean rethrow) throws InterruptedException, WaitTimeoutException {
        if (!done.await(timeout, unit)) {
            throw new WaitTimeoutException(timeout, unit);
        }
        if (error != null && rethrow) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    /**
     * Waits for the result; a timeout, an interrupt or a failed operation throws
     * IllegalStateException.
     */
    public Object await(long timeout, TimeUnit unit) {
        try {
            return waitFor(timeout, unit, true);
        } catch (InterruptedException | WaitTimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits without a time limit.
     */
    public Object await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }
}

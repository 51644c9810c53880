package unnamed;

import java.util.concurrent.Executor;

/**
 * Something that collects changes and writes them out in one flush, run later on an executor. A
 * flush asked for while one is pending is not asked for again.
 */
abstract class FlushOwner {
    boolean flushPending;

    protected abstract void flush();

    void requestFlush(final Executor executor) {
        if (!flushPending) {
            flushPending = true;
            executor.execute(new DeferredFlushTask(this));
        }
    }
}

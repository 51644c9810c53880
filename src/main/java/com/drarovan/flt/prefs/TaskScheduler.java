package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs posted work in batches: the first post after a batch asks the executor for one flush, and
 * work posted before that flush runs shares it.
 */
class TaskScheduler {
    private final Executor executor;
    private final List<Runnable> queue = new ArrayList<>();
    volatile ClearAndRefreshTask pendingTask;

    TaskScheduler(final Executor executor) {
        this.executor = executor;
    }

    void post(final Runnable work) {
        final ClearAndRefreshTask task;
        synchronized (this) {
            queue.add(work);
            if (pendingTask != null)
                return;
            task = pendingTask = new ClearAndRefreshTask(this);
        }
        executor.execute(task);
    }

    void flush() {
        final List<Runnable> batch;
        synchronized (this) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        for (final Runnable work : batch)
            work.run();
    }
}

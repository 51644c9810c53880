package com.drarovan.flt.document.core.master.device;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in order.
 */
public class SerialExecutor implements Executor {
    private final Deque tasks = new ArrayDeque();
    private boolean running;

    /** Runs the tasks one after the other, in the order given. */
    @Override
    public void execute(final Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        for (;;) {
            final Runnable next;
            synchronized (tasks) {
                next = (Runnable) tasks.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}

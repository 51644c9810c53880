package com.drarovan.flt.document.core.master.device;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one at a time, in order, on a background thread of its own, so that a task that
 * waits (a load's progress waiting for its plug-ins) holds up no other thread.
 */
public class SerialExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(work -> {
        final Thread runner = new Thread(work, "serial task");
        runner.setDaemon(true);
        return runner;
    });

    @Override
    public void execute(final Runnable task) {
        thread.execute(task);
    }
}

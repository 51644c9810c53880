/*
 * Runs a task for a display and then releases a semaphore that a waiting thread blocks on.
 */
package com.drarovan.win32_windowing_system;

import java.util.concurrent.Semaphore;

import unnamed.Checks;

class SemaphoreReleasingTask implements Runnable {

    final Runnable task;

    final Semaphore completion;

    final Win32Display display;

    SemaphoreReleasingTask(Win32Display display, Runnable task, Semaphore completion) {
        this.display = display;
        this.task = task;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            // Counts the task as no longer pending before it runs, so the count drops even if the
            // task throws.
            display.pendingTasks.decrementAndGet();
            task.run();
        } catch (Throwable t) {
            Checks.LOG.report(t);
            display.platform.onFatalError(t);
            // A failure is logged and reported as fatal, then rethrown, so the permit below is
            // never released.
            throw t;
        }
        completion.release();
    }
}

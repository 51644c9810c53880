/*
 * Wraps a queued task so that the display's pending-task count drops by one before the task runs,
 * and any throwable is logged, reported to the platform as fatal and then rethrown.
 */
package com.drarovan.win32_windowing_system;

import unnamed.Checks;

class ErrorReportingRunnable implements Runnable {
    final Runnable task;
    final Win32Display display;

    ErrorReportingRunnable(Win32Display display, Runnable task) {
        this.display = display;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // The decrement comes before the task runs, so the count drops even when the task
            // throws.
            display.pendingTasks.decrementAndGet();
            task.run();
        } catch (Throwable e) {
            Checks.LOG.log(e);
            display.platform.onFatalError(e);
            throw e;
        }
    }
}

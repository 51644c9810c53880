/*
 * Clears the owning scheduler's pending task before flushing it, as a posted runnable.
 */
package com.drarovan.flt.prefs;

class ClearAndRefreshTask implements Runnable {
    final TaskScheduler owner;

    ClearAndRefreshTask(TaskScheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public void run() {
        owner.pendingTask = null;
        owner.flush();
    }
}

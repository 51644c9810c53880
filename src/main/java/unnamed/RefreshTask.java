/*
 * Timer task that, on each run, calls the scheduler's static access method with the scheduler it
 * was built with.
 */
package unnamed;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final RefreshScheduler scheduler;

    RefreshTask(final RefreshScheduler scheduler) {
        super();
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        RefreshScheduler.access$1400(scheduler);
    }
}

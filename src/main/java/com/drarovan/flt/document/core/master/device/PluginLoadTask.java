/*
 * Shows progress while plug-ins load, on a serial executor. Other code calls incrementTotal for
 * each load it starts and incrementDone for each one that finishes, both from writable-project
 * code. run waits on a shared lock until the two counts match and updates the progress fraction
 * after each wake-up.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.concurrent.Executor;

import unnamed.AbstractParameter6;
import unnamed.Asserts;
import unnamed.UndoRegistry;

class PluginLoadTask extends AbstractParameter6 {
    private static final Executor serialExecutor;

    private final Object lock = new Object();

    private final DeviceLoadQueue context;

    /**
     * total starts at 1, not 0, so run keeps waiting until done has been incremented at least once
     * more than incrementTotal was called.
     */
    private int total = 1;

    private int done = 0;

    static {
        serialExecutor = new SerialExecutor();
    }

    public PluginLoadTask(final DeviceLoadQueue context) {
        super(UndoRegistry.getGlobalTaskOwner(), "Loading plugins...", serialExecutor);
        this.context = context;
    }

    @Override
    public boolean isProjectLoad() {
        return context.getMode() == LoadMode.PROJECT;
    }

    // Waits until every counted plugin has loaded, updating the progress after each change.
    @Override
    public void run() {
        while (true) {
            synchronized (lock) {
                // The exit check runs under the lock before each wait, so an increment that
                // already made the counts equal is not missed.
                if (total == done) {
                    return;
                }

                try {
                    // Interruptions are swallowed; the loop simply checks the counts again.
                    lock.wait();
                } catch (final InterruptedException e) {
                    ;
                }

                // For example, with total 4 and done 1, the progress becomes 0.25.
                setDoubleValue((double)done / (double)total);
            }
        }
    }

    void incrementTotal() {
        assert (Asserts.check(context.getProject().isWritable()));

        synchronized (lock) {
            ++total;
            // notifyAll wakes run so it can recompute the progress or finish.
            lock.notifyAll();
        }
    }

    void incrementDone() {
        assert (Asserts.check(context.getProject().isWritable()));

        synchronized (lock) {
            ++done;
            lock.notifyAll();
        }
    }
}

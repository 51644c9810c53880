/*
 * A dispatcher that runs each dispatched task, which must be a Runnable, directly on the calling
 * thread.
 */
package unnamed;

import com.drarovan.ramona.core.Scheduler;

class RunnableDispatcher extends TaskDispatcher {
    final Scheduler owner;

    RunnableDispatcher(Scheduler owner) {
        this.owner = owner;
    }

    protected void runTask(Runnable runnable) {
        runnable.run();
    }

    @Override
    protected void dispatch(Object task) {
        this.runTask((Runnable) task);
    }
}

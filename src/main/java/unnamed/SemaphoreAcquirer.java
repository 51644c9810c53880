/*
 * Blocking task that, when run, takes one permit from a shared semaphore and waits until one is
 * free. The task counts as owned only by the thread given at construction. An interrupt during the
 * wait is reported to ErrorReporter instead of being propagated.
 */
package unnamed;

import java.util.concurrent.Semaphore;

class SemaphoreAcquirer extends Task {
    final Thread ownerThread;
    final Semaphore semaphore;
    final TaskContext context;

    SemaphoreAcquirer(TaskContext context, Owner2 owner, String name, Thread ownerThread, Semaphore semaphore) {
        super(owner, name);

        this.context = context;
        this.ownerThread = ownerThread;
        this.semaphore = semaphore;
    }

    @Override
    public boolean isCurrentThreadOwner() {
        return Thread.currentThread() == this.ownerThread;
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public void run() {
        try {
            this.semaphore.acquire();
        } catch (InterruptedException e) {
            ErrorReporter.INSTANCE.report(e);
        }

    }
}

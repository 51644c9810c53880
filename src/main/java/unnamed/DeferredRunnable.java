/*
 * When run, reads the outer listener's onDone runner and onFinish callback, then submits to that
 * runner a task passing onFinish to the owner's runCompletion.
 */
package unnamed;

class DeferredRunnable implements Runnable {
    final SemaphoreResultListener outer;

    DeferredRunnable(final SemaphoreResultListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        final ThreadBoundRunner onDone = this.outer.onDone;

        final Runnable onFinish = this.outer.onFinish;

        onDone.execute(() -> outer.owner.runCompletion(onFinish));
    }
}

/*
 * Wraps a Shutdownable as a Runnable; running it calls shutdown on the target.
 */
package unnamed;

class ShutdownRunnable implements Runnable {
    final Shutdownable target;

    ShutdownRunnable(Shutdownable target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.shutdown();
    }
}

/*
 * Runnable that clears the owner's flushPending flag and then calls its flush.
 */
package unnamed;

class DeferredFlushTask implements Runnable {
    final FlushOwner owner;

    DeferredFlushTask(FlushOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.flushPending = false;
        this.owner.flush();
    }
}

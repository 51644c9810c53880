package unnamed;

/**
 * Runs a pending tree update on its owner and then clears the owner's updatePending flag, so the
 * flag stays set while applyUpdate runs.
 */
class DeferredFlush implements Runnable {
    DeferredFlush( TreeUpdater outer, TypedTreeGroup update ) {
        this.owner = outer;
        this.update = update;
    }

    @Override
    public void run() {
        this.owner.applyUpdate( this.update );
        this.owner.updatePending = false;
    }

    final TreeUpdater owner;
    final TypedTreeGroup update;
}

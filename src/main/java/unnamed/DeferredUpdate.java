package unnamed;

/**
 * Recomputes the controller's state and then notifies its listeners, so listeners only ever see
 * recomputed state.
 */
class DeferredUpdate implements Runnable {
    DeferredUpdate( StateController outer ) {
        this.owner = outer;
    }

    @Override
    public void run() {
        this.owner.recompute();
        this.owner.notifyListeners();
    }

    final StateController owner;
}

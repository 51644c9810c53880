package unnamed;

/**
 * The deferred run of a listenable's notification: clears its registered flag, so a later change
 * registers again, then tells its listeners.
 */
class DeferredNotification implements Runnable {

    final ListenableBase owner;

    DeferredNotification(ListenableBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.registered = false;
        owner.notifyListeners();
    }
}

package unnamed;

/**
 * Redraws a time grid when the tempo it follows changes.
 */
class TempoWatcher implements EventHandler {
    final TimeGridModel owner;

    TempoWatcher(final TimeGridModel owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.notifyChanged();
    }
}

package unnamed;

/**
 * A note event of the container's source makes it pick its current item again.
 */
class NoteEventHandler implements EventHandler {

    final AbstractSlotContainer owner;

    NoteEventHandler(final AbstractSlotContainer owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.updateCurrentItem();
    }
}

package unnamed;

/**
 * Any event of the popup brings the container's slot windows up to date.
 */
class SlotPopupListener implements EventListener {

    final ChainSlots owner;

    SlotPopupListener(final ChainSlots owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.refreshSlots();
    }
}

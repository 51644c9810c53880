package unnamed;

/**
 * The popup's action: shows or hides the popup of its slot container.
 */
class SlotPopupAction implements Runnable {

    final ChainSlots owner;

    SlotPopupAction(final ChainSlots owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.togglePopup();
    }
}

/*
 * Refreshes its owner on every event, ignoring the event's content; the cast still rejects
 * anything but a ValuePair3 or null.
 */
package unnamed;

class OwnerEventHandler implements EventHandler {
    final SearchOwner owner;

    OwnerEventHandler(SearchOwner owner) {
        this.owner = owner;
    }

    public void handleEvent(ValuePair3 event) {
        this.owner.refresh();
    }

    @Override
    public void eventOccurred(Object event) {
        this.handleEvent((ValuePair3) event);
    }
}

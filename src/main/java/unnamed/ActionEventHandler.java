/*
 * Listener that reads the integer from an event's first element and stores it in the owner's slot.
 */
package unnamed;

class ActionEventHandler implements EventListener {
    final HitResult owner;

    ActionEventHandler(HitResult owner) {
        this.owner = owner;
    }
    public void handleEvent(ValuePair3 event) {
        final int value = ((IntValueWrapper) event.getFirst()).getValue();
        owner.slot.setIntegerValue(value);
    }
    @Override
    public void eventOccurred(Object obj) {
        handleEvent((ValuePair3) obj);
    }
}

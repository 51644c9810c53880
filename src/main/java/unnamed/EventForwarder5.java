package unnamed;

/**
 * Calls the target's refreshOwner on every event. Events that are not a ValuePair3 throw
 * ClassCastException.
 */
class EventForwarder5 implements EventListener {
    final LaneHost target;

    EventForwarder5(LaneHost target) {
        this.target = target;
    }

    public void handleEvent(ValuePair3 input) {
        this.target.refreshOwner();
    }

    @Override
    public void eventOccurred(Object event) {
        this.handleEvent((ValuePair3) event);
    }
}

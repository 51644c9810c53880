package unnamed;

/**
 * Hears the events of a note lane view and keeps the last one, under the interaction state the
 * panel's views share.
 */
public class LaneViewListener implements EventListener {
    private final Object interactionState;
    private Object lastEvent;

    public LaneViewListener(Object interactionState) {
        this.interactionState = interactionState;
    }

    @Override
    public void eventOccurred(Object event) {
        synchronized (interactionState) {
            lastEvent = event;
        }
    }

    public Object getLastEvent() {
        synchronized (interactionState) {
            return lastEvent;
        }
    }
}

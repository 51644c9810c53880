package unnamed;

/**
 * An event an observable item fires to its event listeners.
 */
public class ItemEvent {

    private final Object source;

    public ItemEvent(final Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}

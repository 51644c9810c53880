package unnamed;

/**
 * Something that happened in the library, as the browser's listeners hear it.
 */
public class BrowserEvent {
    private final Object source;

    public BrowserEvent(final Object source) {
        this.source = source;
    }

    /** What the event is about. */
    public Object getSource() {
        return source;
    }
}

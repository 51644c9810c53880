package unnamed;

/**
 * Keeps the event the pointer is over, to be drawn highlighted.
 */
public class EventHighlighter implements EventListener {
    private Object highlighted;

    public static EventHighlighter create() {
        return new EventHighlighter();
    }

    protected EventHighlighter() {
    }

    @Override
    public void eventOccurred(Object event) {
        highlighted = event;
    }

    public Object getHighlighted() {
        return highlighted;
    }
}

package unnamed;

/**
 * A panel that shows one content at a time: its content property holds what is shown, and its
 * listener is told each time the content changes.
 */
public class ContentViewPanel extends Component {

    private final ValueCell content = new ValueCell(null);
    private EventHandler listener;

    public ContentViewPanel() {
        content.addListener(event -> onContentChanged());
    }

    public static ContentViewPanel create() {
        return new ContentViewPanel();
    }

    public void setListener(final EventHandler listener) {
        this.listener = listener;
    }

    /** The content shown; a value that is not a component shows nothing. */
    public ValueCell contentProperty() {
        return content;
    }

    private void onContentChanged() {
        final Object shown = content.getValue();
        setContent(shown instanceof Paintable ? (Paintable) shown : null);
        if (listener != null) {
            listener.eventOccurred(shown);
        }
    }
}

package unnamed;

/**
 * A setting of the preferences, with its label, its position and the options it was configured
 * with, and its current text.
 */
public abstract class BaseSetting {

    private String label;
    private int index = -1;
    private int flags;
    private TextOptions options;
    private String text = "";
    private String shownText = "";
    private boolean configured;

    protected BaseSetting() {
    }

    /** Sets up the setting once, before it is used. */
    protected void configure(String label, int index, int flags, TextOptions options) {
        assert Checks.checkState(!configured);
        this.label = label;
        this.index = index;
        this.flags = flags;
        this.options = options;
        this.configured = true;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public int getFlags() {
        return flags;
    }

    public TextOptions getOptions() {
        return options;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        String old = this.text;
        this.text = text != null ? text : "";
        if (!old.equals(this.text)) {
            final ValuePair3 event = new ValuePair3(this, this.text, old);
            for (EventListener listener : new java.util.ArrayList<EventListener>(listeners)) {
                listener.eventOccurred(event);
            }
        }
    }

    /** Brings what the setting shows up to date with its text. */
    public void refresh() {
        shownText = text;
    }

    public String getShownText() {
        return shownText;
    }

    public boolean isValid() {
        return configured && label != null;
    }

    /** The reference to the text of the setting. */
    public abstract TextNode getTextRef();

    private final java.util.List<EventListener> listeners = new java.util.ArrayList<EventListener>();

    /** Tells the listener of each change of the setting's text; the event is a ValuePair3 of the new and the old text. */
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }
}

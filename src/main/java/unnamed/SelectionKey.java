package unnamed;

/**
 * Refers to one item of a selection, such as the item with the focus; the item may change while
 * the key stays.
 */
public class SelectionKey {

    private Object value;

    public SelectionKey(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The clip the key is on, such as the current clip of an arranger selection: its item. */
    public Object getClip() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

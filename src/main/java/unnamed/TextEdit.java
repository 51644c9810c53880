package unnamed;

/**
 * A text input that edits a text value: it shows the value, writes what is typed back to it while
 * it is editable, and shows a placeholder while the value is empty.
 */
public class TextEdit extends TextInput {
    private final Listenable value;
    private boolean editable = true;

    public TextEdit(final Listenable value) {
        this.value = value;
    }

    public static TextEdit create(final Listenable value) {
        return new TextEdit(value);
    }

    public Listenable getValueModel() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(final boolean editable) {
        this.editable = editable;
        repaint();
    }

    /** Writes the typed text to the value when the field is editable and the value can be set. */
    public void commit(final String text) {
        if (editable && value != null && value.isSettable()) {
            value.setValue(text);
        }
    }
}

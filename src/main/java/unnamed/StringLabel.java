package unnamed;

/**
 * A fixed label with the given text.
 */
public class StringLabel implements LabelValue {

    private final String text;

    public StringLabel(final String text) {
        this.text = text != null ? text : "";
    }

    @Override
    public String toString() {
        return text;
    }
}

package unnamed;

/**
 * Fixed labels that do not change: EMPTY is the label with no text.
 */
public class DefaultLabels implements LabelValue {
    public static final DefaultLabels EMPTY = new DefaultLabels("");

    private final String text;

    public DefaultLabels(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

package unnamed;

/**
 * A fixed label that only holds its text.
 */
public class LabelText implements LabelValue {
    private final String text;

    public LabelText(String text) {
        this.text = text;
    }

    @Override
    public Object getValue() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}

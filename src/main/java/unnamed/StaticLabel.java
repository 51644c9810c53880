/*
 * Holds the string given at construction; getText and toString both return that same string.
 */
package unnamed;

/**
 * A label whose text never changes.
 */
public class StaticLabel implements LabelValue {
    private final String text;

    public StaticLabel(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}

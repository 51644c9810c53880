/*
 * Holds a display text that never changes; a null text is kept as empty.
 */
package unnamed;

/**
 * A fixed display text.
 */
public class PlainText implements DisplayText {
    private final String text;

    public PlainText(String text) {
        this.text = text != null ? text : "";
    }

    @Override
    public String toString() {
        return text;
    }
}

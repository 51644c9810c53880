/*
 * A fixed line of text for a detail editor. Only its alignment can change, and changing it
 * repaints.
 */
package unnamed;

/**
 * A line of information text in a detail editor.
 */
public class LabelInfo extends EditorStyle {
    private final String text;
    /**
     * Starts left-aligned until setAlignment is called.
     */
    private Alignment alignment = Alignment.LEFT;

    protected LabelInfo(final String text) {
        this.text = text;
    }

    public static LabelInfo of(final String text) {
        return new LabelInfo(text);
    }

    public String getText() {
        return text;
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }
}

/*
 * Holds a label's text value, theme, alignment, anchor and spacing. Each setter stores its value
 * and repaints.
 */
package unnamed;

/**
 * A text label set up step by step: its text value, theme, colour and alignment.
 */
public class LabelBuilder extends EditorStyle {
    private LabelValue text;
    private LabelTheme theme = LabelTheme.defaults();
    private Alignment alignment = Alignment.LEFT;
    private Anchor anchor;
    private Spacing id;

    protected LabelBuilder() {
    }

    public static LabelBuilder of(final LabelTheme theme) {
        final LabelBuilder label = new LabelBuilder();
        label.theme = theme;
        return label;
    }

    public static LabelBuilder create(final LabelValue text) {
        final LabelBuilder label = new LabelBuilder();
        // The builder repaints whenever the text value fires, so the shown text follows it. The
        // text must not be null here, because addListener is called on it.
        label.text = text;
        text.addListener(event -> label.repaint());
        return label;
    }

    public String getText() {
        // Without a text value, as after of(theme), this gives an empty string; a null value gives
        // "null".
        return text != null ? String.valueOf(text.getValue()) : "";
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }

    public void setAlignment(final Anchor anchor) {
        this.anchor = anchor;
        repaint();
    }

    /** The spacing around the label. */
    public void setId(final Spacing spacing) {
        this.id = spacing;
        repaint();
    }
}

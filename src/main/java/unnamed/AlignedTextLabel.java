package unnamed;

/**
 * A text node that a label attaches to show its text: a text label with an alignment, inset by a
 * margin on the left and right so that aligned text does not touch the label's edge.
 */
public class AlignedTextLabel {
    private final TextLabel text;
    private final PaddedBox node;

    private AlignedTextLabel(final TextLabel text, final PaddedBox node) {
        this.text = text;
        this.node = node;
    }

    /** A node showing the text with the alignment, inset by the margin on the left and right. */
    public static AlignedTextLabel of(final String text, final Alignment alignment, final int margin) {
        final TextLabel label = TextLabel.create(text);
        label.setAlignment(alignment);
        return new AlignedTextLabel(label, PaddedBox.forNodeWithMargins(label, margin, 0, margin, 0));
    }

    /** The component to attach. */
    public Component getNode() {
        return node;
    }

    public void setText(final String value) {
        text.setText(value);
    }
}

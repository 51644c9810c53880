package unnamed;

/**
 * The header bar of a panel: an icon and a title, drawn in a font and colour, placed by its
 * alignment and anchors inside its insets. The icon and title are bound to values.
 */
public class HeaderBar extends EditorStyle {
    private final ValueCell iconSlot = new ValueCell(null);
    private final ValueCell titleSlot = new ValueCell("");
    private Object font;
    private Object textColor;
    private Insets insets = Insets.none();
    private Alignment alignment = Alignment.LEFT;
    private float horizontalAnchor;
    private float verticalAnchor;

    protected HeaderBar() {
        iconSlot.addListener(event -> repaint());
        titleSlot.addListener(event -> repaint());
    }

    public static HeaderBar create() {
        return new HeaderBar();
    }

    public ValueCell getIconSlot() {
        return iconSlot;
    }

    public ValueCell getTitleSlot() {
        return titleSlot;
    }

    public void setFont(final Object font) {
        this.font = font;
        repaint();
    }

    public void setTextColor(final Object textColor) {
        this.textColor = textColor;
        repaint();
    }

    public void setInsets(final Insets insets) {
        this.insets = insets;
        repaint();
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }

    public void setHorizontalAnchor(final float anchor) {
        horizontalAnchor = anchor;
        repaint();
    }

    public void setVerticalAnchor(final float anchor) {
        verticalAnchor = anchor;
        repaint();
    }
}

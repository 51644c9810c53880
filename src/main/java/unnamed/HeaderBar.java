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

    /** A line of its title high, as wide as its icon (a square) and its title, with its insets. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final com.drarovan.base.geom.LongSize title = measureText(String.valueOf(titleSlot.getValue()));
        return new com.drarovan.base.geom.LongSize(title.getHeight() + title.getWidth() + Math.round(insets.getLeft() + insets.getRight()),
            title.getHeight() + Math.round(insets.getTop() + insets.getBottom()));
    }

    /**
     * Draws the title in its font and colour (the palette's text colour when it has none), placed
     * inside the insets by the anchors, right of the icon's square (blank while the icon's art is
     * missing).
     */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, font instanceof FontStyle ? (FontStyle) font : null);
        final Object color = textColor instanceof Listenable ? ((Listenable) textColor).getValue() : textColor;
        final Color3 shown = color instanceof Color3 ? (Color3) color
            : color instanceof ChangeEvent2 ? ((ChangeEvent2) color).resolve(this) : getPalette().getTextColor().resolve(this);
        final double top = insets.getTop();
        final double height = getHeight() - top - insets.getBottom();
        final double left = insets.getLeft() + height;
        TextRenderer.drawText(graphics, new com.drarovan.base.geom.DoubleRectangle(left, top, getWidth() - left - insets.getRight(), height),
            String.valueOf(titleSlot.getValue()), shown, horizontalAnchor, verticalAnchor);
    }
}

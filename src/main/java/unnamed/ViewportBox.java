package unnamed;

/**
 * Shows part of a larger content: the extent is the length of the content that is shown; the
 * layout sizes the content across the viewport; the offset is how far the content is scrolled
 * down, the part from there on being shown.
 */
public class ViewportBox extends Component implements Scrollable {
    private Component content;
    private final FillLayout layout;
    private final ValueCell extent = new ValueCell(Long.valueOf(0L));
    private long offset;

    protected ViewportBox(final Component content, final FillLayout layout) {
        this.content = content;
        this.layout = layout;
        content.setParent(this);
        extent.addListener(event -> repaint());
    }

    public static ViewportBox create(final Component content, final FillLayout layout) {
        return new ViewportBox(content, layout);
    }

    /** Shows another content in the viewport, scrolled as far as the one before. */
    public void replaceContent(final Component content) {
        this.content = content;
        content.setParent(this);
        setBounds(getBounds().getX(), getBounds().getY(), getWidth(), getHeight());
        repaint();
    }

    public ValueCell getExtent() {
        return extent;
    }

    public Component getContent() {
        return content;
    }

    /** Scrolls the content so that the part from the offset down is shown (kept within the content). */
    public void scrollTo(final long offset) {
        this.offset = offset;
        setBounds(getBounds().getX(), getBounds().getY(), getWidth(), getHeight());
        repaint();
    }

    /** How far the content is scrolled down. */
    @Override
    public double getPosition() {
        return offset;
    }

    @Override
    public void setPosition(final long position) {
        scrollTo(position);
    }

    /** The length of the content that is shown at a time: the viewport's height. */
    @Override
    public long getLength() {
        return getHeight();
    }

    /** The length of the whole content: its extent, or the viewport's height while it has none. */
    @Override
    public long getEnd() {
        final Object shown = extent.getValue();
        return shown instanceof Number && ((Number) shown).longValue() > 0 ? ((Number) shown).longValue() : getHeight();
    }

    /**
     * Draws the text as a label into the target, starting at minX at the top of the viewport and
     * taking the room up to maxX; only a paint target draws labels.
     */
    public void drawText(final RenderTarget target, final String text, final double minX, final double maxX) {
        if (target instanceof PaintTarget && text != null && !text.isEmpty() && maxX > minX) {
            ((PaintTarget) target).drawLabel(text, minX, 0, (int) (maxX - minX), getHeight());
        }
    }

    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        final long w = layout.contentWidth(width, content.getNaturalSize().getWidth());
        final long h = getEnd();
        offset = Math.max(0L, Math.min(offset, h - height));
        content.setBounds(0, -offset, w, h);
    }
}

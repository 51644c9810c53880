package unnamed;

/**
 * Lays a panel out as a header above a body, with a background layer behind both.
 */
public class HeaderLayout extends Component implements LayoutNode {
    private LayoutNode background;
    private LayoutNode header;
    private LayoutNode body;

    protected HeaderLayout() {
    }

    public static HeaderLayout create() {
        return new HeaderLayout();
    }

    public void setBackground(final LayoutNode background) {
        this.background = attach(this.background, background);
    }

    public void setHeader(final LayoutNode header) {
        this.header = attach(this.header, header);
    }

    public void setBody(final LayoutNode body) {
        this.body = attach(this.body, body);
    }

    private LayoutNode attach(final LayoutNode old, final LayoutNode node) {
        if (old != null) {
            ((Component) old).setParent(null);
        }
        if (node != null) {
            ((Component) node).setParent(this);
        }
        repaint();
        return node;
    }

    /**
     * As wide as the widest of its parts, as high as the header, the body and what the background
     * holds beside its frame (a host's extra content) one above the other.
     */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        long width = 0;
        long height = 0;
        for (final LayoutNode part : new LayoutNode[] {header, body, background}) {
            if (part != null && ((Component) part).isVisible()) {
                width = Math.max(width, ((Component) part).measuredWidth());
                height += ((Component) part).measuredHeight();
            }
        }
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    /**
     * The background fills the bounds; the header takes its natural height at the top, the body the
     * room down to what the background holds at its bottom.
     */
    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        if (background != null) {
            ((Component) background).setBounds(0, 0, width, height);
        }
        final long headerHeight = header != null ? Math.min(height, ((Component) header).getNaturalSize().getHeight()) : 0;
        if (header != null) {
            ((Component) header).setBounds(0, 0, width, headerHeight);
        }
        final long below = background != null && ((Component) background).isVisible() ? ((Component) background).measuredHeight() : 0;
        if (body != null) {
            ((Component) body).setBounds(0, headerHeight, width, Math.max(0, height - headerHeight - below));
        }
    }
}

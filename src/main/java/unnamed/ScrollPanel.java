package unnamed;

/**
 * A panel that scrolls its content, with an optional title and border and a background color. It
 * scrolls up and down over content taller than it (the window of its vertical bar), and keeps
 * where it stands in its scroll state.
 */
public class ScrollPanel extends ScrollView implements Scrollable {

    private final String title;
    private boolean bordered;
    private Color2 background;
    private ScrollState scrollState = new ScrollState();
    private final ScrollBar verticalBar = ScrollBar.create(8, this);
    private final ScrollBar horizontalBar = ScrollBar.create(8, null);

    protected ScrollPanel(final Component content, final String title, final boolean bordered) {
        super(content);
        this.title = title;
        this.bordered = bordered;
        verticalBar.setParent(this);
        horizontalBar.setParent(this);
    }

    /**
     * The content takes the panel, but for the room of the shown bars: the vertical bar along the
     * right edge, the horizontal one along the bottom, each as thick as it is. While the panel
     * scrolls up and down, content taller than that room keeps its height and is moved up by the
     * scroll position, at most until its end shows.
     */
    @Override
    protected void layoutContent() {
        final long right = verticalBar.isVisible() ? Math.min(getWidth(), verticalBar.getThickness()) : 0;
        final long bottom = horizontalBar.isVisible() ? Math.min(getHeight(), horizontalBar.getThickness()) : 0;
        final Component content = getContentComponent();
        if (content != null) {
            final long height = Math.max(getHeight() - bottom, getEnd());
            scrollState.setOffset(Math.min(scrollState.getOffset(), height - (getHeight() - bottom)));
            content.setBounds(0, -Math.round(scrollState.getOffset()), getWidth() - right, height);
        }
        verticalBar.setBounds(getWidth() - right, 0, right, getHeight() - bottom);
        horizontalBar.setBounds(0, getHeight() - bottom, getWidth() - right, bottom);
    }

    /** The content's size with the room of the shown bars beside and under it. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final Component content = getContentComponent();
        final com.drarovan.base.geom.LongSize size = content != null && content.isVisible()
            ? content.getNaturalSize() : new com.drarovan.base.geom.LongSize(0, 0);
        return new com.drarovan.base.geom.LongSize(size.getWidth() + (verticalBar.isVisible() ? verticalBar.getThickness() : 0),
            size.getHeight() + (horizontalBar.isVisible() ? horizontalBar.getThickness() : 0));
    }

    /** Keeps the panel's scroll position in the state from now on (a panel made again for the same list comes back to it). */
    public void setScrollState(final ScrollState state) {
        scrollState = state;
        requestLayout();
    }

    /** The scroll position: how far the content is moved up. */
    @Override
    public double getPosition() {
        return scrollState.getOffset();
    }

    @Override
    public void setPosition(final long position) {
        scrollState.setOffset(Math.min(position, getEnd() - getLength()));
        requestLayout();
        repaint();
    }

    /** The height of the content's room in the panel. */
    @Override
    public long getLength() {
        return getHeight() - (horizontalBar.isVisible() ? Math.min(getHeight(), horizontalBar.getThickness()) : 0);
    }

    /** The height of the content: its natural height while the panel scrolls up and down. */
    @Override
    public long getEnd() {
        final Component content = getContentComponent();
        return content != null && isVerticalScroll() ? content.getNaturalSize().getHeight() : 0;
    }

    public static ScrollPanel create(final Component content) {
        return new ScrollPanel(content, "", true);
    }

    /** An empty panel with a title; its content is set later. */
    public static ScrollPanel create(final String title, final boolean bordered) {
        return new ScrollPanel(null, title, bordered);
    }

    public void setHorizontalScrolling(final boolean scroll) {
        setHorizontalScroll(scroll);
    }

    public void setVerticalScrolling(final boolean scroll) {
        setVerticalScroll(scroll);
    }

    public String getTitle() {
        return title;
    }

    public void setBordered(final boolean bordered) {
        this.bordered = bordered;
        repaint();
    }

    public void setBackground(final Color2 background) {
        this.background = background;
        repaint();
    }

    public Color2 getBackground() {
        return background;
    }

    /** The bar that scrolls the content up and down. */
    public ScrollBar getVerticalBar() {
        return verticalBar;
    }

    /** The bar that scrolls the content sideways. */
    public ScrollBar getHorizontalBar() {
        return horizontalBar;
    }
}

package unnamed;

/**
 * A panel that scrolls its content, with an optional title and border and a background color.
 */
public class ScrollPanel extends ScrollView {

    private final String title;
    private boolean bordered;
    private Color2 background;
    private final ScrollBar verticalBar = ScrollBar.create(8, null);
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
     * right edge, the horizontal one along the bottom, each as thick as it is.
     */
    @Override
    protected void layoutContent() {
        final long right = verticalBar.isVisible() ? Math.min(getWidth(), verticalBar.getThickness()) : 0;
        final long bottom = horizontalBar.isVisible() ? Math.min(getHeight(), horizontalBar.getThickness()) : 0;
        final Component content = getContentComponent();
        if (content != null) {
            content.setBounds(0, 0, getWidth() - right, getHeight() - bottom);
        }
        verticalBar.setBounds(getWidth() - right, 0, right, getHeight() - bottom);
        horizontalBar.setBounds(0, getHeight() - bottom, getWidth() - right, bottom);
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

package unnamed;

/**
 * Shows the page count of an item as a row of dots, one per page; it repaints when the count
 * bound to its pages property changes.
 */
public class PageIndicator extends Component {
    private static final double DOT_RADIUS = 2.0;
    private static final double DOT_SPACING = 6.0;

    private final ValueCell pages = new ValueCell(0);

    protected PageIndicator() {
        pages.addListener(event -> repaint());
    }

    public static PageIndicator create() {
        return new PageIndicator();
    }

    /** The number of pages shown. */
    public ValueCell getPagesProperty() {
        return pages;
    }

    public int getPageCount() {
        final Object value = pages.getValue();
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    protected void paintContent(com.drarovan.graphics.GraphicsContext graphics) {
        final int count = getPageCount();
        final double cy = getHeight() / 2.0;
        graphics.setColor(Colors.ICON);
        for (int i = 0; i < count; i++) {
            graphics.fillCircle(DOT_RADIUS + i * DOT_SPACING, cy, DOT_RADIUS);
        }
    }
}

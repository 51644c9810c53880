package unnamed;

/**
 * The bar along the bottom of a window: a column of the items added to it, shown while its
 * source holds true.
 */
public class BottomBar extends ColumnBox {
    private final SimpleValue source = new SimpleValue(Boolean.TRUE);
    private FocusSupport focusSupport;

    protected BottomBar() {
        super(0);
        source.addListener(event -> setVisible(Boolean.TRUE.equals(source.getValue())));
    }

    public static BottomBar create() {
        return new BottomBar();
    }

    public void addItem(final Component item) {
        add(item);
    }

    /** How focus moves through the bar's items. */
    public void setFocusSupport(final FocusSupport focusSupport) {
        this.focusSupport = focusSupport;
    }

    public FocusSupport getFocusSupport() {
        return focusSupport;
    }

    /** Whether the bar is shown. */
    public SimpleValue getSource() {
        return source;
    }
}

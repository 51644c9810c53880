package unnamed;

/**
 * The sizes of a panel that widgets are put in: the padding around its content.
 */
public class PanelMetrics {

    private final Padding padding;

    public PanelMetrics(final Padding padding) {
        this.padding = padding;
    }

    public Padding getPadding() {
        return padding;
    }

    /** The insets of the panel's content: its padding. */
    public Padding getInsets() {
        return padding;
    }
}

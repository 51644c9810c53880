package unnamed;

/**
 * A label that shows the name of a browser item.
 */
public class ItemNameLabel extends TextLabel {

    protected ItemNameLabel(final BrowserItem item) {
        super(item.getName());
    }

    public static ItemNameLabel create(final BrowserItem item) {
        return new ItemNameLabel(item);
    }

    /** Anchors the name at the given point of the label. */
    public void setLayout(final com.drarovan.base.geom.Anchor layout) {
        setAnchor(layout);
    }
}

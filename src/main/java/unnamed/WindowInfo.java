package unnamed;

/**
 * A window's id and layout: the window's slot in the display layout.
 */
public class WindowInfo extends LayoutSlot {

    public WindowInfo(long id, LayoutMetrics metrics) {
        super(id, metrics);
    }
}

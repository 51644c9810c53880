package unnamed;

/**
 * A scroll of the mouse wheel or touch pad over a widget.
 */
public class ScrollEvent {
    private final Widget target;
    private final double deltaX;
    private final double deltaY;

    public ScrollEvent(Widget target, double deltaX, double deltaY) {
        this.target = target;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    /** The widget scrolled over. */
    public Widget getTarget() {
        return target;
    }

    public double getDeltaX() {
        return deltaX;
    }

    public double getDeltaY() {
        return deltaY;
    }
}

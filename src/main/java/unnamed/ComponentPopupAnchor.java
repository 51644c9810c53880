package unnamed;

/**
 * A popup anchored to a component: aligned to its start, center or end horizontally and
 * vertically, and moved by an offset.
 */
public class ComponentPopupAnchor extends PopupAnchor {
    private final AnchorAlignment horizontal;
    private final AnchorAlignment vertical;
    private final long offsetX;
    private final long offsetY;

    public ComponentPopupAnchor(Component anchor, AnchorAlignment horizontal, AnchorAlignment vertical,
                                long offsetX, long offsetY) {
        super(anchor, null);
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public AnchorAlignment getHorizontal() {
        return horizontal;
    }

    public AnchorAlignment getVertical() {
        return vertical;
    }

    public long getOffsetX() {
        return offsetX;
    }

    public long getOffsetY() {
        return offsetY;
    }
}

package unnamed;

import com.drarovan.base.geom.LongPoint;

/**
 * Places a popup at a side of its anchor component: the popup's corner given by the two
 * alignments is put at the same corner of the anchor, moved by the offsets.
 */
public class PopupPositioner {

    private final Component anchor;
    private final Alignment horizontal;
    private final Alignment vertical;
    private final long dx;
    private final long dy;

    public PopupPositioner(final Component anchor, final Alignment horizontal, final Alignment vertical, final long dx, final long dy) {
        this.anchor = anchor;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.dx = dx;
        this.dy = dy;
    }

    /** Where a popup of the size goes, in the anchor's coordinates. */
    public LongPoint place(final long width, final long height) {
        final long x;
        switch (horizontal) {
            case RIGHT:
            case END:
                x = anchor.getWidth() - width;
                break;
            case CENTER:
            case MIDDLE:
                x = (anchor.getWidth() - width) / 2;
                break;
            default:
                x = 0;
        }
        final long y;
        switch (vertical) {
            case BOTTOM:
            case END:
                y = anchor.getHeight();
                break;
            case MIDDLE:
            case CENTER:
                y = (anchor.getHeight() - height) / 2;
                break;
            default:
                y = -height;
        }
        return new LongPoint(x + dx, y + dy);
    }
}

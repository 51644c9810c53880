package unnamed;

/**
 * Where a popup goes: anchored to a component by a horizontal and a vertical anchor, moved by an
 * offset.
 */
public class PopupPlacement {
    private final Component owner;
    private final Anchor horizontal;
    private final Anchor vertical;
    private final long x;
    private final long y;

    public PopupPlacement(Component owner, Anchor horizontal, Anchor vertical, long x, long y) {
        this.owner = owner;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.x = x;
        this.y = y;
    }

    public Component getOwner() {
        return owner;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }
}

package unnamed;

/**
 * Where a popup goes: anchored to a component by a horizontal and a vertical alignment, moved by
 * an offset.
 */
public class AlignedPlacement {
    private final Component owner;
    private final Alignment horizontal;
    private final Alignment vertical;
    private final long x;
    private final long y;

    public AlignedPlacement(Component owner, Alignment horizontal, Alignment vertical, long x, long y) {
        this.owner = owner;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.x = x;
        this.y = y;
    }

    public AlignedPlacement(Component owner, Alignment horizontal, Alignment vertical) {
        this(owner, horizontal, vertical, 0L, 0L);
    }

    public Component getOwner() {
        return owner;
    }

    public Alignment getHorizontal() {
        return horizontal;
    }

    public Alignment getVertical() {
        return vertical;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }
}

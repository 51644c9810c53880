package unnamed;

/**
 * Where an inline editor goes: aligned to a component horizontally and vertically, moved by an
 * offset.
 */
public class EditorPlacement {
    private final Component owner;
    private final Alignment horizontal;
    private final Alignment vertical;
    private final int x;
    private final int y;

    public EditorPlacement(Component owner, Alignment horizontal, Alignment vertical, int x, int y) {
        this.owner = owner;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.x = x;
        this.y = y;
    }

    public Component getOwner() {
        return owner;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}

package unnamed;

/**
 * One cell of a drum pad grid's layout: where a module's slot sits, in grid cells, and the
 * provider of the module nodes it holds.
 */
public final class PadCell {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final NodeProvider nodeProvider;

    public PadCell(int x, int y, int width, int height, NodeProvider nodeProvider) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.nodeProvider = nodeProvider;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public NodeProvider getNodeProvider() {
        return nodeProvider;
    }
}

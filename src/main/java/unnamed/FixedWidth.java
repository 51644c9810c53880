package unnamed;

/**
 * Layout constraint that gives a component one fixed width.
 */
public class FixedWidth {
    private final long width;

    public FixedWidth(long width) {
        this.width = width;
    }

    public long getWidth() {
        return width;
    }
}

/*
 * Holds an immutable size: both final longs are set once in the constructor and only read
 * afterwards.
 */
package unnamed;

/**
 * A width and height in pixels.
 */
public final class Dimensions {
    private final long width;
    private final long height;

    public Dimensions(final long width, final long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}

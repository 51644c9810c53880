package unnamed;

/**
 * A rectangle begun at a corner of a canvas, which fill draws out to the extent of a shape: the
 * shape's start is the pixel its right edge is at and its duration the rectangle's height.
 */
public class RectPainter {

    private final com.drarovan.graphics.GraphicsContext canvas;
    private final int x;
    private final int y;
    private final boolean snap;

    RectPainter(final com.drarovan.graphics.GraphicsContext canvas, final int x, final int y, final boolean snap) {
        this.canvas = canvas;
        this.x = x;
        this.y = y;
        this.snap = snap;
    }

    /** Fills the rectangle from the corner to the shape's extent, if it has any width and height. */
    public void fill(final InstrumentNote shape) {
        double right = shape.getStartTime();
        double height = shape.getDuration();
        if (snap) {
            right = Math.round(right);
            height = Math.round(height);
        }
        final double width = right - x;
        if (width > 0 && height > 0) {
            canvas.fillRect(x, y, width, height);
        }
    }
}

package unnamed;

/**
 * The graphics that the range notes of a time lane are drawn with: the canvas of the lane, how
 * far the lane is scrolled to the right (in beats), and a painter of the rectangles the notes
 * fill.
 */
public class GraphicsContext {

    private final com.drarovan.graphics.GraphicsContext canvas;
    private final double scrollX;

    public GraphicsContext(final com.drarovan.graphics.GraphicsContext canvas, final double scrollX) {
        this.canvas = canvas;
        this.scrollX = scrollX;
    }

    /** How far the lane is scrolled: the beat shown at its left edge. */
    public double getScrollX() {
        return scrollX;
    }

    /** The painter of rectangles on the lane's canvas. */
    public Painter getPainter() {
        return new Painter(canvas);
    }

    /** Begins rectangles on a canvas. */
    public static final class Painter {

        private final com.drarovan.graphics.GraphicsContext canvas;

        Painter(final com.drarovan.graphics.GraphicsContext canvas) {
            this.canvas = canvas;
        }

        /**
         * A rectangle whose left top corner is at the pixel; with snap set its far edges are
         * rounded to whole pixels as well.
         */
        public RectPainter beginRect(final int x, final int y, final boolean snap) {
            return new RectPainter(canvas, x, y, snap);
        }
    }
}

package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the round handle of a note or point with the current colour.
 */
public final class HandleShapes {
    private HandleShapes() {
    }

    /**
     * Fills a disc of the given size centred on (x, y); the segment count is not needed for a
     * disc drawn as an arc.
     */
    public static void draw(GraphicsContext g, double x, double y, double size, int segments) {
        g.beginPath();
        g.addCircle(x, y, size / 2);
        g.fillPath();
        g.endPath();
    }
}

package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

/**
 * Draws single-line labels aligned inside a box, clipped to it. The alignments run from 0 (left or
 * top) to 1 (right or bottom); 0.5 centres the text.
 */
public class TextRenderer {
    private final GraphicsContext graphics;

    public TextRenderer(final GraphicsContext graphics) {
        this.graphics = graphics;
    }

    public GraphicsContext getGraphics() {
        return graphics;
    }

    /** Draws the text in the box with this renderer's graphics. */
    public void draw(final DoubleRectangle bounds, final String text, final Color3 color, final double alignX,
            final double alignY) {
        drawText(graphics, bounds, text, color, alignX, alignY);
    }

    /**
     * Draws the text aligned in the box and clipped to it, in the colour and the current font. For
     * example alignX 0 and alignY 0.5 put the text at the box's left edge, centred vertically.
     */
    public static void drawText(final GraphicsContext g, final DoubleRectangle bounds, final String text,
            final Color3 color, final double alignX, final double alignY) {
        if (text == null || text.isEmpty()) {
            return;
        }
        final TextExtents extents = g.measureText(text);
        final double x = bounds.getX() + (bounds.getWidth() - extents.getWidth()) * alignX - extents.getBearingX();
        // The bearing is the offset from the baseline to the top of the text, so subtracting it
        // puts the top of the text at the aligned position.
        final double y = bounds.getY() + (bounds.getHeight() - extents.getHeight()) * alignY - extents.getBearingY();
        g.save();
        g.clipToRectangle(bounds);
        g.drawText(x, y, text, color);
        g.restore();
    }
}

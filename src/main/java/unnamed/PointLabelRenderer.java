package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the label of a PointEditor's point: the text centred on the dot, in the given colour.
 */
public final class PointLabelRenderer {

    private PointLabelRenderer() {
    }

    public static void drawLabel(GraphicsContext g, double x, double y, String label, Color3 color) {
        g.drawText(x, y, label, color, true);
    }
}

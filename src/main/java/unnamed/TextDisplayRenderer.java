package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the texts of a TextDisplay in its bounds; the display calls it from its paint.
 */
public interface TextDisplayRenderer {

    void paint(TextDisplay display, GraphicsContext graphics);

    /** A readout line at y: the text at the left edge, the secondary text right-aligned. */
    static void paintTexts(TextDisplay display, GraphicsContext graphics, double y, Color3 textColor, Color3 secondaryColor) {
        final String text = String.valueOf(display.text().getValue());
        final String secondary = String.valueOf(display.secondaryText().getValue());
        graphics.drawText(0.0, y, text, textColor);
        if (!secondary.isEmpty()) {
            final double width = graphics.measureText(secondary).getWidth();
            graphics.drawText(display.getWidth() - width, y, secondary, secondaryColor);
        }
    }
}

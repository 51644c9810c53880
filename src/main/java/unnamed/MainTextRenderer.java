package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the transport's main readout (the engine state): its text centred in the display, in the
 * toolbar's value text colour.
 */
public class MainTextRenderer implements TextDisplayRenderer {
    private final TransportToolbar toolbar;

    public MainTextRenderer(TransportToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void paint(TextDisplay display, GraphicsContext graphics) {
        final String text = String.valueOf(display.text().getValue());
        graphics.drawText(display.getWidth() / 2.0, display.getHeight() / 2.0, text,
            new ColorSource(toolbar.getPalette().getValueTextColor()).colorFor(display), true);
    }
}

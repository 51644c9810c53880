package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the Link status line under the transport display: its text centred, in the accent colour.
 */
public class LinkStatusRenderer implements TextDisplayRenderer {
    private final TransportToolbar toolbar;

    public LinkStatusRenderer(TransportToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void paint(TextDisplay display, GraphicsContext graphics) {
        final String text = String.valueOf(display.text().getValue());
        graphics.drawText(display.getWidth() / 2.0, display.getHeight() / 2.0, text,
            new ColorSource(toolbar.getPalette().getAccent()).colorFor(display), true);
    }
}

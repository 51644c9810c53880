package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the lower readout of the transport display (IO load): the text at the left, the secondary
 * text right-aligned, in the secondary text colour.
 */
public class LowerTextRenderer implements TextDisplayRenderer {
    private final TransportToolbar toolbar;

    public LowerTextRenderer(TransportToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void paint(TextDisplay display, GraphicsContext graphics) {
        TextDisplayRenderer.paintTexts(display, graphics, display.getHeight() / 2.0,
            new ColorSource(toolbar.getPalette().secondaryText()).colorFor(display),
            new ColorSource(toolbar.getPalette().secondaryText()).colorFor(display));
    }
}

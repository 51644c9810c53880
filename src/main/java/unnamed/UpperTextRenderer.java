package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Draws the upper readout of the transport display (DSP load): the text at the left, the secondary
 * text right-aligned, in the upper half of the display.
 */
public class UpperTextRenderer implements TextDisplayRenderer {
    private final TransportToolbar toolbar;

    public UpperTextRenderer(TransportToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void paint(TextDisplay display, GraphicsContext graphics) {
        TextDisplayRenderer.paintTexts(display, graphics, display.getHeight() / 2.0,
            new ColorSource(toolbar.getPalette().primaryText()).colorFor(display),
            new ColorSource(toolbar.getPalette().secondaryText()).colorFor(display));
    }
}

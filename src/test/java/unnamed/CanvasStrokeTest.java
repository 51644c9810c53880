/*
 * Paints a component that strokes a red rounded rectangle, captures the result with PaintProbe and
 * checks two pixels: one on the outline is red and one inside stays empty.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.drarovan.base.platform.Platform;
import com.drarovan.graphics.GraphicsContext;

/** Drawing helpers of the canvas, seen through a component's paint. */
class CanvasStrokeTest {

    @Test
    void strokeRoundedRectDrawsTheOutlineOnly() {
        Platform.ensureLoaded();
        final Component box = new Component() {
            @Override
            protected void paint(final GraphicsContext graphics) {
                graphics.setColor(1.0, 0.0, 0.0, 1.0);
                graphics.strokeRoundedRect(5, 5, 30, 10, 3);
            }
        };
        // The bounds cover the whole rectangle, which spans x 5 to 35 and y 5 to 15.
        box.setBounds(0, 0, 40, 20);
        final PaintProbe probe = PaintProbe.paint(box);

        // Point (20, 5) lies on the top edge; 0xffff0000 is the opaque red set above, read as
        // ARGB.
        assertEquals(0xffff0000, probe.pixel(20, 5), "the top edge is drawn: " + probe.ops);
        // Point (20, 10) is halfway down, inside the outline, so 0 means nothing was painted
        // there.
        assertEquals(0, probe.pixel(20, 10), "the inside is left empty: " + probe.ops);
    }
}

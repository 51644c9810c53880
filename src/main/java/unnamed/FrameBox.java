/*
 * Wraps one component in a border whose width is also its padding; paint draws the border after
 * the padded box paints, as a stroked rounded rectangle or four filled strips.
 */
package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A frame drawn around content: a border of the given width and colour, with square or rounded
 * corners. The content sits inside the border.
 */
public class FrameBox extends PaddedBox {
    private static final double CORNER_RADIUS = 3.0;

    private int borderWidth = 1;
    private boolean rounded = true;
    private Object frameColor;

    /** A frame around content. */
    public static FrameBox create(final Component content) {
        final FrameBox box = new FrameBox();
        box.initialize();
        box.finishInit();
        box.setPaintable((Paintable) content);
        // Padding equal to the border width keeps the content clear of it; setBorderWidth keeps
        // both in step.
        box.setPadding(box.borderWidth);
        return box;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /** Sets the width of the border; the content is kept inside it. */
    public void setBorderWidth(final int borderWidth) {
        this.borderWidth = borderWidth;
        setPadding(borderWidth);
        repaint();
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(final boolean rounded) {
        this.rounded = rounded;
        repaint();
    }

    @Override
    public void setBorderColor(final Color2 color) {
        frameColor = color;
        super.setBorderColor(color);
    }

    @Override
    public void setBorderColor(final ChangeEvent2 color) {
        frameColor = color;
        super.setBorderColor(color);
    }

    @Override
    protected void paint(final GraphicsContext graphics) {
        super.paint(graphics);
        if (frameColor == null || borderWidth <= 0) {
            return;
        }
        graphics.setColor(new ColorSource(frameColor).colorFor(this));
        final double w = getWidth();
        final double h = getHeight();
        // Strokes are centred on their path, so insetting by half the width keeps them inside:
        // width 100, border 2 gives a path from 1 to 99 covering 0 to 100.
        final double half = borderWidth / 2.0;
        if (rounded) {
            graphics.setLineWidth(borderWidth);
            graphics.drawRoundedRect(half, half, w - borderWidth, h - borderWidth, CORNER_RADIUS);
            graphics.stroke();
        } else {
            graphics.fillRect(0, 0, w, borderWidth);
            graphics.fillRect(0, h - borderWidth, w, borderWidth);
            // Side strips run between the top and bottom strips, h minus twice the border tall, so
            // corners fill once: height 50, border 2 spans 2 to 48.
            graphics.fillRect(0, borderWidth, borderWidth, h - 2 * borderWidth);
            graphics.fillRect(w - borderWidth, borderWidth, borderWidth, h - 2 * borderWidth);
        }
    }
}

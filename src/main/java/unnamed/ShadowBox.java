package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A box that draws a shadow around its content: an outer shadow falls past the box's own bounds
 * and an inner one inside its border. An overlay box is painted above its neighbours, so its
 * outer shadow is not covered by them.
 */
public class ShadowBox extends PaddedBox {

    /** The border the shadow is drawn along; its width is the width of the shadow band. */
    public final class Border {
        private int width = 1;

        public int getWidth() {
            return width;
        }

        public void setWidth(final int width) {
            this.width = width;
            repaint();
        }
    }

    /** The shadow: its opacity (0 to 255) and whether it falls inside or outside the box. */
    public final class Shadow {
        private int alpha = 255;
        private boolean inner = true;

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(final int alpha) {
            this.alpha = Math.max(0, Math.min(255, alpha));
            repaint();
        }

        public boolean isInner() {
            return inner;
        }

        public void setInner(final boolean inner) {
            this.inner = inner;
            repaint();
        }
    }

    private final Border border = new Border();
    private final Shadow shadow = new Shadow();
    private boolean overlay;

    /** A shadow box around content. */
    public static ShadowBox wrap(final Component content) {
        final ShadowBox box = new ShadowBox();
        box.initialize();
        box.finishInit();
        box.setPaintable((Paintable) content);
        return box;
    }

    public Border getBorder() {
        return border;
    }

    public Shadow getShadow() {
        return shadow;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public void setOverlay(final boolean overlay) {
        this.overlay = overlay;
        repaint();
    }

    @Override
    protected void paint(final GraphicsContext graphics) {
        final int w = border.getWidth();
        if (shadow.getAlpha() > 0 && w > 0) {
            graphics.setColor(new Color3(0f, 0f, 0f, shadow.getAlpha() / 255f));
            final double width = getWidth();
            final double height = getHeight();
            // The band lies just outside the bounds for an outer shadow, just inside for an inner one.
            final double o = shadow.isInner() ? 0 : -w;
            final double ow = shadow.isInner() ? width : width + 2 * w;
            final double oh = shadow.isInner() ? height : height + 2 * w;
            graphics.fillRect(o, o, ow, w);
            graphics.fillRect(o, o + oh - w, ow, w);
            graphics.fillRect(o, o + w, w, oh - 2 * w);
            graphics.fillRect(o + ow - w, o + w, w, oh - 2 * w);
        }
        super.paint(graphics);
    }
}

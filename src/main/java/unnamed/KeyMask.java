package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

/**
 * A mask laid over a timeline widget, painted in one color, shown or hidden, and clipped to the
 * widget.
 */
public class KeyMask {

    private final AbstractTimelineWidget4 layer;
    private Object paint;
    private boolean clipped;
    private boolean visible = true;

    protected KeyMask(final AbstractTimelineWidget4 layer) {
        this.layer = layer;
    }

    public static KeyMask create(final AbstractTimelineWidget4 layer) {
        return new KeyMask(layer);
    }

    /** The layer the mask forms; the mask is its own layer. */
    public KeyMask getLayer() {
        return this;
    }

    /** The widget the mask lies over. */
    public AbstractTimelineWidget4 getTimelineWidget() {
        return layer;
    }

    public void setPaint(final Object paint) {
        this.paint = paint;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setClipped(final boolean clipped) {
        this.clipped = clipped;
    }

    public boolean isClipped() {
        return clipped;
    }
}

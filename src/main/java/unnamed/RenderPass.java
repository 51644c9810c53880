package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * One pass of a rendering into a graphics context; closing the pass flushes what it drew. The
 * renderer's default passes are also the selection kinds a drag over what they drew works on
 * (ClipLoopDurationDragAction hands BaseItemRenderer.defaultPasses out as its selection kinds).
 */
public class RenderPass extends SelectionKind {
    private final Object source;
    private final GraphicsContext graphics;

    public RenderPass(Object source, GraphicsContext graphics) {
        this.source = source;
        this.graphics = graphics;
    }

    protected RenderPass() {
        this(null, null);
    }


    /**
     * Paints the current path as this pass does.
     */
    public void apply(GraphicsContext g) {
        g.fillPath();
    }

    public void close() {
        if (graphics != null) {
            graphics.flush();
        }
    }
}

package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Render pass that strokes the path.
 */
public class StrokePass extends RenderPass {
    public static StrokePass create() {
        return new StrokePass();
    }

    @Override
    public void apply(GraphicsContext g) {
        g.stroke();
    }
}

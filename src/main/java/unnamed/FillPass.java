package unnamed;

/**
 * Render pass that fills the path.
 */
public class FillPass extends RenderPass {
    public static FillPass create() {
        return new FillPass();
    }
}

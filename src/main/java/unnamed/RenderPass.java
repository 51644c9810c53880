package unnamed;

public class RenderPass {
}

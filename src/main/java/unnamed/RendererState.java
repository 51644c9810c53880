package unnamed;

public class RendererState {
}

package unnamed;

public class RenderSurface {
}

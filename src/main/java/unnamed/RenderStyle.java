package unnamed;

public class RenderStyle {
}

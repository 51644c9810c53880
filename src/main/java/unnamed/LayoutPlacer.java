package unnamed;

public class LayoutPlacer {
}

package unnamed;

public class GeometryItem {
}

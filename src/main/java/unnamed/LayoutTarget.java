package unnamed;

public class LayoutTarget {
}

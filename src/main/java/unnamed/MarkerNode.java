package unnamed;

public class MarkerNode {
}

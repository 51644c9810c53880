package unnamed;

public interface ResolvableNode {
}

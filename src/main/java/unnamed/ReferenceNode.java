package unnamed;

public interface ReferenceNode {
}

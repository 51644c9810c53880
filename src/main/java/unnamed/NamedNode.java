package unnamed;

public interface NamedNode {
}

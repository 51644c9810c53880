package unnamed;

public interface NamedNodeType {
}

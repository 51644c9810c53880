package unnamed;

public interface ParentNode {
}

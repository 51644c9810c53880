package unnamed;

public class NodeKind {
}

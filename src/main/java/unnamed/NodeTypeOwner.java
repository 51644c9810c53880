package unnamed;

/**
 * An object whose kind is a node type: a track or a project entry answers with the type of the node
 * that stands for it.
 */
public interface NodeTypeOwner {

    NodeType getKind();
}

package unnamed;

/**
 * The model behind a component node.
 */
public interface NodeModel {
}

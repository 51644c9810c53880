package unnamed;

/**
 * Marks an object that stands for a node of the model.
 */
public interface NodeRef {
}

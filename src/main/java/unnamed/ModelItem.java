package unnamed;

/**
 * An item of the model. It adds no members of its own.
 */
public interface ModelItem {
}

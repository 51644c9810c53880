package unnamed;

/**
 * The factory of the model nodes of a setting. It adds no members of its own.
 */
public interface ModelNodeFactory {
}

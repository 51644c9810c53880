package unnamed;

/**
 * Type of the base nodes of the widget tree.
 */
public interface BaseNodeType {
}

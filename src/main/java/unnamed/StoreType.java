package unnamed;

/**
 * Type of the stores of a device node.
 */
public interface StoreType {
}

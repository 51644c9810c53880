package unnamed;

/**
 * Type of the holders of a device node.
 */
public interface HolderType {
}

package unnamed;

/**
 * Type of the links of a device node.
 */
public interface LinksType {
}

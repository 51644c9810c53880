package unnamed;

/**
 * Type of the port owners.
 */
public interface PortOwnerType {
}

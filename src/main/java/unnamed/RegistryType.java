package unnamed;

/**
 * Type of the registries of a device node.
 */
public interface RegistryType {
}

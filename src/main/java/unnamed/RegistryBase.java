package unnamed;

/**
 * A type seen as the registry of its objects: the place each object finds its concrete self.
 */
public interface RegistryBase {
}

package unnamed;

/**
 * An object that owns ports.
 */
public interface PortOwner {
}

package unnamed;

/**
 * A device bound to a controller. It adds no members of its own.
 */
public interface BoundDevice {
}

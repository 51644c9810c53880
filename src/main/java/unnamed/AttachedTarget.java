package unnamed;

/**
 * What a device can be attached to. It adds no members of its own.
 */
public interface AttachedTarget {
}

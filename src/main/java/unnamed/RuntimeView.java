package unnamed;

/**
 * The runtime view of a device. It adds no members of its own.
 */
public interface RuntimeView {
}

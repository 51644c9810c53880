package unnamed;

/**
 * An input or output bus of a device: an owner of the connections made to it. It adds no members
 * of its own.
 */
public abstract class IoBus extends Owner {
}

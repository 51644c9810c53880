package unnamed;

/**
 * An input or output bus of a device. It adds no members of its own.
 */
public interface IoBus {
}

package unnamed;

/**
 * A reference to a descriptor. It adds no members of its own.
 */
public interface DescriptorRef {
}

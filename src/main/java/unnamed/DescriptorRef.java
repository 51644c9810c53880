package unnamed;

/**
 * A reference to a descriptor: it hands out the descriptor of the type it refers to.
 */
public interface DescriptorRef {
    TypeDescriptor getDescriptor();
}

package unnamed;

/**
 * The owner a wrapped selection is built on.
 */
public interface WrapperOwner {
}

package unnamed;

/**
 * Marks the type descriptor of the device wrappers.
 */
public interface LocationNodeType {
}

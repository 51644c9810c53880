package unnamed;

/**
 * Type of the objects that hold sources of their own.
 */
public interface ContainerType {
}

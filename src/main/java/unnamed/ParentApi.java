package unnamed;

/**
 * The owner of indexed named values.
 */
public interface ParentApi {
}

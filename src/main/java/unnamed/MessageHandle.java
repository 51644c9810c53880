package unnamed;

/**
 * TODO
 */
public interface MessageHandle {
}

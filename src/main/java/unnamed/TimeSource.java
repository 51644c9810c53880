package unnamed;

/**
 * TODO
 */
public interface TimeSource {
}

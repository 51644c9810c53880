package unnamed;

/**
 * The level (volume) of a module.
 */
public interface Level {
}

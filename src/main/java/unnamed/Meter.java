package unnamed;

/**
 * What meters a module's level.
 */
public interface Meter {
}

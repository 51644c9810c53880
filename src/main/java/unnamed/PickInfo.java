package unnamed;

/**
 * What was picked at a point when a renderer is moved to it.
 */
public interface PickInfo {
}

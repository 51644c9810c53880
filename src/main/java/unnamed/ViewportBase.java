package unnamed;

/**
 * A widget that shows part of a larger area through a viewport, as a viewport widget spec creates
 * it.
 */
public interface ViewportBase {
}

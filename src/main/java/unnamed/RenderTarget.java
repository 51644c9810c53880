package unnamed;

/**
 * Something a renderer draws into.
 */
public interface RenderTarget {
}

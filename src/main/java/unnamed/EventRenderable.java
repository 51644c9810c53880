package unnamed;

/**
 * An event renderable, as the timeline code reads it.
 */
public interface EventRenderable {
}

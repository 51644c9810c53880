package unnamed;

/**
 * A renderer state, as the timeline code reads it.
 */
public interface RendererState {
}

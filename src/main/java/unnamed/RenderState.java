package unnamed;

/**
 * The state a renderer draws an item in.
 */
public interface RenderState {
}

package unnamed;

/**
 * An event that a render context renders.
 */
public interface RenderableEvent {
}

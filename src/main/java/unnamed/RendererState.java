package unnamed;

/**
 * A renderer state, as the timeline code reads it: the sequence of items the renderer is drawing
 * (a chevron renderer's state between setState and clearState).
 */
public interface RendererState extends ItemSequence {
}

package unnamed;

/**
 * Something that can be dropped by a keyboard paste as well as by dragging: it says whether a
 * document or a focused component can take it.
 */
public interface DropSource {
  /** Whether the document takes the source as a whole. */
  boolean accepts(Object document);

  /** Whether the source is a drop onto a component rather than into a document. */
  boolean isDrop();

  /** The component that takes the drop: the given one or one of its ancestors, or null. */
  Component acceptsTarget(Component component);
}

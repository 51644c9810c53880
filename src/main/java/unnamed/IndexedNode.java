package unnamed;

/**
 * Element marker that adds no members.
 */
public interface IndexedNode extends Element {
}

package unnamed;

/**
 * Marker type that ViewableNode extends; it declares no members.
 */
public interface NodeElement {
}

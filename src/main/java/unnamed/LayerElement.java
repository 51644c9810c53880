package unnamed;

/**
 * Marker type that ViewLayer extends; it declares no members.
 */
public interface LayerElement {
}

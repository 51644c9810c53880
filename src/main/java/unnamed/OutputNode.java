package unnamed;

/**
 * Marker type that DocumentSource2 extends; it declares no members.
 */
public interface OutputNode {
}

package unnamed;

/**
 * Marker type that ExtendedBase extends; it declares no members.
 */
public interface ExtendedElement {
}

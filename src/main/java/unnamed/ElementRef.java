package unnamed;

/**
 * Marker type that ElementRefExtension extends; it declares no members.
 */
public interface ElementRef {
}

package unnamed;

/**
 * Marker type that ColorableElement extends; it declares no members.
 */
public interface ColorBase {
}

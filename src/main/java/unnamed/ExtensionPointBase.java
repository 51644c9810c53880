package unnamed;

/**
 * Marker type that ExtensionPoint extends; it declares no members.
 */
public interface ExtensionPointBase {
}

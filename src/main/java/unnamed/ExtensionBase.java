package unnamed;

/**
 * Marker type that Extension01, Extension03, Extension05 and the others extend; it declares no members.
 */
public interface ExtensionBase {
}

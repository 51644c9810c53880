package unnamed;

/**
 * Marker type that Extension15 extends; it declares no members.
 */
public interface RootExtension {
}

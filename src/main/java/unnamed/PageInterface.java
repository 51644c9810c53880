package unnamed;

/**
 * Marker type that PreferencesHolder extends; it declares no members.
 */
public interface PageInterface {
}

package unnamed;

/**
 * Marker type that SettingsMarker extends; it declares no members.
 */
public interface SettingsBase {
}

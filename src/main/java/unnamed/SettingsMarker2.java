/*
 * Marker interface that adds nothing to what SettingsMarker declares.
 */
package unnamed;

public interface SettingsMarker2 extends SettingsMarker {
}

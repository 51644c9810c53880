package unnamed;

/**
 * Marker type that RemoteControlMarker extends; it declares no members.
 */
public interface RemoteControlBase {
}

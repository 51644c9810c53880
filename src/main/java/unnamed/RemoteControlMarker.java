/*
 * Marker subtype of RemoteControlBase that declares no members of its own.
 */
package unnamed;

public interface RemoteControlMarker extends RemoteControlBase {
}

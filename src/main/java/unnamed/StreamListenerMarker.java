/*
 * Marker interface that extends ListenerMarkerBase without adding members.
 */
package unnamed;

public interface StreamListenerMarker extends ListenerMarkerBase
{
}

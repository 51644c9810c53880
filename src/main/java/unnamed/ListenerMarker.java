/*
 * Marker interface that extends ListenerBase without declaring any members.
 */
package unnamed;

public interface ListenerMarker extends ListenerBase
{

}

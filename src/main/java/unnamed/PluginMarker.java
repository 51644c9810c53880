/*
 * Marker interface that extends MarkerBase without declaring any members.
 */
package unnamed;

public interface PluginMarker extends MarkerBase
{

}

/*
 * Marker interface that extends Updatable without adding members.
 */
package unnamed;

public interface TrackUpdateMarker extends Updatable
{
}

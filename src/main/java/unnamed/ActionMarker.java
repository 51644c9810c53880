/*
 * Marker subtype that adds no members beyond those of Marker.
 */
package unnamed;

public interface ActionMarker extends Marker {

}

/*
 * Marker interface adding no members to BaseMarker.
 */
package unnamed;

public interface ObjectMarker extends BaseMarker {
}

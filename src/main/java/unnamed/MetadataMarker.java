/*
 * Marker interface that adds no members to Marker, only a distinct type.
 */
package unnamed;

public interface MetadataMarker extends Marker {
}

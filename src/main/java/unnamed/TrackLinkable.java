/*
 * Marker type that adds no members of its own to Linkable.
 */
package unnamed;

public interface TrackLinkable extends Linkable {
}

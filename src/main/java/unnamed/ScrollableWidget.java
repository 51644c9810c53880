/*
 * A ModelComponent subtype with no members of its own, usable as a marker.
 */
package unnamed;

public interface ScrollableWidget extends ModelComponent
{
}

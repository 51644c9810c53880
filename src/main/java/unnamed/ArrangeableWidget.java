/*
 * A ModelComponent subtype that declares no members of its own, usable as a marker.
 */
package unnamed;

public interface ArrangeableWidget extends ModelComponent
{
}

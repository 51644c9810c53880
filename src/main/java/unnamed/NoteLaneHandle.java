/*
 * A LaneHandle subtype that declares no members of its own.
 */
package unnamed;

public interface NoteLaneHandle extends LaneHandle
{
}

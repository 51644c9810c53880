/*
 * Marker interface that adds no members to the event source interface.
 */
package unnamed;

public interface Observable extends EventSource
{
}

/*
 * Declares an empty interface that only extends KeyMarker, adding no members.
 */
package unnamed;

public interface ItemMarker2 extends KeyMarker
{
}

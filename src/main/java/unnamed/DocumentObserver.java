/*
 * Marker interface: a state observer that adds no members.
 */
package unnamed;

public interface DocumentObserver extends StateObserver
{

}
